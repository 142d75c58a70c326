/*
 * Wraps an inflated perk card layout and keeps typed references to seven of its views, so callers
 * do not repeat lookups. Each inflate overload inflates the same layout without attaching it and
 * passes the root to bind. bind checks every required child and either builds the binding or
 * throws. The fields are final and set once, so a binding always reflects the views found at bind
 * time.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.appsflyer.R;

import app.context.ViewComposeUtils;

public final class PerkViewBinding implements ViewBinding {
  @NonNull
  public final CardView root;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final LinearLayoutCompat footer;

  public PerkViewBinding(@NonNull CardView rootView, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatImageView image, @NonNull AppCompatTextView subtitleText,
      @NonNull ConstraintLayout container, @NonNull AppCompatTextView valueText,
      @NonNull LinearLayoutCompat footer) {
    this.root = rootView;
    this.titleText = titleText;
    this.image = image;
    this.subtitleText = subtitleText;
    this.container = container;
    this.valueText = valueText;
    this.footer = footer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static PerkViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the two-argument overload with no parent, so no parent supplies layout
    // params for the inflated root.
    return inflate(inflater, null);
  }

  @NonNull
  public static PerkViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
    return bind(inflater.inflate(2131558737, parent, false));
  }

  @NonNull
  public static PerkViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. Attaching happens through addView below, so
    // when attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(2131558737, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PerkViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id naming the first
    // missing view. For example, if the title text is absent, the card check passes, id is set to
    // the title ID, the lookup returns null, and the message names that resource.
    missingId: {
      id = 2131362146;
      CardView card = ViewComposeUtils.findViewInChildren(id, rootView);
      if (card == null) {
        break missingId;
      }

      id = 2131362180;
      AppCompatTextView titleText = ViewComposeUtils.findViewInChildren(id, rootView);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewComposeUtils.findViewInChildren(id, rootView);
      if (image == null) {
        break missingId;
      }

      id = 2131362687;
      AppCompatTextView subtitleText = ViewComposeUtils.findViewInChildren(id, rootView);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131362688;
      ConstraintLayout container = ViewComposeUtils.findViewInChildren(id, rootView);
      if (container == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView valueText = ViewComposeUtils.findViewInChildren(id, rootView);
      if (valueText == null) {
        break missingId;
      }

      id = 2131363136;
      LinearLayoutCompat footer = ViewComposeUtils.findViewInChildren(id, rootView);
      if (footer == null) {
        break missingId;
      }

      // The binding's root is rootView itself, cast to CardView, which throws ClassCastException
      // if the inflated root is another type.
      return new PerkViewBinding((CardView) rootView, titleText, image, subtitleText, container,
          valueText, footer);
    }
    // getResourceName turns the numeric ID into its resource name, so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
