/*
 * Binds a card layout rooted at a CardView and keeps an image and two text views. inflate creates
 * it detached, and bind looks up the three IDs in order, throwing on the first missing one.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.appsflyer.R;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class SimilarOfferViewBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Unlike the other bindings here, this constructor takes the root as its last argument, so
   * callers pass the CardView after the three children.
   */
  public SimilarOfferViewBinding(@NonNull AppCompatImageView imageView,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView titleText,
      @NonNull CardView rootView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SimilarOfferViewBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(2131558762, null, false));
  }

  @NonNull
  public static SimilarOfferViewBinding bind(@NonNull View rootView) {
    int id;
    // id holds the current lookup, so the message after the block can name the missing view.
    missingId: {
      id = R.id.image;
      AppCompatImageView imageView = (AppCompatImageView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (imageView == null) {
        break missingId;
      }

      id = 2131362724;
      // The view under this ID is stored as subtitleText.
      AppCompatTextView subtitleText = (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView titleText = (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a missing child is reported
      // before a wrong root type.
      return new SimilarOfferViewBinding(imageView, subtitleText, titleText, (CardView) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
