/*
 * Binds an inflated tree to a root and two fields: inflate hands a detached tree to bind, which
 * requires five IDs under the root, keeps two of the views and builds the binding. A missing ID
 * ends binding with an exception naming it.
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

import com.appsflyer.R;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class FragmentBillHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final LinearLayout clNoData;

  /**
   * bind passes the LinearLayout found under the second ID as clNoData.
   */
  public FragmentBillHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView historyList, @NonNull LinearLayout clNoData) {
    this.rootView = rootView;
    this.historyList = historyList;
    this.clNoData = clNoData;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is created without a parent and is not attached, so the caller must add getRoot()
    // to a container.
    return bind(inflater.inflate(2131558552, null, false));
  }

  @NonNull
  public static FragmentBillHistoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    missingId: {
      id = 2131361974;
      RecyclerView historyList = (RecyclerView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (historyList == null) {
        break missingId;
      }

      id = 2131362059;
      LinearLayout historyContainer = (LinearLayout) ViewComposeUtils.findViewInChildren(id, rootView);
      if (historyContainer == null) {
        break missingId;
      }

      id = 2131362394;
      // This lookup and the next two only check presence; their views are not kept.
      if ((AppCompatImageView) ViewComposeUtils.findViewInChildren(id, rootView) == null) {
        break missingId;
      }

      id = R.id.title;
      if ((TextView) ViewComposeUtils.findViewInChildren(id, rootView) == null) {
        break missingId;
      }

      id = 2131363103;
      if ((TextView) ViewComposeUtils.findViewInChildren(id, rootView) == null) {
        break missingId;
      }

      // The cast of the root to ConstraintLayout runs only after all five lookups pass.
      return new FragmentBillHistoryBinding((ConstraintLayout) rootView, historyList,
          historyContainer);
    }
    // The message carries the resource name of whichever ID broke the block, which is the first
    // missing one in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
