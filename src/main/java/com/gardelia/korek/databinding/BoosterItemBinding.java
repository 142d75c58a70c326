/*
 * Binds a selectable item layout: a ConstraintLayout root with a RadioButton and a title text
 * view. bind finds both, throwing on the first that is absent, and the binding exposes them with
 * the root.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.context.ViewComposeUtils;

import com.appsflyer.R;

import androidx.viewbinding.ViewBinding;

public final class BoosterItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RadioButton button;

  public final AppCompatTextView title;

  public BoosterItemBinding(ConstraintLayout rootView, RadioButton button,
      AppCompatTextView title) {
    this.rootView = rootView;
    this.button = button;
    this.title = title;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BoosterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(2131558464, null, false));
  }

  @NonNull
  public static BoosterItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      // The RadioButton is checked before the title, so if both are absent the radio button's ID
      // appears in the message.
      id = 2131362753;
      RadioButton button = (RadioButton) ViewComposeUtils.findViewInChildren(id, rootView);
      if (button == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (title == null) {
        break missingId;
      }

      // Every looked-up child is stored here. The root cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new BoosterItemBinding((ConstraintLayout) rootView, button, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
