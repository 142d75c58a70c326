/*
 * Binds a bottom-sheet row with a ConstraintLayout root, an icon inside a card, and a text view.
 * bind confirms that four children exist, then builds a binding that keeps the root and the text
 * view. The icon views are checked but not stored.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.context.ViewComposeUtils;

import androidx.viewbinding.ViewBinding;

public final class BottomSheetItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, since bind passes the root for both parameters; changes
   * made through either reference affect one view.
   */
  public final ConstraintLayout myInfoItem;

  public final TextView myInfoText;

  /**
   * The first parameter is stored in rootView despite its name. Positional order, not parameter
   * names, decides which field gets which view.
   */
  public BottomSheetItemBinding(ConstraintLayout myInfoContainer,
      ConstraintLayout myInfoItem,
      TextView myInfoText) {
    this.rootView = myInfoContainer;
    this.myInfoItem = myInfoItem;
    this.myInfoText = myInfoText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(2131558466, null, false));
  }

  @NonNull
  public static BottomSheetItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = 2131361935;
      AppCompatImageView buttonEmail = (AppCompatImageView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (buttonEmail == null) {
        break missingId;
      }

      // The cast happens before the card lookup, so a wrong root type throws ClassCastException
      // even when later children are missing.
      ConstraintLayout root = (ConstraintLayout) rootView;
      id = 2131362384;
      CardView iconContainer = (CardView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (iconContainer == null) {
        break missingId;
      }

      id = 2131362386;
      AppCompatImageView topIcon = (AppCompatImageView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (topIcon == null) {
        break missingId;
      }

      id = 2131363038;
      TextView myInfoText = (TextView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (myInfoText == null) {
        break missingId;
      }

      return new BottomSheetItemBinding(root, root, myInfoText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
