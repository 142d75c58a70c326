/*
 * Binds a card layout with a text view, an image and a title, all three required. bind checks them
 * in the order text, image, title and then builds the binding. The constructor takes image first
 * and the root last, which differs from the field order.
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

public final class KorekNewsViewBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Argument order is image, text, title, root. Swapping text and title would still compile,
   * because both are AppCompatTextView.
   */
  public KorekNewsViewBinding(@NonNull AppCompatImageView image, @NonNull AppCompatTextView text,
      @NonNull AppCompatTextView title, @NonNull CardView rootView) {
    this.rootView = rootView;
    this.text = text;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static KorekNewsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(2131558635, null, false));
  }

  @NonNull
  public static KorekNewsViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = 2131362155;
      AppCompatTextView text = (AppCompatTextView) ViewComposeUtils.findViewInChildren(2131362155, rootView);
      if (text == null) {
        break missingId;
      }

      // The image and title ids come from the imported R class, while text uses a numeric literal.
      id = R.id.image;
      AppCompatImageView image = (AppCompatImageView) ViewComposeUtils.findViewInChildren(R.id.image, rootView);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = (AppCompatTextView) ViewComposeUtils.findViewInChildren(R.id.title, rootView);
      if (title == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, not the lookup order.
      return new KorekNewsViewBinding(image, text, title, (CardView) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
