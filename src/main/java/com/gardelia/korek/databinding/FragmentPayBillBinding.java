/*
 * Gives typed access to the views of a layout rooted in a ConstraintLayout, exposing two text
 * views, a Loader and a submit text view. inflate builds the tree detached and delegates to bind.
 * bind checks nine child ids in order, recording each id before its lookup, and on the first null
 * result throws a NullPointerException carrying that id's resource name. Five of the nine views
 * must exist but are not kept on the binding: a nested container, a CardView, a title and two
 * other text views.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gardelia.korek.components.Loader;
import com.karumi.dexter.R;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class FragmentPayBillBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView amountText;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final Loader loader;

  @NonNull
  public final AppCompatTextView submitBtn;

  /**
   * Stores the views as given, without checks; only bind confirms they were found in the inflated
   * tree.
   */
  public FragmentPayBillBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView amountText, @NonNull AppCompatTextView dateText,
      @NonNull Loader loader, @NonNull AppCompatTextView submitBtn) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.dateText = dateText;
    this.loader = loader;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayBillBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(2131558591, null, false));
  }

  @NonNull
  public static FragmentPayBillBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131361913;
      AppCompatTextView amountText = (AppCompatTextView) ViewComposeUtils.findViewInChildren(2131361913, rootView);
      if (amountText == null) {
        break missingId;
      }

      id = 2131361915;
      AppCompatTextView forthTextView = (AppCompatTextView) ViewComposeUtils.findViewInChildren(2131361915, rootView);
      if (forthTextView == null) {
        break missingId;
      }

      // This id and the title id below come from library R classes rather than literal numbers;
      // lookup and failure handling are the same as for the others.
      id = R.id.container;
      ConstraintLayout container = (ConstraintLayout) ViewComposeUtils.findViewInChildren(R.id.container, rootView);
      if (container == null) {
        break missingId;
      }

      id = 2131362113;
      CardView mainCard = (CardView) ViewComposeUtils.findViewInChildren(2131362113, rootView);
      if (mainCard == null) {
        break missingId;
      }

      id = 2131362214;
      AppCompatTextView dateText = (AppCompatTextView) ViewComposeUtils.findViewInChildren(2131362214, rootView);
      if (dateText == null) {
        break missingId;
      }

      id = 2131362215;
      AppCompatTextView sixthTextView = (AppCompatTextView) ViewComposeUtils.findViewInChildren(2131362215, rootView);
      if (sixthTextView == null) {
        break missingId;
      }

      id = 2131362481;
      Loader loader = (Loader) ViewComposeUtils.findViewInChildren(2131362481, rootView);
      if (loader == null) {
        break missingId;
      }

      id = 2131362962;
      AppCompatTextView submitBtn = (AppCompatTextView) ViewComposeUtils.findViewInChildren(2131362962, rootView);
      if (submitBtn == null) {
        break missingId;
      }

      id = com.appsflyer.R.id.title;
      AppCompatTextView title = (AppCompatTextView) ViewComposeUtils.findViewInChildren(com.appsflyer.R.id.title, rootView);
      if (title == null) {
        break missingId;
      }

      // Arguments must match the constructor order: amount text, date text, loader, submit view.
      // Three of them share the AppCompatTextView type, so swapping two of those would still
      // compile.
      return new FragmentPayBillBinding((ConstraintLayout) rootView, amountText, dateText,
          loader, submitBtn);
    }
    // getResourceName turns the failing integer id into its package:type/name form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
