/*
 * Wraps a detached inflated tree whose root is a HorizontalScrollView and exposes only that root.
 * bind first requires one LinearLayout child to resolve under the root. A null lookup exits the
 * labelled block, and the exception message carries that id's resource name.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class ViewRootScrollableBinding implements ViewBinding {
  @NonNull
  public final HorizontalScrollView rootView;

  public ViewRootScrollableBinding(@NonNull HorizontalScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRootScrollableBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the view is not attached; the caller adds getRoot() where needed.
    View root = inflater.inflate(2131558797, null, false);
    return bind(root);
  }

  @NonNull
  public static ViewRootScrollableBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = 2131362803;
      LinearLayout viewRoot = (LinearLayout) ViewComposeUtils.findViewInChildren(2131362803, rootView);
      if (viewRoot == null) {
        break missingId;
      }

      // Any other root type fails this cast with ClassCastException.
      return new ViewRootScrollableBinding((HorizontalScrollView) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
