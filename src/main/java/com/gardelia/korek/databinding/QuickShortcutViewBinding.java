/*
 * Binds a shortcut tile layout. It keeps the root ConstraintLayout, a card, an image and a title.
 * bind checks card and image, casts the root, then checks the title. Any missing view raises a
 * NullPointerException named by resource.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.appsflyer.R;

import app.context.ViewComposeUtils;

public final class QuickShortcutViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView title;

  public QuickShortcutViewBinding(@NonNull ConstraintLayout rootView, @NonNull CardView card,
      @NonNull AppCompatImageView image, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.card = card;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickShortcutViewBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(2131558746, null, false));
  }

  @NonNull
  public static QuickShortcutViewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the error path reports whichever of card, image or
    // title was found missing first.
    missingId: {
      id = 2131362146;
      CardView card = ViewComposeUtils.findViewInChildren(id, rootView);
      if (card == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewComposeUtils.findViewInChildren(id, rootView);
      if (image == null) {
        break missingId;
      }

      // The cast happens between lookups and does not set id. A root that is not a
      // ConstraintLayout throws ClassCastException here, before the title is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.title;
      AppCompatTextView title = ViewComposeUtils.findViewInChildren(id, rootView);
      if (title == null) {
        break missingId;
      }

      // Only reached when card, image and title were all found.
      return new QuickShortcutViewBinding(container, card, image, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
