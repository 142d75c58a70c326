/*
 * Binds a dropdown text row and keeps both the ConstraintLayout root and its one text view.
 * inflate creates the layout unattached and passes it to bind. bind looks up the text view by id
 * and, if the lookup returns null, throws a NullPointerException naming that resource. Otherwise
 * the found view is kept as textView.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class SpinnerItemTextDropdownBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView textView;

  public SpinnerItemTextDropdownBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerItemTextDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(2131558770, null, false));
  }

  @NonNull
  public static SpinnerItemTextDropdownBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131362421;
      AppCompatTextView textView = (AppCompatTextView) ViewComposeUtils.findChildViewById(id, rootView);
      if (textView == null) {
        break missingId;
      }

      // The root cast happens only after the text view has been found, so a wrong root type shows
      // up as ClassCastException only in layouts that do contain the child.
      return new SpinnerItemTextDropdownBinding((ConstraintLayout) rootView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
