/*
 * Binds a quick-action layout that exposes only its root ConstraintLayout. bind requires a card,
 * an image and a title to be present but keeps none of them. The first missing one is reported by
 * resource name in a NullPointerException.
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

public final class QuickViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public QuickViewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickViewBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(2131558747, null, false));
  }

  @NonNull
  public static QuickViewBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order card, image, title. A miss at the card step skips the other two
    // lookups, and id is left on the card's ID.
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

      id = R.id.title;
      AppCompatTextView title = ViewComposeUtils.findViewInChildren(id, rootView);
      if (title == null) {
        break missingId;
      }

      // The three children found above are not stored. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new QuickViewBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
