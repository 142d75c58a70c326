/*
 * Wraps an inflated layout whose root is a LinearLayoutCompat and holds no child references, so
 * bind only checks the root for null and casts it.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;

public final class ItemOfferViewAllBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  public ItemOfferViewAllBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfferViewAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent and attachToRoot false returns the layout's own root,
    // unattached, ready for bind.
    return bind(inflater.inflate(2131558629, null, false));
  }

  @NonNull
  public static ItemOfferViewAllBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails this cast with a ClassCastException.
    return new ItemOfferViewAllBinding((LinearLayoutCompat) rootView);
  }
}
