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
 * Holds the list, two radio buttons, input, container and two text views; bind requires every one
 * of them.
 */
public final class SimBillViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RadioButton firstRadioButton;

  @NonNull
  public final SubmitEditText inputText;

  @NonNull
  public final RadioButton secondRadioButton;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatTextView valueText;

  public SimBillViewBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull RadioButton firstRadioButton, @NonNull SubmitEditText inputText,
      @NonNull RadioButton secondRadioButton, @NonNull LinearLayout container,
      @NonNull AppCompatTextView labelText, @NonNull AppCompatTextView valueText) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.firstRadioButton = firstRadioButton;
    this.inputText = inputText;
    this.secondRadioButton = secondRadioButton;
    this.container = container;
    this.labelText = labelText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SimBillViewBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(2131558761, null, false));
  }

  @NonNull
  public static SimBillViewBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so the exception names the first missing view in lookup
    // order.
    missingId: {
      id = 2131361975;
      RecyclerView recyclerView = (RecyclerView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131361997;
      // Required but not kept, like the title view and radio group checked below.
      if ((ConstraintLayout) ViewComposeUtils.findViewInChildren(id, rootView) == null) {
        break missingId;
      }

      // Cast after only two lookups: a root that is not a FrameLayout throws ClassCastException
      // here, before any later missing view could be reported.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = 2131362435;
      if ((TitleTextView) ViewComposeUtils.findViewInChildren(id, rootView) == null) {
        break missingId;
      }

      id = 2131362558;
      // The group is only checked for presence; the binding keeps its two buttons instead.
      if ((RadioGroup) ViewComposeUtils.findViewInChildren(id, rootView) == null) {
        break missingId;
      }

      id = 2131362684;
      // The two radio buttons have distinct ids; swapping the ids swaps which field each button
      // lands in.
      RadioButton firstRadioButton = (RadioButton) ViewComposeUtils.findViewInChildren(id, rootView);
      if (firstRadioButton == null) {
        break missingId;
      }

      id = 2131362691;
      SubmitEditText inputText = (SubmitEditText) ViewComposeUtils.findViewInChildren(id, rootView);
      if (inputText == null) {
        break missingId;
      }

      id = 2131362757;
      RadioButton secondRadioButton = (RadioButton) ViewComposeUtils.findViewInChildren(id, rootView);
      if (secondRadioButton == null) {
        break missingId;
      }

      id = 2131362758;
      LinearLayout container = (LinearLayout) ViewComposeUtils.findViewInChildren(id, rootView);
      if (container == null) {
        break missingId;
      }

      id = 2131363103;
      AppCompatTextView labelText = (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (labelText == null) {
        break missingId;
      }

      id = 2131363105;
      AppCompatTextView valueText = (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (valueText == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the lookup order of the
      // kept views.
      return new SimBillViewBinding(rootLayout, recyclerView, firstRadioButton,
          inputText, secondRadioButton, container, labelText, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
