/*
 * Checks that the layout has a text view under the title ID, then wraps its ConstraintLayout root.
 * The text view itself is not kept, so callers must find it again through getRoot().
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.appsflyer.R;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class RoundTextFilterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public RoundTextFilterBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RoundTextFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // It is inflated without a parent, so the root is detached and has no parent layout params.
    return bind(inflater.inflate(2131558755, null, false));
  }

  @NonNull
  public static RoundTextFilterBinding bind(@NonNull View rootView) {
    int id = R.id.title;
    if ((AppCompatTextView) ViewComposeUtils.findViewInChildren(id, rootView) == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new RoundTextFilterBinding((ConstraintLayout) rootView);
  }
}
