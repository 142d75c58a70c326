/*
 * Binds a row layout whose ConstraintLayout root holds an inner ConstraintLayout and a
 * RecyclerView, both exposed as fields. Its lookups match those of SimpleRecyclerviewRow1Binding,
 * and only the inflated layout resource differs.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class SimpleRecyclerviewRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  public SimpleRecyclerviewRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleRecyclerviewRowBinding inflate(@NonNull LayoutInflater inflater) {
    // It is inflated detached with no parent, so the root's layout params come later from
    // whichever container it is added to.
    return bind(inflater.inflate(2131558765, null, false));
  }

  @NonNull
  public static SimpleRecyclerviewRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131362503;
      // The inner layout is looked up first, so when both children are missing its ID is the one
      // reported.
      ConstraintLayout contentLayout = (ConstraintLayout) ViewComposeUtils.findViewInChildren(id, rootView);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362767;
      RecyclerView recyclerView = (RecyclerView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      // This is reached only when both lookups return views, and a root of another type fails the
      // cast.
      return new SimpleRecyclerviewRowBinding((ConstraintLayout) rootView, contentLayout,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
