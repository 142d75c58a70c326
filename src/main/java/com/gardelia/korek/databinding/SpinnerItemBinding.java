/*
 * Wraps a spinner item layout and exposes only its ConstraintLayout root. bind still requires one
 * text child and throws a NullPointerException naming that resource when the lookup returns null.
 * A layout without the child therefore fails when it is bound, not later.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class SpinnerItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public SpinnerItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, inflate returns the new root itself, detached,
    // which is the view bind expects.
    return bind(inflater.inflate(2131558768, null, false));
  }

  @NonNull
  public static SpinnerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131362421;
      AppCompatTextView tvSpinnerText = (AppCompatTextView) ViewComposeUtils.findChildViewById(id, rootView);
      if (tvSpinnerText == null) {
        break missingId;
      }

      return new SpinnerItemBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
