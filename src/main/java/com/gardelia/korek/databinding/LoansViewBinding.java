/*
 * Looks up six required children in a fixed order under a ConstraintLayout root and fails on the
 * first missing one, naming its resource. The local names differ from the field names: title0, a
 * LinearLayout, becomes scrollContainer and title3 becomes applyLoan. text, textBackground and the
 * HorizontalScrollView title2 are dropped after the check.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

/**
 * Exposes subtitle, scrollContainer and applyLoan. Three other found views are required but only checked.
 */
public final class LoansViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final LinearLayout scrollContainer;

  @NonNull
  public final AppCompatTextView applyLoan;

  /**
   * None of the three child parameters is checked. subtitle and applyLoan share a type, so their
   * order must be kept.
   */
  public LoansViewBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView subtitle,
      @NonNull LinearLayout scrollContainer, @NonNull AppCompatTextView applyLoan) {
    this.rootView = rootView;
    this.subtitle = subtitle;
    this.scrollContainer = scrollContainer;
    this.applyLoan = applyLoan;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LoansViewBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(2131558645, null, false));
  }

  @NonNull
  public static LoansViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = 2131361929;
      AppCompatTextView subtitle = (AppCompatTextView) ViewComposeUtils.findViewInChildren(2131361929, rootView);
      if (subtitle == null) {
        break missingId;
      }

      id = 2131362058;
      ConstraintLayout text = (ConstraintLayout) ViewComposeUtils.findViewInChildren(2131362058, rootView);
      if (text == null) {
        break missingId;
      }

      id = 2131362109;
      CardView textBackground = (CardView) ViewComposeUtils.findViewInChildren(2131362109, rootView);
      if (textBackground == null) {
        break missingId;
      }

      id = 2131362471;
      // title0 is the LinearLayout that is passed on as scrollContainer.
      LinearLayout title0 = (LinearLayout) ViewComposeUtils.findViewInChildren(2131362471, rootView);
      if (title0 == null) {
        break missingId;
      }

      id = 2131362971;
      HorizontalScrollView title2 = (HorizontalScrollView) ViewComposeUtils.findViewInChildren(2131362971, rootView);
      if (title2 == null) {
        break missingId;
      }

      id = 2131363045;
      // title3, the last required lookup, ends up in applyLoan.
      AppCompatTextView title3 = (AppCompatTextView) ViewComposeUtils.findViewInChildren(2131363045, rootView);
      if (title3 == null) {
        break missingId;
      }

      // Argument order maps subtitle, title0 and title3 onto subtitle, scrollContainer and
      // applyLoan. The root cast runs only after all six lookups pass.
      return new LoansViewBinding((ConstraintLayout) rootView, subtitle, title0, title3);
    }
    // id holds the value written just before the failed lookup; for example, it is 2131362109 when
    // subtitle and text were found but textBackground is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
