/*
 * Validates a FrameLayout root that holds a pointer image and a PielView wheel, checking them in
 * that order, and keeps only the root. bind throws a NullPointerException with the resource name
 * of whichever one is missing first.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.gardelia.korek.components.lucky_wheel.PielView;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class LuckyWheelLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Neither pointer nor wheel is reachable through this binding; only the FrameLayout root is
   * stored.
   */
  public LuckyWheelLayoutBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LuckyWheelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(2131558647, null, false));
  }

  @NonNull
  public static LuckyWheelLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = 2131362137;
      AppCompatImageView pointer = (AppCompatImageView) ViewComposeUtils.findViewInChildren(2131362137, rootView);
      if (pointer == null) {
        break missingId;
      }

      id = 2131362697;
      // wheel must be a PielView or a subclass of it; any other view class under this id fails the
      // cast.
      PielView wheel = (PielView) ViewComposeUtils.findViewInChildren(2131362697, rootView);
      if (wheel == null) {
        break missingId;
      }

      // The root cast comes after both checks, so a non-FrameLayout root passes the lookups and
      // only fails here.
      return new LuckyWheelLayoutBinding((FrameLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
