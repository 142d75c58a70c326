/*
 * Binds a progress item layout that exposes only its root ConstraintLayout. No children are looked
 * up, so bind only checks for null and casts.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ProgressbarItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ProgressbarItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressbarItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added with addView when requested. attachToParent
    // set to true needs a non-null parent.
    View root = inflater.inflate(2131558741, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressbarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(2131558741, null, false));
  }

  @NonNull
  public static ProgressbarItemBinding bind(@NonNull View rootView) {
    // Fails fast with a message naming the parameter, before the cast could fail on null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ProgressbarItemBinding((ConstraintLayout) rootView);
  }
}
