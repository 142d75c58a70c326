/*
 * Gives typed access to the views of one item layout: a badge, an id label, an image, a time label
 * and a title, all under a ConstraintLayout root. inflate builds the layout without attaching it
 * to a parent and passes the result to bind. bind looks up each child by resource id in a fixed
 * order and stops at the first lookup that returns null. If all five are found it returns the
 * binding; otherwise it throws with the resource name of the id that failed.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.appsflyer.R;

import app.context.ViewComposeUtils;

public final class FenvatixItemViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView badge;

  @NonNull
  public final AppCompatTextView id;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView time;

  @NonNull
  public final AppCompatTextView title;

  public FenvatixItemViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView badge,
      @NonNull AppCompatTextView id, @NonNull AppCompatImageView image,
      @NonNull AppCompatTextView time, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.badge = badge;
    this.id = id;
    this.image = image;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FenvatixItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(2131558772, null, false));
  }

  @NonNull
  public static FenvatixItemViewBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still names the view that was
    // not found. Because the checks run badge, id, image, time, title, only the first gap is
    // reported.
    int id;
    missingId: {
      id = 2131362022;
      TextView badge = (TextView) ViewComposeUtils.findChildViewById(id, rootView);
      if (badge == null) {
        break missingId;
      }

      id = 2131362170;
      AppCompatTextView id_ = (AppCompatTextView) ViewComposeUtils.findChildViewById(id, rootView);
      if (id_ == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = (AppCompatImageView) ViewComposeUtils.findChildViewById(id, rootView);
      if (image == null) {
        break missingId;
      }

      id = 2131362724;
      AppCompatTextView time = (AppCompatTextView) ViewComposeUtils.findChildViewById(id, rootView);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = (AppCompatTextView) ViewComposeUtils.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException here instead of a missing-view error.
      return new FenvatixItemViewBinding((ConstraintLayout) rootView, badge, id_, image, time,
          title);
    }
    // getResourceName throws Resources.NotFoundException if the id has no resource, so that
    // exception can replace the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
