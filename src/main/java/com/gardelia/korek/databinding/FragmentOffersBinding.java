/*
 * Binds a layout whose root is a ConstraintLayout but keeps only that root. bind still requires
 * five children: two radio buttons, a Loader, a RadioGroup and a ViewPager2, checked in that
 * order. It throws a NullPointerException naming the first id whose lookup returns null. None of
 * the five is stored, so callers reach them only by searching the root.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.gardelia.korek.components.Loader;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class FragmentOffersBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public FragmentOffersBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOffersBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated tree has no parent; the caller attaches getRoot() wherever it is needed.
    return bind(inflater.inflate(2131558590, null, false));
  }

  @NonNull
  public static FragmentOffersBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment must come before its lookup, or the exception would name the previous,
    // already found view.
    missingId: {
      id = 2131361889;
      RadioButton copyrightBtn = (RadioButton) ViewComposeUtils.findViewInChildren(2131361889, rootView);
      if (copyrightBtn == null) {
        break missingId;
      }

      id = 2131362396;
      RadioButton termsBtn = (RadioButton) ViewComposeUtils.findViewInChildren(2131362396, rootView);
      if (termsBtn == null) {
        break missingId;
      }

      id = 2131362481;
      Loader loader = (Loader) ViewComposeUtils.findViewInChildren(2131362481, rootView);
      if (loader == null) {
        break missingId;
      }

      id = 2131362558;
      RadioGroup radioGroup = (RadioGroup) ViewComposeUtils.findViewInChildren(2131362558, rootView);
      if (radioGroup == null) {
        break missingId;
      }

      id = 2131363147;
      ViewPager2 viewPager = (ViewPager2) ViewComposeUtils.findViewInChildren(2131363147, rootView);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout,
      // and this happens only after all five child checks have passed.
      return new FragmentOffersBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
