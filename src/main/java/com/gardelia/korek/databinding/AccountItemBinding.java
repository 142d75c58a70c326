/*
 * Gives direct references to a saved-account row's root and its three child views, so callers do
 * not look them up again. Both inflate methods build the view tree from a layout resource and hand
 * it to bind. bind looks up each child by id and builds the object only when all three are found;
 * otherwise it throws with the missing view's resource name. Callers then use the public fields,
 * and getRoot returns the row itself.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gardelia.korek.R;

import app.context.ViewComposeUtils;

/**
 * Binding for one saved account in the switch-account sheet: its picture, name and number.
 */
public final class AccountItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivContact;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvMsisdn;

  public AccountItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivContact, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvMsisdn) {
    this.rootView = rootView;
    this.ivContact = ivContact;
    this.tvName = tvName;
    this.tvMsisdn = tvMsisdn;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToParent false so that parent still supplies its
   * LayoutParams; the view is added here only when asked, which needs a non-null parent.
   */
  @NonNull
  public static AccountItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(2131558428, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to one shared throw, and id still holds
    // the id that failed, so the message names the first view that is missing.
    missingId: {
      id = R.id.ivContact;
      AppCompatImageView ivContact = ViewComposeUtils.findViewInChildren(id, rootView);
      if (ivContact == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewComposeUtils.findViewInChildren(id, rootView);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvMsisdn;
      AppCompatTextView tvMsisdn = ViewComposeUtils.findViewInChildren(id, rootView);
      if (tvMsisdn == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new AccountItemBinding((ConstraintLayout) rootView, ivContact, tvName, tvMsisdn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
