/*
 * Binds a label-and-title row under a ConstraintLayout root. inflate creates the row with no
 * parent and passes it to bind. bind requires the label id and then R.id.title to be found as
 * AppCompatTextView instances; otherwise it throws a NullPointerException with the first missing
 * id's resource name.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.appsflyer.R;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class ItemInfoBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatTextView label;

  public final AppCompatTextView title;

  public ItemInfoBinding(ConstraintLayout rootView, AppCompatTextView label,
      AppCompatTextView title) {
    this.rootView = rootView;
    this.label = label;
    this.title = title;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(2131558627, null, false));
  }

  @NonNull
  public static ItemInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = 2131362170;
      // Both fields have the same type, so a layout with the two ids swapped would still bind
      // without error and show each text in the other's place.
      AppCompatTextView label = (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (label == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (title == null) {
        break missingId;
      }

      // This line is reached only after both lookups have returned non-null views.
      return new ItemInfoBinding((ConstraintLayout) rootView, label, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
