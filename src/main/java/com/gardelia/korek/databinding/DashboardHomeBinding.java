/*
 * Finds the children of the dashboard home layout by ID and keeps typed references to them. bind
 * first requires a linear layout that it checks but does not store, then the container, then the
 * third round view, the loyalty card, and the first and second round views. Construction happens
 * only if every lookup succeeds. The first lookup that returns null makes bind throw a
 * NullPointerException with that resource's name.
 */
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
 * Binding for the dashboard home layout: a containerview, three round consumption views and a loyalty
 * card.
 */
public final class DashboardHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerview;

  @NonNull
  public final RoundConsumptionView thirdConsumptionView;

  @NonNull
  public final LoyaltyCardView loyaltyCard;

  @NonNull
  public final RoundConsumptionView firstConsumptionView;

  @NonNull
  public final RoundConsumptionView secondConsumptionView;

  public DashboardHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerview, @NonNull RoundConsumptionView thirdConsumptionView,
      @NonNull LoyaltyCardView loyaltyCard, @NonNull RoundConsumptionView firstConsumptionView,
      @NonNull RoundConsumptionView secondConsumptionView) {
    this.rootView = rootView;
    this.containerview = containerview;
    this.thirdConsumptionView = thirdConsumptionView;
    this.loyaltyCard = loyaltyCard;
    this.firstConsumptionView = firstConsumptionView;
    this.secondConsumptionView = secondConsumptionView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * The layout is inflated with a null parent and attach set to false, so the root gets no parent
   * layout params and stays detached.
   */
  @NonNull
  public static DashboardHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(2131558496, null, false));
  }

  @NonNull
  public static DashboardHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131362099;
      // This linear layout has to exist, but it is not passed to the constructor.
      LinearLayout consumptionLayout = ViewComposeUtils.findViewInChildren(2131362099, rootView);
      if (consumptionLayout == null) {
        break missingId;
      }

      // The lookup uses the constant from the imported R class, so the layout's containerview must
      // carry that same ID value or bind throws.
      id = R.id.containerview;
      ConstraintLayout containerview = ViewComposeUtils.findViewInChildren(R.id.containerview, rootView);
      if (containerview == null) {
        break missingId;
      }

      id = 2131362154;
      // The lookup order differs from the field names: the third round view is found before the
      // first and second, so a missing third view is reported even when the first one is also
      // missing.
      RoundConsumptionView thirdConsumptionView = ViewComposeUtils.findViewInChildren(2131362154, rootView);
      if (thirdConsumptionView == null) {
        break missingId;
      }

      id = 2131362495;
      LoyaltyCardView loyaltyCard = ViewComposeUtils.findViewInChildren(2131362495, rootView);
      if (loyaltyCard == null) {
        break missingId;
      }

      id = 2131363128;
      RoundConsumptionView firstConsumptionView = ViewComposeUtils.findViewInChildren(2131363128, rootView);
      if (firstConsumptionView == null) {
        break missingId;
      }

      id = 2131363150;
      RoundConsumptionView secondConsumptionView = ViewComposeUtils.findViewInChildren(2131363150, rootView);
      if (secondConsumptionView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException.
      return new DashboardHomeBinding((ConstraintLayout) rootView, containerview,
          thirdConsumptionView, loyaltyCard, firstConsumptionView, secondConsumptionView);
    }
    // Example: if every lookup before 2131363128 succeeds and that one returns null, id holds
    // 2131363128 and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
