/*
 * Wraps a layout whose LinearLayout root has no required children, so bind only checks for null
 * and casts.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class SettingsComponentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public SettingsComponentBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(2131558759, null, false));
  }

  @NonNull
  public static SettingsComponentBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null root is rejected here with the parameter name
    // as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException.
    return new SettingsComponentBinding((LinearLayout) rootView);
  }
}
