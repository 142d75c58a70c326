/*
 * Binds a layout rooted at a LinearLayoutCompat and keeps one icon image as a field. bind first
 * requires a DescriptionTextView that it does not store, then the image. It throws naming
 * whichever ID is missing first.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.gardelia.korek.components.DescriptionTextView;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class ShareSocialMediaViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView iconImage;

  public ShareSocialMediaViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView iconImage) {
    this.rootView = rootView;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareSocialMediaViewBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the root is detached and has no parent layout params.
    return bind(inflater.inflate(2131558760, null, false));
  }

  @NonNull
  public static ShareSocialMediaViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131362344;
      // This is a presence check only. If it fails, id still holds this value and the message
      // names it.
      if ((DescriptionTextView) ViewComposeUtils.findViewInChildren(id, rootView) == null) {
        break missingId;
      }

      id = 2131362874;
      AppCompatImageView iconImage = (AppCompatImageView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (iconImage == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException unless it is a LinearLayoutCompat.
      return new ShareSocialMediaViewBinding((LinearLayoutCompat) rootView, iconImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
