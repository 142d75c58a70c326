/*
 * Validates a job layout with a ConstraintLayout root by looking up eleven required children in
 * turn: the calender, duration, location, salaries and title containers, plus their text and image
 * views. The first one missing aborts bind with a NullPointerException naming it. Only the root is
 * kept, so callers reach the children through getRoot and their own lookups.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.appsflyer.R;
import com.gardelia.korek.components.CapitalizeTextView;
import com.gardelia.korek.components.TitleTextView;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class JobViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Takes only the root. No child references exist on this binding, so the lookups in bind serve
   * solely as a presence check.
   */
  public JobViewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static JobViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root comes back unattached, and its layout_ attributes are not
    // applied against any parent.
    return bind(inflater.inflate(2131558634, null, false));
  }

  @NonNull
  public static JobViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = 2131362096;
      // Lookups run in declaration order, so when several views are absent the error names the
      // earliest one, starting with calender.
      ConstraintLayout calender = (ConstraintLayout) ViewComposeUtils.findViewInChildren(2131362096, rootView);
      if (calender == null) {
        break missingId;
      }

      id = 2131362156;
      // companyName and titleTxt must be these custom text view classes; a plain TextView with the
      // same id would fail the cast.
      CapitalizeTextView companyName = (CapitalizeTextView) ViewComposeUtils.findViewInChildren(2131362156, rootView);
      if (companyName == null) {
        break missingId;
      }

      id = 2131362172;
      ConstraintLayout durationContainer = (ConstraintLayout) ViewComposeUtils.findViewInChildren(2131362172, rootView);
      if (durationContainer == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) ViewComposeUtils.findViewInChildren(R.id.image, rootView);
      if (image == null) {
        break missingId;
      }

      id = 2131362436;
      ConstraintLayout locationContainer = (ConstraintLayout) ViewComposeUtils.findViewInChildren(2131362436, rootView);
      if (locationContainer == null) {
        break missingId;
      }

      id = 2131362437;
      TextView locationTxt = (TextView) ViewComposeUtils.findViewInChildren(2131362437, rootView);
      if (locationTxt == null) {
        break missingId;
      }

      id = 2131362486;
      ConstraintLayout salariesContainer = (ConstraintLayout) ViewComposeUtils.findViewInChildren(2131362486, rootView);
      if (salariesContainer == null) {
        break missingId;
      }

      id = 2131362488;
      TextView salariesTxt = (TextView) ViewComposeUtils.findViewInChildren(2131362488, rootView);
      if (salariesTxt == null) {
        break missingId;
      }

      id = 2131363030;
      ConstraintLayout title = (ConstraintLayout) ViewComposeUtils.findViewInChildren(2131363030, rootView);
      if (title == null) {
        break missingId;
      }

      id = 2131363031;
      TextView titleLabel = (TextView) ViewComposeUtils.findViewInChildren(2131363031, rootView);
      if (titleLabel == null) {
        break missingId;
      }

      id = 2131363035;
      TitleTextView titleTxt = (TitleTextView) ViewComposeUtils.findViewInChildren(2131363035, rootView);
      if (titleTxt == null) {
        break missingId;
      }

      // The found children are discarded after the checks. The cast to ConstraintLayout comes
      // last, so a wrong root type is reported only once all eleven children are present.
      return new JobViewBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
