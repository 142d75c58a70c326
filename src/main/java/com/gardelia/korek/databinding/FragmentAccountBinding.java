/*
 * Holds the FrameLayout root of an inflated layout that has no child views to bind; inflate builds
 * the tree without a parent and passes it to bind.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class FragmentAccountBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public FragmentAccountBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(2131558542, null, false));
  }

  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    // The annotation is not checked at run time, so null is rejected here with a message naming
    // the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentAccountBinding((FrameLayout) rootView);
  }
}
