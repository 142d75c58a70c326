/*
 * Binds a list section layout, a ConstraintLayout root holding a RecyclerView and two text views,
 * all kept as fields. Three entry points inflate the layout, with or without a parent for layout
 * params and with optional attachment. All of them end in bind, which throws naming the first
 * required ID not found.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.appsflyer.R;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class SimpleRecyclerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView viewAll;

  public SimpleRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView viewAll) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.viewAll = viewAll;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleRecyclerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent but is attached only by the addView below, and only
    // when attachToParent is true. parent must then be non-null.
    View root = inflater.inflate(2131558764, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Same as inflateWithParent with no parent: the root gets no parent layout params.
   */
  @NonNull
  public static SimpleRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null);
  }

  // Inflates with the given parent's layout params without attaching to it.
  public static SimpleRecyclerBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent) {
    return bind(inflater.inflate(2131558764, parent, false));
  }

  @NonNull
  public static SimpleRecyclerBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves the failing ID for the message below.
    missingId: {
      id = 2131362767;
      RecyclerView recyclerView = (RecyclerView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView titleText = (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363138;
      // The view found here is passed last to the constructor, so it becomes the viewAll field.
      AppCompatTextView subtitleText = (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (subtitleText == null) {
        break missingId;
      }

      // All three children were non-null. The root cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new SimpleRecyclerBinding((ConstraintLayout) rootView, recyclerView, titleText,
          subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
