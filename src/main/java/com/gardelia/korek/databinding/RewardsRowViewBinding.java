/*
 * Validates a row layout that must contain a RecyclerView and a TextView but keeps neither of
 * them, so the binding exposes only its ConstraintLayout root. Callers that need the children must
 * look them up again from getRoot().
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.appsflyer.R;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class RewardsRowViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public RewardsRowViewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardsRowViewBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(2131558753, null, false));
  }

  @NonNull
  public static RewardsRowViewBinding bind(@NonNull View rootView) {
    int id = 2131362767;
    // Each check throws on the spot, so a missing RecyclerView ID is reported before the title ID
    // is even looked up.
    if ((RecyclerView) ViewComposeUtils.findViewInChildren(id, rootView) == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.title;
    if ((TextView) ViewComposeUtils.findViewInChildren(id, rootView) == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // This is reached only when both lookups return non-null views, and the root must still be a
    // ConstraintLayout or the cast throws.
    return new RewardsRowViewBinding((ConstraintLayout) rootView);
  }
}
