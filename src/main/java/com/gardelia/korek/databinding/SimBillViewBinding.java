/*
 * Binds a bill view rooted at a FrameLayout that holds a recycler, two radio buttons, a number
 * input and two status text views. inflate builds the layout detached. bind then looks up ten IDs
 * in a fixed order, keeps seven of them, and throws naming the first ID not found.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.gardelia.korek.components.SubmitEditText;
import com.gardelia.korek.components.TitleTextView;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

/**
 * Holds the list, two radio buttons, input, rechargeContainer and two text views; bind requires every one
 * of them.
 */
public final class SimBillViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView billsRecycler;

  @NonNull
  public final RadioButton payBill;

  @NonNull
  public final SubmitEditText inputText;

  @NonNull
  public final RadioButton recharge;

  @NonNull
  public final LinearLayout rechargeContainer;

  @NonNull
  public final AppCompatTextView tvNoData;

  @NonNull
  public final AppCompatTextView tvNumberError;

  public SimBillViewBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView billsRecycler,
      @NonNull RadioButton payBill, @NonNull SubmitEditText inputText,
      @NonNull RadioButton recharge, @NonNull LinearLayout rechargeContainer,
      @NonNull AppCompatTextView tvNoData, @NonNull AppCompatTextView tvNumberError) {
    this.rootView = rootView;
    this.billsRecycler = billsRecycler;
    this.payBill = payBill;
    this.inputText = inputText;
    this.recharge = recharge;
    this.rechargeContainer = rechargeContainer;
    this.tvNoData = tvNoData;
    this.tvNumberError = tvNumberError;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SimBillViewBinding inflate(@NonNull LayoutInflater inflater) {
    // It is inflated with no parent, so the FrameLayout root is detached and its own layout_
    // attributes get no parent params.
    return bind(inflater.inflate(2131558761, null, false));
  }

  @NonNull
  public static SimBillViewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break leaves the failing ID for the message after
    // the block.
    missingId: {
      id = 2131361975;
      RecyclerView billsRecycler = (RecyclerView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (billsRecycler == null) {
        break missingId;
      }

      id = 2131361997;
      // This is a presence check only, and the ConstraintLayout is not stored.
      if ((ConstraintLayout) ViewComposeUtils.findViewInChildren(id, rootView) == null) {
        break missingId;
      }

      // The root is cast partway through the sequence. A root that is not a FrameLayout throws
      // ClassCastException here, after the first two lookups and before the rest are checked.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = 2131362435;
      // This TitleTextView and the RadioGroup below are required but not kept, while the two
      // RadioButtons are stored separately.
      if ((TitleTextView) ViewComposeUtils.findViewInChildren(id, rootView) == null) {
        break missingId;
      }

      id = 2131362558;
      if ((RadioGroup) ViewComposeUtils.findViewInChildren(id, rootView) == null) {
        break missingId;
      }

      id = 2131362684;
      RadioButton payBill = (RadioButton) ViewComposeUtils.findViewInChildren(id, rootView);
      if (payBill == null) {
        break missingId;
      }

      id = 2131362691;
      SubmitEditText inputText = (SubmitEditText) ViewComposeUtils.findViewInChildren(id, rootView);
      if (inputText == null) {
        break missingId;
      }

      id = 2131362757;
      RadioButton recharge = (RadioButton) ViewComposeUtils.findViewInChildren(id, rootView);
      if (recharge == null) {
        break missingId;
      }

      id = 2131362758;
      LinearLayout rechargeContainer = (LinearLayout) ViewComposeUtils.findViewInChildren(id, rootView);
      if (rechargeContainer == null) {
        break missingId;
      }

      id = 2131363103;
      // tvNoData and tvNumberError are the last two required views. A layout missing both reports
      // the ID of tvNoData, because that lookup comes first.
      AppCompatTextView tvNoData = (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (tvNoData == null) {
        break missingId;
      }

      id = 2131363105;
      AppCompatTextView tvNumberError = (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (tvNumberError == null) {
        break missingId;
      }

      // This is reached only after all ten lookups have returned non-null views.
      return new SimBillViewBinding(rootLayout, billsRecycler, payBill,
          inputText, recharge, rechargeContainer, tvNoData, tvNumberError);
    }
    // If the ID is unknown to the root's resources, getResourceName throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
