/*
 * Binds the voucher-redemption layout. bind requires eight children and keeps four: the loader,
 * the voucher input, the action text and the message text. The CardView, LinearLayout,
 * DescriptionTextView and a title text are checked for presence only. One id comes from the
 * imported R class's title constant instead of a literal. Any missing child aborts with a
 * NullPointerException naming it, and the root must be a ConstraintLayout.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.appsflyer.R;
import com.gardelia.korek.components.DescriptionTextView;
import com.gardelia.korek.components.Loader;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class FragmentRedeemVoucherBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final Loader loader;

  /**
   * An editable field, typed as AppCompatEditText, so bind rejects a plain text view at this id
   * through the cast.
   */
  public final AppCompatEditText voucherCodeInput;

  public final AppCompatTextView actionText;

  public final AppCompatTextView messageText;

  public FragmentRedeemVoucherBinding(ConstraintLayout rootView, Loader loader,
      AppCompatEditText voucherCodeInput, AppCompatTextView actionText,
      AppCompatTextView messageText) {
    this.rootView = rootView;
    this.loader = loader;
    this.voucherCodeInput = voucherCodeInput;
    this.actionText = actionText;
    this.messageText = messageText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRedeemVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is inflated detached, then validated by bind.
    return bind(inflater.inflate(2131558603, null, false));
  }

  @NonNull
  public static FragmentRedeemVoucherBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first: if the card is absent, id is 2131362113 and nothing after it is looked up.
      id = 2131362113;
      if ((CardView) ViewComposeUtils.findViewInChildren(id, rootView) == null) {
        break missingId;
      }

      id = 2131362464;
      if ((LinearLayout) ViewComposeUtils.findViewInChildren(id, rootView) == null) {
        break missingId;
      }

      id = 2131362481;
      Loader loader = (Loader) ViewComposeUtils.findViewInChildren(id, rootView);
      if (loader == null) {
        break missingId;
      }

      id = 2131362634;
      AppCompatEditText voucherCodeInput =
          (AppCompatEditText) ViewComposeUtils.findViewInChildren(id, rootView);
      if (voucherCodeInput == null) {
        break missingId;
      }

      id = 2131362693;
      if ((DescriptionTextView) ViewComposeUtils.findViewInChildren(id, rootView) == null) {
        break missingId;
      }

      id = 2131362962;
      AppCompatTextView actionText =
          (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (actionText == null) {
        break missingId;
      }

      // id is set to the constant before the lookup so the error path can name it. The lookup
      // passes the same constant directly, so the two stay in step only while both use R.id.title.
      id = R.id.title;
      if ((AppCompatTextView) ViewComposeUtils.findViewInChildren(R.id.title, rootView) == null) {
        break missingId;
      }

      // Same id as footerText in the profile-controls binding; here the view is kept as
      // messageText.
      id = 2131363105;
      AppCompatTextView messageText =
          (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (messageText == null) {
        break missingId;
      }

      // Positional arguments map loader, voucherCodeInput, actionText and messageText to the
      // fields of the same names, in the constructor's order.
      return new FragmentRedeemVoucherBinding((ConstraintLayout) rootView, loader,
          voucherCodeInput, actionText, messageText);
    }
    // Reached only by a break. The resource name of the first missing id goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
