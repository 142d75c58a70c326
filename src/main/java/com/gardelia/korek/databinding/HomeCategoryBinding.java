/*
 * Holds the image and title of a home category tile whose root is a ConstraintLayout. inflate
 * creates the tile with no parent and passes it to bind. bind checks the image id before the title
 * id and throws a NullPointerException naming the first one not found.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.appsflyer.R;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class HomeCategoryBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatImageView image;

  public final AppCompatTextView title;

  public HomeCategoryBinding(ConstraintLayout rootView,
      AppCompatImageView image, AppCompatTextView title) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the caller must attach the returned root before it can be shown.
    return bind(inflater.inflate(2131558618, null, false));
  }

  @NonNull
  public static HomeCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.image;
      AppCompatImageView image = (AppCompatImageView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (title == null) {
        break missingId;
      }

      // Both children are already confirmed non-null here, so only the root cast can still fail.
      return new HomeCategoryBinding((ConstraintLayout) rootView, image, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
