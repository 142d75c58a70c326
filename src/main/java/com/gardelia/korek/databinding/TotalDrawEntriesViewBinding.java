/*
 * Wraps an inflated layout whose root is a ConstraintLayout and exposes its totalEntries text
 * view. inflate builds the tree detached and passes it to bind. bind checks two ids in order and
 * throws on the first one that does not resolve.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class TotalDrawEntriesViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView totalEntries;

  public TotalDrawEntriesViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView totalEntries) {
    this.rootView = rootView;
    this.totalEntries = totalEntries;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TotalDrawEntriesViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so nothing is attached yet and the caller places getRoot().
    View root = inflater.inflate(2131558785, null, false);
    return bind(root);
  }

  @NonNull
  public static TotalDrawEntriesViewBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = 2131363067;
      AppCompatTextView totalEntries = (AppCompatTextView) ViewComposeUtils.findViewInChildren(2131363067, rootView);
      if (totalEntries == null) {
        break missingId;
      }

      // This second id must also resolve, though only totalEntries is passed to the constructor.
      id = 2131363068;
      AppCompatTextView totalEntriesLabel = (AppCompatTextView) ViewComposeUtils.findViewInChildren(2131363068, rootView);
      if (totalEntriesLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a ConstraintLayout.
      return new TotalDrawEntriesViewBinding((ConstraintLayout) rootView, totalEntries);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
