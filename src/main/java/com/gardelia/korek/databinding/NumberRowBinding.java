/*
 * Binds a selectable row layout rooted at a ConstraintLayout to a description text, a number text
 * and a RadioButton. bind checks these three ids in order, and the first one absent ends the call
 * with a NullPointerException naming it. inflate feeds a parentless inflated layout into bind.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gardelia.korek.components.DescriptionTextView;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class NumberRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DescriptionTextView description;

  @NonNull
  public final AppCompatTextView number;

  @NonNull
  public final RadioButton select;

  /**
   * The argument order matches the lookup order in bind: description, number, select.
   */
  public NumberRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull DescriptionTextView description, @NonNull AppCompatTextView number,
      @NonNull RadioButton select) {
    this.rootView = rootView;
    this.description = description;
    this.number = number;
    this.select = select;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NumberRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks here and skips the constructor. If both the description and the
    // number ids were absent, only the description id would be reported.
    missingId: {
      id = 2131362629;
      DescriptionTextView description = ViewComposeUtils.findViewInChildren(2131362629, rootView);
      if (description == null) {
        break missingId;
      }

      id = 2131362724;
      AppCompatTextView number = ViewComposeUtils.findViewInChildren(2131362724, rootView);
      if (number == null) {
        break missingId;
      }

      id = 2131362755;
      RadioButton select = ViewComposeUtils.findViewInChildren(2131362755, rootView);
      if (select == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all three
      // lookups have passed.
      return new NumberRowBinding((ConstraintLayout) rootView, description, number, select);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static NumberRowBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated row is not attached to any parent.
    return bind(inflater.inflate(2131558720, null, false));
  }
}
