/*
 * Binds a list row with a ConstraintLayout root. bind requires six children (chevron, container,
 * image, imageContainer, subtitle and title) and fails on the first absent one in that order. Only
 * image, subtitle and title are kept, and the constructor takes subtitle and title before image
 * and the root.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.appsflyer.R;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class ListItemRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Parameter order is subtitle, title, image, root. subtitle and title share the TextView type,
   * so swapping them would still compile.
   */
  public ListItemRowBinding(@NonNull TextView subtitle, @NonNull TextView title,
      @NonNull AppCompatImageView image, @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.image = image;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(2131558642, null, false));
  }

  @NonNull
  public static ListItemRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = 2131361932;
      // chevron, container and imageContainer are checked only. If any of them is removed from the
      // layout, bind throws even though nothing can use them through this binding.
      AppCompatImageView chevron = (AppCompatImageView) ViewComposeUtils.findViewInChildren(2131361932, rootView);
      if (chevron == null) {
        break missingId;
      }

      id = 2131362043;
      LinearLayout container = (LinearLayout) ViewComposeUtils.findViewInChildren(2131362043, rootView);
      if (container == null) {
        break missingId;
      }

      // image resolves through the imported R class, as does title; the other four lookups use
      // numeric ids.
      id = R.id.image;
      AppCompatImageView image = (AppCompatImageView) ViewComposeUtils.findViewInChildren(R.id.image, rootView);
      if (image == null) {
        break missingId;
      }

      id = 2131362383;
      CardView imageContainer = (CardView) ViewComposeUtils.findViewInChildren(2131362383, rootView);
      if (imageContainer == null) {
        break missingId;
      }

      id = 2131362964;
      TextView subtitle = (TextView) ViewComposeUtils.findViewInChildren(2131362964, rootView);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewComposeUtils.findViewInChildren(R.id.title, rootView);
      if (title == null) {
        break missingId;
      }

      // This order matches the constructor, not the lookup sequence.
      return new ListItemRowBinding(subtitle, title, image, (ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
