/*
 * Binds a profile screen layout rooted in a ConstraintLayout. bind looks up six children in a
 * fixed order and fails on the first absent one. It passes five of them, with the root, to the
 * constructor; the FrameLayout found first is checked but not stored. Local names in bind do not
 * match the fields they fill, so follow the constructor call to see which view lands where.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.context.ViewComposeUtils;

import com.gardelia.korek.components.Loader;

import androidx.viewbinding.ViewBinding;

import io.getstream.avatarview.AvatarView;

public final class BlockedProfileFragmentBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AvatarView profileImage;

  public final AppCompatTextView unblock;

  public final Loader loader;

  public final AppCompatTextView secondaryText;

  public final AppCompatTextView nameText;

  /**
   * The parameter order differs from the field order: profileImage comes fifth, after secondaryText.
   * Positional callers must follow this signature, not the declarations above.
   */
  public BlockedProfileFragmentBinding(ConstraintLayout rootView,
      AppCompatTextView unblock, Loader loader,
      AppCompatTextView secondaryText, AvatarView profileImage,
      AppCompatTextView nameText) {
    this.rootView = rootView;
    this.unblock = unblock;
    this.loader = loader;
    this.secondaryText = secondaryText;
    this.profileImage = profileImage;
    this.nameText = nameText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockedProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(2131558462, null, false));
  }

  @NonNull
  public static BlockedProfileFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      // adImage is a presence check only; if it is missing, bind throws before any of the stored
      // views are looked up.
      id = 2131362302;
      FrameLayout adImage = (FrameLayout) ViewComposeUtils.findViewInChildren(id, rootView);
      if (adImage == null) {
        break missingId;
      }

      id = 2131362316;
      AppCompatTextView buttonClose = (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (buttonClose == null) {
        break missingId;
      }

      id = 2131362481;
      // The cast to Loader means the view under this ID must be that component class; a different
      // class throws ClassCastException, not the missing-view error.
      Loader buttonLayout = (Loader) ViewComposeUtils.findViewInChildren(id, rootView);
      if (buttonLayout == null) {
        break missingId;
      }

      id = 2131362546;
      AppCompatTextView buttonMap = (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (buttonMap == null) {
        break missingId;
      }

      id = 2131362732;
      AvatarView avatar = (AvatarView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (avatar == null) {
        break missingId;
      }

      id = 2131363120;
      AppCompatTextView nameText = (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (nameText == null) {
        break missingId;
      }

      // Mapping by position: buttonClose goes to unblock, buttonLayout to loader, buttonMap to
      // secondaryText, avatar to profileImage and nameText to nameText. This follows the parameter
      // order rather than the field order.
      return new BlockedProfileFragmentBinding((ConstraintLayout) rootView, buttonClose,
          buttonLayout, buttonMap, avatar, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
