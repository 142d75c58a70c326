/*
 * Binds a store list row and keeps references to its ConstraintLayout root, subtitle and title.
 * bind requires five children in order (subtitle, product image, image, slider container card,
 * title) and stops at the first lookup that returns null. It then throws with that id's resource
 * name. Only the subtitle and title are stored, so the other three children only have to exist for
 * binding to succeed.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.appsflyer.R;
import com.gardelia.korek.components.SubTitleTextView;
import com.gardelia.korek.components.TitleTextView;

import app.context.ViewComposeUtils;

public final class StoreListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SubTitleTextView subTitle;

  @NonNull
  public final TitleTextView title;

  public StoreListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SubTitleTextView subTitle, @NonNull TitleTextView title) {
    this.rootView = rootView;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(2131558773, null, false));
  }

  @NonNull
  public static StoreListItemBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so the exception names the first missing view. Example: if the
    // subtitle and product are found but the image is not, the message names the image resource.
    int id;
    missingId: {
      id = 2131362172;
      SubTitleTextView subTitle = (SubTitleTextView) ViewComposeUtils.findChildViewById(id, rootView);
      if (subTitle == null) {
        break missingId;
      }

      id = 2131362247;
      AppCompatImageView product = (AppCompatImageView) ViewComposeUtils.findChildViewById(id, rootView);
      if (product == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = (AppCompatImageView) ViewComposeUtils.findChildViewById(id, rootView);
      if (image == null) {
        break missingId;
      }

      id = 2131362383;
      CardView sliderContainer = (CardView) ViewComposeUtils.findChildViewById(id, rootView);
      if (sliderContainer == null) {
        break missingId;
      }

      id = 2131363035;
      TitleTextView title = (TitleTextView) ViewComposeUtils.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout comes last, so a row with every child present but a
      // different root type throws ClassCastException.
      return new StoreListItemBinding((ConstraintLayout) rootView, subTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
