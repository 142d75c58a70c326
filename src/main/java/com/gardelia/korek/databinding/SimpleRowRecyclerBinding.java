/*
 * Checks that a row layout contains a RecyclerView and two text views, then wraps only its
 * ConstraintLayout root and keeps none of the children. Its three checks match those of
 * SimpleGridRecyclerBinding, but it inflates a different layout.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.appsflyer.R;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class SimpleRowRecyclerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public SimpleRowRecyclerBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleRowRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // It is inflated without a parent, so the root is detached and has no parent layout params.
    return bind(inflater.inflate(2131558767, null, false));
  }

  @NonNull
  public static SimpleRowRecyclerBinding bind(@NonNull View rootView) {
    int id = 2131362767;
    // Each failed lookup throws at once and names its own ID through getResourceName.
    if ((RecyclerView) ViewComposeUtils.findViewInChildren(id, rootView) == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.title;
    // The title text view is checked only after the RecyclerView has been found.
    if ((AppCompatTextView) ViewComposeUtils.findViewInChildren(id, rootView) == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = 2131363138;
    if ((AppCompatTextView) ViewComposeUtils.findViewInChildren(id, rootView) == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Callers that need the list or the text views must find them again from getRoot().
    return new SimpleRowRecyclerBinding((ConstraintLayout) rootView);
  }
}
