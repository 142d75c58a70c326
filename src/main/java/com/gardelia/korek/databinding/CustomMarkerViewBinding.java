/*
 * Binds a layout rooted in a RelativeLayout and exposes only that root. bind first requires one
 * text-view child with a fixed ID and throws a NullPointerException naming it when it is absent.
 * inflate builds the layout without a parent and delegates to bind.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class CustomMarkerViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public CustomMarkerViewBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMarkerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(2131558493, null, false));
  }

  @NonNull
  public static CustomMarkerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This single lookup only gates construction; the binding keeps nothing but the root.
      id = 2131363080;
      TextView tvContent = ViewComposeUtils.findViewInChildren(2131363080, rootView);
      if (tvContent == null) {
        break missingId;
      }

      return new CustomMarkerViewBinding((RelativeLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
