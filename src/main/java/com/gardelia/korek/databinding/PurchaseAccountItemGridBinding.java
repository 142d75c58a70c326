/*
 * Binds a product grid layout and exposes only its root ConstraintLayout. bind requires a
 * RecyclerView child to exist but does not keep it. If the RecyclerView is missing, it throws a
 * NullPointerException naming that ID.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class PurchaseAccountItemGridBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public PurchaseAccountItemGridBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseAccountItemGridBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(2131558744, null, false));
  }

  @NonNull
  public static PurchaseAccountItemGridBinding bind(@NonNull View rootView) {
    int id;
    // Only one view is checked, so a break always reports the RecyclerView's ID.
    missingId: {
      id = 2131362767;
      RecyclerView rvProduct = ViewComposeUtils.findViewInChildren(id, rootView);
      if (rvProduct == null) {
        break missingId;
      }

      // The RecyclerView reference is dropped and only the cast root is kept. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new PurchaseAccountItemGridBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
