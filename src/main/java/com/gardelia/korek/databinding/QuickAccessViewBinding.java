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

/**
 * Binding in which mainLayout is not a separate child view but the root itself.
 */
public final class QuickAccessViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final AppCompatTextView titleText;

  public QuickAccessViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView image, @NonNull ConstraintLayout mainLayout,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.image = image;
    this.mainLayout = mainLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickAccessViewBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(2131558745, null, false));
  }

  @NonNull
  public static QuickAccessViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131362146;
      // The card is required for bind to succeed, yet it is not kept in the binding.
      CardView card = ViewComposeUtils.findViewInChildren(id, rootView);
      if (card == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewComposeUtils.findViewInChildren(id, rootView);
      if (image == null) {
        break missingId;
      }

      // The root layout doubles as the mainLayout
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.titleText;
      AppCompatTextView titleText = ViewComposeUtils.findViewInChildren(id, rootView);
      if (titleText == null) {
        break missingId;
      }

      // The same ConstraintLayout is passed as both rootView and mainLayout, so the two fields
      // always refer to one object.
      return new QuickAccessViewBinding(mainLayout, image, mainLayout, titleText);
    }
    // The mainLayout step never sets id, so a reported miss is always card, image or titleText. A
    // non-ConstraintLayout root throws ClassCastException before titleText is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
