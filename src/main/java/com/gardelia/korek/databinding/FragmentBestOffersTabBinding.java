/*
 * Confirms that an inflated ConstraintLayout tree holds two RadioButtons, a RadioGroup and a
 * ViewPager2, then wraps only the root. inflate builds the tree detached from any parent and
 * passes it to bind, which throws naming the first missing child.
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

public final class FragmentBestOffersTabBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public FragmentBestOffersTabBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * With no parent passed, the root gets no layout parameters from a container and is not attached
   * to one.
   */
  @NonNull
  public static FragmentBestOffersTabBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(2131558550, null, false));
  }

  @NonNull
  public static FragmentBestOffersTabBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = 2131361970;
      RadioButton bestOffersRadio = (RadioButton) ViewComposeUtils.findChildViewById(id, rootView);
      if (bestOffersRadio == null) {
        break missingId;
      }

      id = 2131362549;
      RadioButton packagesRadio = (RadioButton) ViewComposeUtils.findChildViewById(id, rootView);
      if (packagesRadio == null) {
        break missingId;
      }

      id = 2131362558;
      RadioGroup radioGroup = (RadioGroup) ViewComposeUtils.findChildViewById(id, rootView);
      if (radioGroup == null) {
        break missingId;
      }

      // The pager is the last requirement; once it is found, construction can still fail only on a
      // root that is not a ConstraintLayout.
      id = 2131363147;
      ViewPager2 viewPager = (ViewPager2) ViewComposeUtils.findChildViewById(id, rootView);
      if (viewPager == null) {
        break missingId;
      }

      // Only the root is stored; the four checked views are not kept by the binding.
      return new FragmentBestOffersTabBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
