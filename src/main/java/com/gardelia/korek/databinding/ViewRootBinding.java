/*
 * Wraps an inflated layout whose root is a HorizontalScrollView. bind requires one LinearLayout
 * child to resolve under the root before it builds the binding, and throws naming that id
 * otherwise. Only the root is stored, so getRoot() is the only view exposed.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class ViewRootBinding implements ViewBinding {
  @NonNull
  public final HorizontalScrollView rootView;

  public ViewRootBinding(@NonNull HorizontalScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRootBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the tree is returned unattached.
    View root = inflater.inflate(2131558794, null, false);
    return bind(root);
  }

  @NonNull
  public static ViewRootBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = 2131362803;
      LinearLayout viewRoot = (LinearLayout) ViewComposeUtils.findViewInChildren(2131362803, rootView);
      if (viewRoot == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is some other view type.
      return new ViewRootBinding((HorizontalScrollView) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
