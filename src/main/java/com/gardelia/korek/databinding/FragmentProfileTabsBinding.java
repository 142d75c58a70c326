/*
 * Binds a tab screen made of two radio buttons and a ViewPager2. bind checks four ids in order,
 * keeps three views plus the ConstraintLayout root, and only verifies the RadioGroup. The first
 * absent id is reported in a NullPointerException.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class FragmentProfileTabsBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RadioButton firstTabButton;

  public final RadioButton secondTabButton;

  public final ViewPager2 viewPager;

  public FragmentProfileTabsBinding(ConstraintLayout rootView, RadioButton firstTabButton,
      RadioButton secondTabButton, ViewPager2 viewPager) {
    this.rootView = rootView;
    this.firstTabButton = firstTabButton;
    this.secondTabButton = secondTabButton;
    this.viewPager = viewPager;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileTabsBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated tree has no parent and is not attached; bind then validates it.
    return bind(inflater.inflate(2131558600, null, false));
  }

  @NonNull
  public static FragmentProfileTabsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131361889;
      RadioButton firstTabButton =
          (RadioButton) ViewComposeUtils.findViewInChildren(id, rootView);
      if (firstTabButton == null) {
        break missingId;
      }

      id = 2131362396;
      RadioButton secondTabButton =
          (RadioButton) ViewComposeUtils.findViewInChildren(id, rootView);
      if (secondTabButton == null) {
        break missingId;
      }

      // The RadioGroup must exist but is not stored. This class does no wiring between the buttons
      // and viewPager.
      id = 2131362558;
      if ((RadioGroup) ViewComposeUtils.findViewInChildren(id, rootView) == null) {
        break missingId;
      }

      id = 2131363147;
      ViewPager2 viewPager = (ViewPager2) ViewComposeUtils.findViewInChildren(id, rootView);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four lookups succeed.
      return new FragmentProfileTabsBinding((ConstraintLayout) rootView, firstTabButton,
          secondTabButton, viewPager);
    }
    // If only viewPager is missing, id is 2131363147 here and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
