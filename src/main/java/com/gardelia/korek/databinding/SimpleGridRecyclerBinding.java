/*
 * Validates a layout holding a RecyclerView and two text views but keeps none of them, so the
 * binding exposes only its ConstraintLayout root. bind checks the three IDs in order and throws at
 * the first one missing.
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

public final class SimpleGridRecyclerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public SimpleGridRecyclerBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleGridRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(2131558763, null, false));
  }

  @NonNull
  public static SimpleGridRecyclerBinding bind(@NonNull View rootView) {
    int id = 2131362767;
    // Each check throws immediately with the resource name of its own ID.
    if ((RecyclerView) ViewComposeUtils.findViewInChildren(id, rootView) == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.title;
    if ((AppCompatTextView) ViewComposeUtils.findViewInChildren(id, rootView) == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // These are the same three IDs, checked in the same order, as in SimpleRecyclerBinding, which
    // keeps the views in fields.
    id = 2131363138;
    if ((AppCompatTextView) ViewComposeUtils.findViewInChildren(id, rootView) == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // This is reached only when all three lookups succeed, and the root cast then throws if the
    // root is not a ConstraintLayout.
    return new SimpleGridRecyclerBinding((ConstraintLayout) rootView);
  }
}
