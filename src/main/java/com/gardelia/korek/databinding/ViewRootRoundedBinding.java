/*
 * Wraps an inflated layout whose root is a LinearLayout and has no child views to resolve. bind
 * checks only that the root is non-null and then casts it.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class ViewRootRoundedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ViewRootRoundedBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRootRoundedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so nothing is attached.
    View root = inflater.inflate(2131558795, null, false);
    return bind(root);
  }

  @NonNull
  public static ViewRootRoundedBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    return new ViewRootRoundedBinding((LinearLayout) rootView);
  }

}
