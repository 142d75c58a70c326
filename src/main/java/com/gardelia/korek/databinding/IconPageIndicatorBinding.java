/*
 * Holds the icon and title of a page indicator entry laid out in a LinearLayout. inflate passes a
 * parentless inflation to bind. bind requires R.id.icon and then R.id.title to resolve to
 * AppCompat image and text views, and throws a NullPointerException naming whichever is absent
 * first.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.appsflyer.R;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class IconPageIndicatorBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppCompatImageView icon;

  public final AppCompatTextView title;

  public IconPageIndicatorBinding(LinearLayout rootView,
      AppCompatImageView icon, AppCompatTextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static IconPageIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(2131558622, null, false));
  }

  @NonNull
  public static IconPageIndicatorBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.icon;
      // If the view at this id is not an AppCompatImageView, this line throws a ClassCastException
      // rather than the missing-view exception.
      AppCompatImageView icon = (AppCompatImageView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (title == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast fails after both children have been
      // found.
      return new IconPageIndicatorBinding((LinearLayout) rootView, icon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
