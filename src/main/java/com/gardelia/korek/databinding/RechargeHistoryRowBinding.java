/*
 * Binds a recharge history row whose root is a CardView and keeps only an amount and a date text
 * view. bind also requires a layout, an image and an image card to be present. Lookups run in a
 * fixed order, and the first missing view is reported by resource name in a NullPointerException.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.appsflyer.R;

import app.context.ViewComposeUtils;

public final class RechargeHistoryRowBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView date;

  public RechargeHistoryRowBinding(@NonNull CardView rootView, @NonNull TextView amount,
      @NonNull TextView date) {
    this.rootView = rootView;
    this.amount = amount;
    this.date = date;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RechargeHistoryRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving attachment to the caller.
    return bind(inflater.inflate(2131558750, null, false));
  }

  @NonNull
  public static RechargeHistoryRowBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups run in order: layout, amount, image, image card, date. Each sets id first, so
    // if the image card is missing, for example, the message names its ID and the date is never
    // looked up.
    missingId: {
      id = 2131362043;
      LinearLayout layout = ViewComposeUtils.findViewInChildren(id, rootView);
      if (layout == null) {
        break missingId;
      }

      id = 2131362155;
      TextView amount = ViewComposeUtils.findViewInChildren(id, rootView);
      if (amount == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewComposeUtils.findViewInChildren(id, rootView);
      if (image == null) {
        break missingId;
      }

      id = 2131362383;
      CardView imageLayout = ViewComposeUtils.findViewInChildren(id, rootView);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView date = ViewComposeUtils.findViewInChildren(id, rootView);
      if (date == null) {
        break missingId;
      }

      // Only amount and date are kept. The other three views found above served only as presence
      // checks, and the root cast throws ClassCastException for a non-CardView root.
      return new RechargeHistoryRowBinding((CardView) rootView, amount, date);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
