/*
 * Binds a ConstraintLayout-rooted layout with two radio buttons, a RadioGroup and a ViewPager2,
 * keeping the buttons and the pager in fields. bind checks the four IDs in order and throws with
 * the first missing one's resource name. The group has to exist but is not stored.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.context.ViewComposeUtils;

public final class FragmentHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RadioButton firstRadio;

  @NonNull
  public final RadioButton secondRadio;

  @NonNull
  public final ViewPager2 pager;

  public FragmentHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton firstRadio, @NonNull RadioButton secondRadio,
      @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.firstRadio = firstRadio;
    this.secondRadio = secondRadio;
    this.pager = pager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent and attachToRoot false, the caller must attach getRoot().
    View root = inflater.inflate(2131558573, null, false);
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View view) {
    int id;
    // id is overwritten before every lookup, so the error path names the failed one. A layout
    // missing only the pager passes three checks and reports the pager's ID.
    missingId: {
      id = 2131361889;
      RadioButton firstRadio = (RadioButton) ViewComposeUtils.findViewInChildren(id, view);
      if (firstRadio == null) {
        break missingId;
      }

      id = 2131362396;
      RadioButton secondRadio = (RadioButton) ViewComposeUtils.findViewInChildren(id, view);
      if (secondRadio == null) {
        break missingId;
      }

      id = 2131362558;
      // Presence-only check; the two buttons are found by their own IDs, not through this group.
      RadioGroup toggle = (RadioGroup) ViewComposeUtils.findViewInChildren(id, view);
      if (toggle == null) {
        break missingId;
      }

      id = 2131363147;
      ViewPager2 pager = (ViewPager2) ViewComposeUtils.findViewInChildren(id, view);
      if (pager == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a ConstraintLayout.
      return new FragmentHistoryBinding((ConstraintLayout) view, firstRadio, secondRadio, pager);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
