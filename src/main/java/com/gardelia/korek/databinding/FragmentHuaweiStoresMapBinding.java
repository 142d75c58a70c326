/*
 * Binds a layout whose only referenced view is its ConstraintLayout root. inflate builds the tree
 * with no parent, and bind wraps the root after a null check, with no child lookups.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentHuaweiStoresMapBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public FragmentHuaweiStoresMapBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHuaweiStoresMapBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(2131558575, null, false));
  }

  @NonNull
  public static FragmentHuaweiStoresMapBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    return new FragmentHuaweiStoresMapBinding((ConstraintLayout) rootView);
  }
}
