/*
 * Binds a plan filter item rooted at a ConstraintLayout to its single title view. bind makes the
 * one lookup and throws a NullPointerException with the resource name if it fails. inflate passes
 * a parentless inflated layout into bind.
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

public final class OfferPlanFilterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView title;

  public OfferPlanFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferPlanFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // With a single lookup, a break from this block can only mean the title id was not found.
    missingId: {
      id = R.id.title;
      AppCompatTextView title = ViewComposeUtils.findViewInChildren(R.id.title, rootView);
      if (title == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, the call throws ClassCastException here, even
      // though the title was found.
      return new OfferPlanFilterBinding((ConstraintLayout) rootView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static OfferPlanFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated view has no parent; the caller is responsible for attaching it.
    return bind(inflater.inflate(2131558725, null, false));
  }
}
