/*
 * Gives typed access to three TextViews inside a row layout whose root is a CardView. inflate
 * builds the layout with no parent and passes it to bind. bind checks the required child ids one
 * after another and stops at the first one that is absent. Only a lookup that finds every id
 * builds an instance.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class IxmeRixRowBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView currency;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView status;

  public IxmeRixRowBinding(@NonNull CardView rootView, @NonNull TextView currency,
      @NonNull TextView date, @NonNull TextView status) {
    this.rootView = rootView;
    this.currency = currency;
    this.date = date;
    this.status = status;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static IxmeRixRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed check breaks out of this labeled block, so the statements after it run only on
    // failure, with id still set to the lookup that failed. When every view is found, the method
    // returns from inside the block.
    missingId: {
      id = 2131361913;
      TextView amount = ViewComposeUtils.findViewInChildren(2131361913, rootView);
      if (amount == null) {
        break missingId;
      }

      id = 2131361914;
      TextView currency = ViewComposeUtils.findViewInChildren(2131361914, rootView);
      if (currency == null) {
        break missingId;
      }

      id = 2131362021;
      LinearLayout detailsContainer = ViewComposeUtils.findViewInChildren(2131362021, rootView);
      if (detailsContainer == null) {
        break missingId;
      }

      id = 2131362043;
      LinearLayout paymentDetails = ViewComposeUtils.findViewInChildren(2131362043, rootView);
      if (paymentDetails == null) {
        break missingId;
      }

      id = 2131362155;
      TextView offerName = ViewComposeUtils.findViewInChildren(2131362155, rootView);
      if (offerName == null) {
        break missingId;
      }

      id = 2131362157;
      TextView date = ViewComposeUtils.findViewInChildren(2131362157, rootView);
      if (date == null) {
        break missingId;
      }

      id = 2131362587;
      TextView status = ViewComposeUtils.findViewInChildren(2131362587, rootView);
      if (status == null) {
        break missingId;
      }

      // The cast runs only after every id is found. If the view passed to bind is not a CardView,
      // the call throws ClassCastException here, not the missing-view NullPointerException.
      return new IxmeRixRowBinding((CardView) rootView, currency, date, status);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric id into its package:type/name form, so the message reads
    // as a resource name instead of an integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static IxmeRixRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the inflated tree comes back unattached. The
    // caller must add getRoot() to a container itself.
    return bind(inflater.inflate(2131558723, null, false));
  }
}
