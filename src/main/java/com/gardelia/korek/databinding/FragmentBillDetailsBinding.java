/*
 * Binds an inflated view tree to typed fields: inflate creates a detached tree and hands its root
 * to bind, which looks up twelve IDs under that root, keeps six of the views and passes them with
 * the root to the constructor. All twelve must be present, and the first one found missing stops
 * binding with an exception that names it. The fields are final and set once, so each instance
 * keeps the references of a single tree, and getRoot gives callers the top view to place on
 * screen.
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

public final class FragmentBillDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView amountText;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final Loader loader;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final AppCompatTextView submitBtn;

  @NonNull
  public final AppCompatTextView viewBtn;

  /**
   * Stores each reference as given, without null checks; bind passes only views that have passed
   * its own null checks.
   */
  public FragmentBillDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView amountText, @NonNull AppCompatTextView dateText,
      @NonNull Loader loader, @NonNull AppCompatTextView statusText,
      @NonNull AppCompatTextView submitBtn, @NonNull AppCompatTextView viewBtn) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.dateText = dateText;
    this.loader = loader;
    this.statusText = statusText;
    this.submitBtn = submitBtn;
    this.viewBtn = viewBtn;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false leaves the new tree detached, so the caller must add
    // getRoot() to a container itself.
    return bind(inflater.inflate(2131558551, null, false));
  }

  @NonNull
  public static FragmentBillDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    // Any failed lookup breaks out of this labeled block past the return, leaving id set to the ID
    // that failed for the message below.
    missingId: {
      id = 2131361913;
      AppCompatTextView amountText = (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (amountText == null) {
        break missingId;
      }

      id = 2131361915;
      // Required but not kept: a null result still aborts binding, and the view itself is dropped.
      if ((AppCompatTextView) ViewComposeUtils.findViewInChildren(id, rootView) == null) {
        break missingId;
      }

      id = R.id.container;
      if ((ConstraintLayout) ViewComposeUtils.findViewInChildren(id, rootView) == null) {
        break missingId;
      }

      id = 2131362113;
      if ((CardView) ViewComposeUtils.findViewInChildren(id, rootView) == null) {
        break missingId;
      }

      id = 2131362214;
      AppCompatTextView dateText = (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (dateText == null) {
        break missingId;
      }

      id = 2131362215;
      if ((AppCompatTextView) ViewComposeUtils.findViewInChildren(id, rootView) == null) {
        break missingId;
      }

      id = 2131362481;
      Loader loader = (Loader) ViewComposeUtils.findViewInChildren(id, rootView);
      if (loader == null) {
        break missingId;
      }

      id = 2131362948;
      AppCompatTextView statusText = (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (statusText == null) {
        break missingId;
      }

      id = 2131362950;
      if ((AppCompatTextView) ViewComposeUtils.findViewInChildren(id, rootView) == null) {
        break missingId;
      }

      id = 2131362962;
      AppCompatTextView submitBtn = (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (submitBtn == null) {
        break missingId;
      }

      id = com.appsflyer.R.id.title;
      if ((AppCompatTextView) ViewComposeUtils.findViewInChildren(id, rootView) == null) {
        break missingId;
      }

      id = 2131363139;
      AppCompatTextView viewBtn = (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (viewBtn == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all twelve lookups succeed, so a root of
      // another type throws ClassCastException rather than the missing-view error.
      return new FragmentBillDetailsBinding((ConstraintLayout) rootView, amountText, dateText,
          loader, statusText, submitBtn, viewBtn);
    }
    // getResourceName turns the int into a readable package:type/entry name; for example, if
    // dateText's lookup returns null, id still holds that fifth ID and its name appears in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
