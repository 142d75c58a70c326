/*
 * Wraps a row layout that holds one SpannableTextView child. inflate expands the layout and passes
 * its root to bind. bind looks up that child under the root and returns a binding exposing both,
 * or throws if the child is absent.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.context.ViewComposeUtils;

import com.appsflyer.R;
import com.gardelia.korek.components.SpannableTextView;

import androidx.viewbinding.ViewBinding;

public final class BillViewAllrowBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final SpannableTextView text;

  public BillViewAllrowBinding(ConstraintLayout rootView, SpannableTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BillViewAllrowBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and attachToRoot is false, so the returned root is detached and gets no
    // layout params from a container.
    return bind(inflater.inflate(2131558459, null, false));
  }

  @NonNull
  public static BillViewAllrowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.text;
      SpannableTextView text = (SpannableTextView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (text == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when the bound view is not a ConstraintLayout.
      return new BillViewAllrowBinding((ConstraintLayout) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
