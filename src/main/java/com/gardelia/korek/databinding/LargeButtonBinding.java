/*
 * Binds a layout made of a ConstraintLayout root with one required AppCompatButton, exposed as
 * button. bind fails fast with the button's resource name when it is absent; otherwise it returns
 * both views.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class LargeButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton button;

  /**
   * There are no null checks here; only bind guarantees that the button was found.
   */
  public LargeButtonBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LargeButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(2131558636, null, false));
  }

  @NonNull
  public static LargeButtonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = 2131362019;
      // A view with this id that is not an AppCompatButton fails the cast before the null check is
      // reached.
      AppCompatButton button = (AppCompatButton) ViewComposeUtils.findViewInChildren(2131362019, rootView);
      if (button == null) {
        break missingId;
      }

      // Reaching this line means the button exists, so the root cast is the only remaining failure
      // point.
      return new LargeButtonBinding((ConstraintLayout) rootView, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
