/*
 * Binds a layout whose ConstraintLayout root holds one RecyclerView for history entries; inflate
 * builds the tree without a parent, and bind finds the list and stores it with the root, or throws
 * when the list is absent.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class FragmentAllHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView historyList;

  public FragmentAllHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView historyList) {
    this.rootView = rootView;
    this.historyList = historyList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(2131558546, null, false));
  }

  @NonNull
  public static FragmentAllHistoryBinding bind(@NonNull View rootView) {
    // Looks up the required child view; if missing it is reported by its resource name.
    int id;
    // The labeled block lets the null branch jump straight to the shared throw below, while id
    // still holds the ID that was searched for.
    missingId: {
      id = 2131362813;
      RecyclerView rvHistory = (RecyclerView) ViewComposeUtils.findChildViewById(id, rootView);
      if (rvHistory == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout ends in
      // ClassCastException.
      return new FragmentAllHistoryBinding((ConstraintLayout) rootView, rvHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
