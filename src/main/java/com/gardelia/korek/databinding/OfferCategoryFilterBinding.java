/*
 * Binds a category filter item rooted at a ConstraintLayout to an image and a title. bind requires
 * three ids, including a selection indicator between the two kept views, and throws a
 * NullPointerException naming the first missing one. inflate hands a parentless inflated layout to
 * bind.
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

public final class OfferCategoryFilterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView title;

  public OfferCategoryFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView image, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferCategoryFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // On any null the block is left by break, so the exception below reports the id being checked
    // at that moment.
    missingId: {
      id = R.id.image;
      AppCompatImageView image = ViewComposeUtils.findViewInChildren(R.id.image, rootView);
      if (image == null) {
        break missingId;
      }

      id = 2131362873;
      // Typed as plain View, so this check only requires that the id exists, not that it is a
      // particular widget class.
      View selectedIcon = ViewComposeUtils.findViewInChildren(2131362873, rootView);
      if (selectedIcon == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewComposeUtils.findViewInChildren(R.id.title, rootView);
      if (title == null) {
        break missingId;
      }

      // The cast runs only after all three ids resolve. A root of another type throws
      // ClassCastException.
      return new OfferCategoryFilterBinding((ConstraintLayout) rootView, image, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static OfferCategoryFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated without a parent and stays detached until the caller attaches it.
    return bind(inflater.inflate(2131558721, null, false));
  }
}
