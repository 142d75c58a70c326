/*
 * Binds a list-item layout whose root is a ConstraintLayout with two image views and two text
 * views. bind checks all four children in order and keeps the two AppCompatTextViews as fields.
 * The two icons are dropped once they are confirmed to exist. inflate feeds a detached, freshly
 * inflated root into bind.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.context.ViewComposeUtils;

import androidx.viewbinding.ViewBinding;

public final class BlockedNumberItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatTextView primaryText;

  public final AppCompatTextView secondaryText;

  public BlockedNumberItemBinding(ConstraintLayout rootView,
      AppCompatTextView primaryText, AppCompatTextView secondaryText) {
    this.rootView = rootView;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockedNumberItemBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(2131558461, null, false));
  }

  @NonNull
  public static BlockedNumberItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      // The two icons are checked first, so a layout missing both an icon and a text view reports
      // the icon's ID.
      id = 2131361938;
      AppCompatImageView favoriteIcon = (AppCompatImageView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (favoriteIcon == null) {
        break missingId;
      }

      id = 2131362424;
      AppCompatImageView nativeIcon = (AppCompatImageView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (nativeIcon == null) {
        break missingId;
      }

      id = 2131362588;
      AppCompatTextView primaryText = (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (primaryText == null) {
        break missingId;
      }

      id = 2131362632;
      AppCompatTextView secondaryText = (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (secondaryText == null) {
        break missingId;
      }

      // The fields come from the third and fourth lookups; favoriteIcon and nativeIcon serve only
      // as presence checks.
      return new BlockedNumberItemBinding((ConstraintLayout) rootView, primaryText, secondaryText);
    }
    // The message uses the resource name of the last ID assigned before the break, in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
