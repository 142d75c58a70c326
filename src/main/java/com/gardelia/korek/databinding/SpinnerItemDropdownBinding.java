/*
 * Wraps a dropdown spinner row and exposes only its LinearLayout root. bind checks that the single
 * text child exists and throws a NullPointerException naming its resource if it does not. The
 * child is not kept as a field.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class SpinnerItemDropdownBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public SpinnerItemDropdownBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerItemDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(2131558769, null, false));
  }

  @NonNull
  public static SpinnerItemDropdownBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131362421;
      AppCompatTextView tvSpinnerText = (AppCompatTextView) ViewComposeUtils.findChildViewById(id, rootView);
      if (tvSpinnerText == null) {
        break missingId;
      }

      // This binding accepts only layouts whose root is a LinearLayout; any other root fails this
      // cast with ClassCastException after the child check has passed.
      return new SpinnerItemDropdownBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
