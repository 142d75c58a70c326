/*
 * Binds the recharge-history layout. A list and a no-data container are kept, while an image and a
 * TextView only have to exist. A missing one ends bind with a NullPointerException that names it.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class FragmentRechargeHistoryBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RecyclerView historyRecyclerView;

  /**
   * Set from bind's local containerLayout, the view with id 2131362059, which is the same id
   * clNoData uses in the purchase binding.
   */
  public final LinearLayout clNoData;

  public FragmentRechargeHistoryBinding(ConstraintLayout rootView,
      RecyclerView historyRecyclerView, LinearLayout clNoData) {
    this.rootView = rootView;
    this.historyRecyclerView = historyRecyclerView;
    this.clNoData = clNoData;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRechargeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the root is detached until the caller adds it somewhere.
    return bind(inflater.inflate(2131558602, null, false));
  }

  @NonNull
  public static FragmentRechargeHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The history list is looked up first, so a layout missing both it and the container reports
      // 2131361974.
      id = 2131361974;
      RecyclerView historyRecyclerView =
          (RecyclerView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (historyRecyclerView == null) {
        break missingId;
      }

      id = 2131362059;
      LinearLayout containerLayout =
          (LinearLayout) ViewComposeUtils.findViewInChildren(id, rootView);
      if (containerLayout == null) {
        break missingId;
      }

      id = 2131362394;
      if ((AppCompatImageView) ViewComposeUtils.findViewInChildren(id, rootView) == null) {
        break missingId;
      }

      id = 2131363103;
      if ((TextView) ViewComposeUtils.findViewInChildren(id, rootView) == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; this cast runs only after all four lookups succeed.
      return new FragmentRechargeHistoryBinding((ConstraintLayout) rootView, historyRecyclerView,
          containerLayout);
    }
    // id holds whichever lookup broke out, because each check assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
