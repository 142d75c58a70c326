/*
 * Binds a layout whose root is itself a TextView; bind passes that same object as both rootView
 * and text.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class LoanItemBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView text;

  public LoanItemBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LoanItemBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(2131558644, null, false));
  }

  @NonNull
  public static LoanItemBinding bind(@NonNull View rootView) {
    // This explicit check gives a null root a named NullPointerException; the casts below would
    // otherwise let null through to the constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView text = (TextView) rootView;

    return new LoanItemBinding((TextView) rootView, text);
  }
}
