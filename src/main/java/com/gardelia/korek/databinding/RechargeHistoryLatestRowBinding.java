/*
 * Binds the latest recharge history row, a CardView that shows an amount and a date. bind requires
 * a LinearLayout child too but keeps only the two text views. The constructor stores each text
 * view under two field names. A missing child raises a NullPointerException naming its resource.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.appsflyer.R;

import app.context.ViewComposeUtils;

public final class RechargeHistoryLatestRowBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView amount;

  /**
   * Holds the same TextView as dateText; both names refer to one object.
   */
  @NonNull
  public final TextView date;

  /** The names the add-balance screen's callback uses for the two rows. */
  @NonNull
  public final TextView dateText;

  /**
   * Holds the same TextView as amount. Changes through either name affect the same view.
   */
  @NonNull
  public final TextView amountText;

  /**
   * Each TextView argument is assigned to two fields, so the aliases can never point at different
   * views.
   */
  public RechargeHistoryLatestRowBinding(@NonNull CardView rootView, @NonNull TextView amount,
      @NonNull TextView date) {
    this.dateText = date;
    this.amountText = amount;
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
  public static RechargeHistoryLatestRowBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(2131558749, null, false));
  }

  @NonNull
  public static RechargeHistoryLatestRowBinding bind(@NonNull View rootView) {
    int id;
    // The layout is checked first, then amount, then date. id always holds the ID of the step that
    // failed.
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

      id = R.id.title;
      TextView date = ViewComposeUtils.findViewInChildren(id, rootView);
      if (date == null) {
        break missingId;
      }

      // The LinearLayout found above is not passed on. Only root, amount and date reach the
      // constructor, with the root cast to CardView.
      return new RechargeHistoryLatestRowBinding((CardView) rootView, amount, date);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
