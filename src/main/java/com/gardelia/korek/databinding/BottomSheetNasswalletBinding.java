/*
 * Binds a bottom sheet with a LinearLayout root holding two edit texts, an action text view, a
 * contact image and two error text views. bind checks nine child IDs in order, throwing for the
 * first absent one. Six of them are stored along with the root. subTitle, customPg and datetime
 * serve only as presence checks.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.context.ViewComposeUtils;

import androidx.viewbinding.ViewBinding;

public final class BottomSheetNasswalletBinding implements ViewBinding {
  /**
   * Cast to LinearLayout inside bind; getRoot returns it as a plain View.
   */
  public final LinearLayout rootView;

  public final AppCompatTextView actionBtn;

  public final AppCompatEditText etNumber;

  public final AppCompatEditText etPin;

  public final AppCompatImageView contactSelect;

  public final AppCompatTextView tvNumberError;

  public final AppCompatTextView tvPinError;

  /**
   * The parameter order differs from the field order: contactSelect comes before the two edit texts.
   * Positional callers must follow the parameters.
   */
  public BottomSheetNasswalletBinding(LinearLayout rootView,
      AppCompatTextView actionBtn, AppCompatImageView contactSelect,
      AppCompatEditText etNumber, AppCompatEditText etPin,
      AppCompatTextView tvNumberError, AppCompatTextView tvPinError) {
    this.rootView = rootView;
    this.actionBtn = actionBtn;
    this.contactSelect = contactSelect;
    this.etNumber = etNumber;
    this.etPin = etPin;
    this.tvNumberError = tvNumberError;
    this.tvPinError = tvPinError;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetNasswalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToRoot false returns the layout's own root, unattached.
    return bind(inflater.inflate(2131558468, null, false));
  }

  @NonNull
  public static BottomSheetNasswalletBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = 2131361863;
      // The same ID is stored as actionBtn in BottomSheetNumberActionBinding too, where its local
      // is named customHeader.
      AppCompatTextView actionBtn = (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (actionBtn == null) {
        break missingId;
      }

      id = 2131362104;
      AppCompatImageView contactSelect = (AppCompatImageView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (contactSelect == null) {
        break missingId;
      }

      id = 2131362257;
      // If the view with this ID is a different class, the cast throws ClassCastException rather
      // than the missing-view tvNumberError.
      AppCompatEditText etNumber = (AppCompatEditText) ViewComposeUtils.findViewInChildren(id, rootView);
      if (etNumber == null) {
        break missingId;
      }

      id = 2131362258;
      AppCompatEditText etPin = (AppCompatEditText) ViewComposeUtils.findViewInChildren(id, rootView);
      if (etPin == null) {
        break missingId;
      }

      id = 2131362337;
      TextView subTitle = (TextView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (subTitle == null) {
        break missingId;
      }

      // The root cast sits between lookups, so a root that is not a LinearLayout throws
      // ClassCastException before the four remaining text views are checked.
      LinearLayout root = (LinearLayout) rootView;
      id = 2131363046;
      // customPg and datetime are looked up and dropped; their only effect is the missing-view
      // exception when they are absent.
      AppCompatTextView customPg = (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (customPg == null) {
        break missingId;
      }

      id = 2131363047;
      AppCompatTextView datetime = (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (datetime == null) {
        break missingId;
      }

      id = 2131363105;
      // The two error views are checked last, so their IDs are reported only after all earlier
      // children are found.
      AppCompatTextView tvNumberError = (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (tvNumberError == null) {
        break missingId;
      }

      id = 2131363108;
      AppCompatTextView tvPinError = (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (tvPinError == null) {
        break missingId;
      }

      // The argument order follows the constructor, with contactSelect second and the edit texts after it.
      return new BottomSheetNasswalletBinding(root, actionBtn, contactSelect, etNumber, etPin, tvNumberError, tvPinError);
    }
    // When getResourceName cannot resolve the ID, it throws Resources.NotFoundException, which
    // then takes the place of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
