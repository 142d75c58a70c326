/*
 * Binds a layout rooted in a LinearLayout and exposes only the root. bind requires two
 * LinearLayout children with fixed IDs to be present, checking them in order. It throws a
 * NullPointerException naming the first one missing. inflate builds the layout without a parent
 * and delegates to bind.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class DialogChooseAppBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public DialogChooseAppBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseAppBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(2131558514, null, false));
  }

  @NonNull
  public static DialogChooseAppBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups only decide whether a binding is built; neither child is stored.
      id = 2131362498;
      LinearLayout notNow = ViewComposeUtils.findViewInChildren(2131362498, rootView);
      if (notNow == null) {
        break missingId;
      }

      id = 2131362499;
      LinearLayout openInApp = ViewComposeUtils.findViewInChildren(2131362499, rootView);
      if (openInApp == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws.
      return new DialogChooseAppBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
