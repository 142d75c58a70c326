/*
 * Wraps an inflated layout whose root is a HorizontalScrollView. inflate builds the tree detached
 * and hands it to bind. bind requires the same child id that the other scrollable root bindings
 * check to resolve before wrapping the root. On a miss it throws naming that id.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class ViewRootRoundedScrollableBinding implements ViewBinding {
  @NonNull
  public final HorizontalScrollView rootView;

  public ViewRootRoundedScrollableBinding(@NonNull HorizontalScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRootRoundedScrollableBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(2131558796, null, false);
    return bind(root);
  }

  @NonNull
  public static ViewRootRoundedScrollableBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Only this presence check uses the child; the binding stores just the root.
      id = 2131362803;
      LinearLayout viewRoot = (LinearLayout) ViewComposeUtils.findViewInChildren(2131362803, rootView);
      if (viewRoot == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a HorizontalScrollView.
      return new ViewRootRoundedScrollableBinding((HorizontalScrollView) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
