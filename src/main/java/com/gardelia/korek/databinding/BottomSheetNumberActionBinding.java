/*
 * Binds a bottom sheet with a LinearLayout root, an action text view, a contact image, a title and
 * an edit text. bind checks five child IDs in a fixed order and fails on the first absent one. It
 * stores the action view, the image and the title; the subtitle and the edit text are only
 * confirmed to exist.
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

import com.appsflyer.R;

import androidx.viewbinding.ViewBinding;

public final class BottomSheetNumberActionBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppCompatTextView actionBtn;

  public final AppCompatImageView contactSelect;

  public final AppCompatTextView title;

  public BottomSheetNumberActionBinding(LinearLayout rootView,
      AppCompatTextView actionBtn, AppCompatImageView contactSelect,
      AppCompatTextView title) {
    this.rootView = rootView;
    this.actionBtn = actionBtn;
    this.contactSelect = contactSelect;
    this.title = title;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetNumberActionBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(2131558469, null, false));
  }

  @NonNull
  public static BottomSheetNumberActionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = 2131361863;
      // The local is named customHeader but becomes the actionBtn field.
      AppCompatTextView customHeader = (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (customHeader == null) {
        break missingId;
      }

      id = 2131362104;
      // The local image becomes contactSelect; this ID is also the contactSelect view in
      // BottomSheetNasswalletBinding.
      AppCompatImageView image = (AppCompatImageView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (image == null) {
        break missingId;
      }

      id = 2131362337;
      TextView subTitle = (TextView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (subTitle == null) {
        break missingId;
      }

      // The cast precedes the title and edit-text lookups, so a wrong root type fails with
      // ClassCastException before they run.
      LinearLayout root = (LinearLayout) rootView;
      id = R.id.title;
      AppCompatTextView title = (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (title == null) {
        break missingId;
      }

      id = 2131363071;
      // The edit text is the last child checked and is not kept, so it cannot be reached through
      // this binding's fields.
      AppCompatEditText voucherEdittext = (AppCompatEditText) ViewComposeUtils.findViewInChildren(id, rootView);
      if (voucherEdittext == null) {
        break missingId;
      }

      return new BottomSheetNumberActionBinding(root, customHeader, image, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
