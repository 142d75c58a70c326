/*
 * Holds typed references to the views of one layout: two radio buttons and a ViewPager2 under a
 * ConstraintLayout root. You can call inflate, which passes the new view tree to bind, or call
 * bind on a tree inflated elsewhere. bind looks up each required child by id and throws before
 * building the object if any is absent. After construction the fields do not change, and getRoot
 * returns the same root that bind received.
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

public final class FragmentSurveyTabBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RadioButton firstButton;

  public final RadioButton secondButton;

  public final ViewPager2 pager;

  public FragmentSurveyTabBinding(ConstraintLayout rootView,
      RadioButton firstButton, RadioButton secondButton,
      ViewPager2 pager) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.pager = pager;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSurveyTabBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent, so layout attributes on the root that need a parent's
    // LayoutParams are not applied, and the caller must add the returned root to a container
    // itself.
    return bind(inflater.inflate(2131558613, null, false));
  }

  @NonNull
  public static FragmentSurveyTabBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = 2131361889;
      RadioButton firstButton = (RadioButton) ViewComposeUtils.findViewInChildren(id, rootView);
      if (firstButton == null) {
        break missingId;
      }

      id = 2131362396;
      RadioButton secondButton = (RadioButton) ViewComposeUtils.findViewInChildren(id, rootView);
      if (secondButton == null) {
        break missingId;
      }

      id = 2131362558;
      // The radio group must be present or bind throws, yet the binding keeps no field for it.
      RadioGroup rgMainContent = (RadioGroup) ViewComposeUtils.findViewInChildren(id, rootView);
      if (rgMainContent == null) {
        break missingId;
      }

      id = 2131363147;
      ViewPager2 pager = (ViewPager2) ViewComposeUtils.findViewInChildren(id, rootView);
      if (pager == null) {
        break missingId;
      }

      return new FragmentSurveyTabBinding((ConstraintLayout) rootView, firstButton, secondButton,
          pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
