/*
 * Binds an info item layout rooted at a ConstraintLayout to an icon, a title and a detail text.
 * bind checks three ids in order and throws a NullPointerException naming the first absent one. It
 * then calls a constructor whose parameters are ordered differently from the fields. inflate runs
 * a parentless inflated layout through bind.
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

public final class OfferItemInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView detailText;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView itemTitle;

  /**
   * The parameters come in the order image, dataText, title, rootView, with the root last, and
   * each is stored under a different field name. dataText and title are both AppCompatTextView, so
   * swapping them compiles and silently puts each view under the other field.
   */
  public OfferItemInfoBinding(@NonNull AppCompatImageView image, @NonNull AppCompatTextView dataText,
      @NonNull AppCompatTextView title, @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.detailText = dataText;
    this.iconImage = image;
    this.itemTitle = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferItemInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Breaking on the first null leaves id at that lookup. The detail text id is checked first, so
    // it is the one reported if several are missing.
    missingId: {
      id = 2131362098;
      AppCompatTextView dataText = ViewComposeUtils.findViewInChildren(2131362098, rootView);
      if (dataText == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewComposeUtils.findViewInChildren(R.id.image, rootView);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewComposeUtils.findViewInChildren(R.id.title, rootView);
      if (title == null) {
        break missingId;
      }

      // The argument order here matches the constructor's unusual order, not the lookup order. The
      // root cast throws ClassCastException if the root is not a ConstraintLayout.
      return new OfferItemInfoBinding(image, dataText, title, (ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static OfferItemInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent and is not attached.
    return bind(inflater.inflate(2131558724, null, false));
  }
}
