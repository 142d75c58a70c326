/*
 * Binds a home shortcut tile: a ConstraintLayout root containing a card, an image and a title.
 * bind looks up four ids in order (card, image, an outer card, title) and builds the binding only
 * when all of them exist. Otherwise it reports the first missing id by its resource name. inflate
 * feeds a parentless tree into the same path.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.appsflyer.R;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class HomeShortcutViewBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final CardView card;

  public final AppCompatImageView image;

  public final AppCompatTextView title;

  public HomeShortcutViewBinding(ConstraintLayout rootView, CardView card,
      AppCompatImageView image, AppCompatTextView title) {
    this.rootView = rootView;
    this.card = card;
    this.image = image;
    this.title = title;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeShortcutViewBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(2131558619, null, false));
  }

  @NonNull
  public static HomeShortcutViewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = 2131362146;
      CardView card = (CardView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (card == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = (AppCompatImageView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (image == null) {
        break missingId;
      }

      // The same id is cast to LinearLayout in HorizantalLinearBinding, so the expected type
      // depends on which layout is being bound.
      id = 2131362503;
      // This second card is checked but not kept; only the card at the first id is exposed as the
      // card field.
      CardView parentCard = (CardView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (parentCard == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (title == null) {
        break missingId;
      }

      return new HomeShortcutViewBinding((ConstraintLayout) rootView, card, image, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
