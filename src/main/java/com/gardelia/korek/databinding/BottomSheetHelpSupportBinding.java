/*
 * Binds a bottom sheet whose root is a LinearLayout. bind walks twelve child IDs in a fixed order
 * and aborts at the first absent view. It keeps only the two ConstraintLayouts stored as
 * emailInfoLayout and phoneInfoLayout. The icons, cards and texts are discarded after they are
 * confirmed to exist. inflate hands a freshly inflated, unattached root to bind.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.context.ViewComposeUtils;

import com.appsflyer.R;

import androidx.viewbinding.ViewBinding;

public final class BottomSheetHelpSupportBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ConstraintLayout emailInfoLayout;

  public final ConstraintLayout phoneInfoLayout;

  public BottomSheetHelpSupportBinding(LinearLayout rootView,
      ConstraintLayout emailInfoLayout, ConstraintLayout phoneInfoLayout) {
    this.rootView = rootView;
    this.emailInfoLayout = emailInfoLayout;
    this.phoneInfoLayout = phoneInfoLayout;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetHelpSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(2131558465, null, false));
  }

  @NonNull
  public static BottomSheetHelpSupportBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = 2131361935;
      AppCompatImageView buttonEmail = (AppCompatImageView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (buttonEmail == null) {
        break missingId;
      }

      id = 2131361939;
      AppCompatImageView emailIcon = (AppCompatImageView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (emailIcon == null) {
        break missingId;
      }

      id = 2131362030;
      // Stored as emailInfoLayout; it is the third child checked, so two image views must be
      // present before this lookup runs.
      ConstraintLayout emailInfoLayout = (ConstraintLayout) ViewComposeUtils.findViewInChildren(id, rootView);
      if (emailInfoLayout == null) {
        break missingId;
      }

      id = 2131362240;
      ConstraintLayout phoneInfoLayout = (ConstraintLayout) ViewComposeUtils.findViewInChildren(id, rootView);
      if (phoneInfoLayout == null) {
        break missingId;
      }

      id = 2131362337;
      TextView subTitle = (TextView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (subTitle == null) {
        break missingId;
      }

      // Only emailInfoLayout and phoneInfoLayout reach the binding, so the other locals here can
      // be renamed without affecting anything outside bind.
      id = R.id.image;
      AppCompatImageView topStartContainer = (AppCompatImageView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (topStartContainer == null) {
        break missingId;
      }

      id = 2131362384;
      CardView iconContainer = (CardView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (iconContainer == null) {
        break missingId;
      }

      id = 2131362385;
      CardView iconContainer2 = (CardView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (iconContainer2 == null) {
        break missingId;
      }

      id = 2131362386;
      AppCompatImageView buttonTel = (AppCompatImageView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (buttonTel == null) {
        break missingId;
      }

      // The root is cast partway through. A root that is not a LinearLayout throws
      // ClassCastException before the last three children are checked, while a missing earlier
      // child still produces the NullPointerException first.
      LinearLayout root = (LinearLayout) rootView;
      id = 2131363038;
      TextView text1 = (TextView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (text1 == null) {
        break missingId;
      }

      id = 2131363040;
      TextView text2 = (TextView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (text2 == null) {
        break missingId;
      }

      // This is the last lookup, so its ID is reported only when every earlier child is present.
      id = 2131363043;
      AppCompatTextView title = (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (title == null) {
        break missingId;
      }

      // The constructor takes the root, then the email layout, then the phone layout. Swapping the
      // last two would still compile, since both are ConstraintLayout.
      return new BottomSheetHelpSupportBinding(root, emailInfoLayout, phoneInfoLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
