/*
 * Binds a single-photo attachment layout whose root is a ConstraintLayout, keeping the
 * picture-attach item and a spannable text view. bind also requires a guideline to exist but does
 * not keep it. Lookups go in order: guideline, image, text. The first one missing is reported by
 * resource name in a NullPointerException.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.gardelia.korek.components.ItemPictureAttach;
import com.gardelia.korek.components.SpannableTextView;
import com.google.android.material.R;

import app.context.ViewComposeUtils;

public final class PhotoSingleAttachmentViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ItemPictureAttach image;

  @NonNull
  public final SpannableTextView text;

  public PhotoSingleAttachmentViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemPictureAttach image, @NonNull SpannableTextView text) {
    this.rootView = rootView;
    this.image = image;
    this.text = text;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoSingleAttachmentViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is inflated detached and without parent-derived layout
    // params.
    return bind(inflater.inflate(2131558739, null, false));
  }

  @NonNull
  public static PhotoSingleAttachmentViewBinding bind(@NonNull View rootView) {
    int id;
    // The guideline is checked first. If it is missing, id still holds its ID when the block
    // breaks, and the image and text are never looked up.
    missingId: {
      id = R.id.middle;
      Guideline middle = ViewComposeUtils.findViewInChildren(id, rootView);
      if (middle == null) {
        break missingId;
      }

      id = 2131362695;
      ItemPictureAttach image = ViewComposeUtils.findViewInChildren(id, rootView);
      if (image == null) {
        break missingId;
      }

      id = com.appsflyer.R.id.title;
      SpannableTextView text = ViewComposeUtils.findViewInChildren(id, rootView);
      if (text == null) {
        break missingId;
      }

      // All three lookups passed. The root is cast to ConstraintLayout, which throws
      // ClassCastException for any other root type.
      return new PhotoSingleAttachmentViewBinding((ConstraintLayout) rootView, image, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
