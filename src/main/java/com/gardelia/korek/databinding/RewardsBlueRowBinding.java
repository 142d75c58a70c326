/*
 * Binds a row layout rooted at a ConstraintLayout whose one required child is an image view.
 * inflate creates the row detached, and bind fails fast if that child is absent.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.appsflyer.R;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class RewardsBlueRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  public RewardsBlueRowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardsBlueRowBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(2131558752, null, false));
  }

  @NonNull
  public static RewardsBlueRowBinding bind(@NonNull View rootView) {
    int id = R.id.image;
    ImageView image = (ImageView) ViewComposeUtils.findViewInChildren(id, rootView);
    // A null lookup is not returned; it is reported in a NullPointerException that carries the
    // resource name, in package:type/entry form.
    if (image == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
    return new RewardsBlueRowBinding((ConstraintLayout) rootView, image);
  }
}
