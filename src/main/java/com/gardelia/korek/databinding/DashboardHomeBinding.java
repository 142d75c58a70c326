package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gardelia.korek.components.consumption.RoundConsumptionView;
import com.gardelia.korek.components.loyalty.LoyaltyCardView;
import com.karumi.dexter.R;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

/**
 * Binding for the dashboard home layout: a container, three round consumption views and a loyalty
 * card.
 */
public final class DashboardHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RoundConsumptionView dataConsumptionView;

  @NonNull
  public final LoyaltyCardView loyaltyView;

  @NonNull
  public final RoundConsumptionView mobileConsumptionView;

  @NonNull
  public final RoundConsumptionView voiceConsumptionView;

  public DashboardHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull RoundConsumptionView dataConsumptionView,
      @NonNull LoyaltyCardView loyaltyView, @NonNull RoundConsumptionView mobileConsumptionView,
      @NonNull RoundConsumptionView voiceConsumptionView) {
    this.rootView = rootView;
    this.container = container;
    this.dataConsumptionView = dataConsumptionView;
    this.loyaltyView = loyaltyView;
    this.mobileConsumptionView = mobileConsumptionView;
    this.voiceConsumptionView = voiceConsumptionView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached; the caller adds the root itself.
    return bind(inflater.inflate(2131558496, null, false));
  }

  @NonNull
  public static DashboardHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131362099;
      // The consumption layout must exist for bind to succeed, but it gets no field.
      LinearLayout consumptionLayout = ViewComposeUtils.findViewInChildren(2131362099, rootView);
      if (consumptionLayout == null) {
        break missingId;
      }

      // The lookup uses the constant from the imported R class, so the layout's container must
      // carry that same ID value or bind throws.
      id = R.id.container;
      ConstraintLayout container = ViewComposeUtils.findViewInChildren(R.id.container, rootView);
      if (container == null) {
        break missingId;
      }

      id = 2131362154;
      RoundConsumptionView dataConsumptionView = ViewComposeUtils.findViewInChildren(2131362154, rootView);
      if (dataConsumptionView == null) {
        break missingId;
      }

      id = 2131362495;
      LoyaltyCardView loyaltyView = ViewComposeUtils.findViewInChildren(2131362495, rootView);
      if (loyaltyView == null) {
        break missingId;
      }

      id = 2131363128;
      RoundConsumptionView mobileConsumptionView = ViewComposeUtils.findViewInChildren(2131363128, rootView);
      if (mobileConsumptionView == null) {
        break missingId;
      }

      id = 2131363150;
      RoundConsumptionView voiceConsumptionView = ViewComposeUtils.findViewInChildren(2131363150, rootView);
      if (voiceConsumptionView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ConstraintLayout. All five child views
      // were already found at this point.
      return new DashboardHomeBinding((ConstraintLayout) rootView, container,
          dataConsumptionView, loyaltyView, mobileConsumptionView, voiceConsumptionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
