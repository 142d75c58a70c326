package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

/**
 * Binding for a card root that exposes one play view.
 */
public final class ItemPlayGameDetailsButtonBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AppCompatTextView play;

  public ItemPlayGameDetailsButtonBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView play) {
    this.rootView = rootView;
    this.play = play;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayGameDetailsButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(2131558631, null, false));
  }

  @NonNull
  public static ItemPlayGameDetailsButtonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = 2131362461;
      // linearLayout3 must be present but is not stored. Removing it from the layout still makes
      // bind throw.
      LinearLayout linearLayout3 = (LinearLayout) ViewComposeUtils.findViewInChildren(2131362461, rootView);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = 2131362701;
      AppCompatTextView play = (AppCompatTextView) ViewComposeUtils.findViewInChildren(2131362701, rootView);
      if (play == null) {
        break missingId;
      }

      // Only play is kept. The root is cast to CardView after both lookups succeed, so a wrong
      // root type surfaces here.
      return new ItemPlayGameDetailsButtonBinding((CardView) rootView, play);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
