/*
 * Binds the announcements dialog layout: a checkbox and its container, a dismiss image, a page
 * indicator, a pager inside a pager layout, and a loader. bind looks up the children in a fixed
 * order and uses the root as the header layout. It throws a NullPointerException naming the first
 * ID it cannot find. inflate creates the layout without a parent and passes it to bind.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.gardelia.korek.components.KorekCheckBox;
import com.gardelia.korek.components.Loader;
import com.zhpan.indicator.IndicatorView;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class DialogAnnouncementsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final KorekCheckBox checkbox;

  @NonNull
  public final LinearLayout checkboxContainer;

  @NonNull
  public final AppCompatImageView dismissButton;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final ConstraintLayout pagerLayout;

  @NonNull
  public final ViewPager2 pagerView;

  @NonNull
  public final Loader loader;

  public DialogAnnouncementsBinding(@NonNull ConstraintLayout rootView,
      @NonNull KorekCheckBox checkbox, @NonNull LinearLayout checkboxContainer,
      @NonNull AppCompatImageView dismissButton, @NonNull ConstraintLayout headerLayout,
      @NonNull IndicatorView indicatorView, @NonNull ConstraintLayout pagerLayout,
      @NonNull ViewPager2 pagerView, @NonNull Loader loader) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.checkboxContainer = checkboxContainer;
    this.dismissButton = dismissButton;
    this.headerLayout = headerLayout;
    this.indicatorView = indicatorView;
    this.pagerLayout = pagerLayout;
    this.pagerView = pagerView;
    this.loader = loader;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAnnouncementsBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(2131558513, null, false));
  }

  @NonNull
  public static DialogAnnouncementsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131362037;
      KorekCheckBox checkbox = ViewComposeUtils.findViewInChildren(2131362037, rootView);
      if (checkbox == null) {
        break missingId;
      }

      id = 2131362038;
      LinearLayout checkboxContainer = ViewComposeUtils.findViewInChildren(2131362038, rootView);
      if (checkboxContainer == null) {
        break missingId;
      }

      id = 2131362067;
      AppCompatImageView dismissButton = ViewComposeUtils.findViewInChildren(2131362067, rootView);
      if (dismissButton == null) {
        break missingId;
      }

      // The root view itself serves as the header layout.
      ConstraintLayout headerLayout = (ConstraintLayout) rootView;

      id = 2131362399;
      IndicatorView indicatorView = ViewComposeUtils.findViewInChildren(2131362399, rootView);
      if (indicatorView == null) {
        break missingId;
      }

      id = 2131362476;
      // This layout must be present for bind to succeed, but it is not stored in the binding.
      ConstraintLayout navigationLayout = ViewComposeUtils.findViewInChildren(2131362476, rootView);
      if (navigationLayout == null) {
        break missingId;
      }

      id = 2131362481;
      ConstraintLayout pagerLayout = ViewComposeUtils.findViewInChildren(2131362481, rootView);
      if (pagerLayout == null) {
        break missingId;
      }

      id = 2131363147;
      ViewPager2 pagerView = ViewComposeUtils.findViewInChildren(2131363147, rootView);
      if (pagerView == null) {
        break missingId;
      }

      // The loader ID comes from the app's own R class, written with its full name.
      id = com.gardelia.korek.R.id.loader;
      Loader loader = ViewComposeUtils.findViewInChildren(com.gardelia.korek.R.id.loader, rootView);
      if (loader == null) {
        break missingId;
      }

      // headerLayout is passed twice, so the rootView and headerLayout fields hold the same
      // object.
      return new DialogAnnouncementsBinding(headerLayout, checkbox, checkboxContainer,
          dismissButton, headerLayout, indicatorView, pagerLayout, pagerView, loader);
    }
    // Example: if the checkbox and its container are found but the dismiss button is not, id is
    // 2131362067 here and that resource is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
