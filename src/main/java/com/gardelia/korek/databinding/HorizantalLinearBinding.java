/*
 * Binds a FrameLayout whose children include two LinearLayouts and a RecyclerView, and exposes all
 * three as final fields. inflate creates the tree with no parent. bind finds the children in order
 * (first layout, recycler view, second layout) and returns the binding only when every lookup
 * succeeds; otherwise it throws with the name of the first missing id.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class HorizantalLinearBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final LinearLayout firstLayout;

  public final RecyclerView recyclerView;

  public final LinearLayout secondLayout;

  public HorizantalLinearBinding(FrameLayout rootView,
      LinearLayout firstLayout, RecyclerView recyclerView,
      LinearLayout secondLayout) {
    this.rootView = rootView;
    this.firstLayout = firstLayout;
    this.recyclerView = recyclerView;
    this.secondLayout = secondLayout;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizantalLinearBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(2131558620, null, false));
  }

  @NonNull
  public static HorizantalLinearBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = 2131362503;
      LinearLayout firstLayout = (LinearLayout) ViewComposeUtils.findViewInChildren(id, rootView);
      if (firstLayout == null) {
        break missingId;
      }

      id = 2131362767;
      RecyclerView recyclerview = (RecyclerView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (recyclerview == null) {
        break missingId;
      }

      id = 2131363103;
      LinearLayout secondLayout = (LinearLayout) ViewComposeUtils.findViewInChildren(id, rootView);
      if (secondLayout == null) {
        break missingId;
      }

      // The arguments follow the constructor order: first layout, recycler view, second layout.
      // Both LinearLayout parameters share a type, so swapping them would still compile and would
      // put each layout in the other's field.
      return new HorizantalLinearBinding((FrameLayout) rootView, firstLayout, recyclerview,
          secondLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
