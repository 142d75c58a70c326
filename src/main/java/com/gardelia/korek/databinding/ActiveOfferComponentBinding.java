/*
 * Keeps typed references to an active offer card's root and its eight child views so callers can
 * fill and wire them directly. Both inflate overloads inflate a layout resource and pass the
 * result to bind. bind checks the children in a fixed order, from container to rating, and builds
 * the object only when every one is present. If any child is missing, it throws a
 * NullPointerException that names the first missing id. Callers read the public fields, and
 * getRoot returns the outer ConstraintLayout.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gardelia.korek.R;
import com.gardelia.korek.components.rating.RateEditRatingView;

import app.context.ViewComposeUtils;

/**
 * Binding for an active offer card: its picture, title and price, the grid of its items, the
 * renewal switch, the deactivate button and the offer's rating.
 */
public final class ActiveOfferComponentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView price;

  @NonNull
  public final GridLayout itemsGrid;

  @NonNull
  public final SwitchCompat switchRenew;

  @NonNull
  public final AppCompatButton deactivateBtn;

  @NonNull
  public final RateEditRatingView rating;

  public ActiveOfferComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull AppCompatImageView image,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView price,
      @NonNull GridLayout itemsGrid, @NonNull SwitchCompat switchRenew,
      @NonNull AppCompatButton deactivateBtn, @NonNull RateEditRatingView rating) {
    this.rootView = rootView;
    this.container = container;
    this.image = image;
    this.title = title;
    this.price = price;
    this.itemsGrid = itemsGrid;
    this.switchRenew = switchRenew;
    this.deactivateBtn = deactivateBtn;
    this.rating = rating;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActiveOfferComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the XML's layout_ attributes on the root are not turned into
    // LayoutParams; the container that later adds the view supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActiveOfferComponentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false even when it is true, so the view is measured against
    // parent's params but is added through addView below.
    View root = inflater.inflate(2131558429, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActiveOfferComponentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null. For example, if title and price were both absent, the break
    // at title skips the rest, and the message names only title.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewComposeUtils.findViewInChildren(id, rootView);
      if (container == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewComposeUtils.findViewInChildren(id, rootView);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewComposeUtils.findViewInChildren(id, rootView);
      if (title == null) {
        break missingId;
      }

      id = R.id.price;
      AppCompatTextView price = ViewComposeUtils.findViewInChildren(id, rootView);
      if (price == null) {
        break missingId;
      }

      id = R.id.itemsGrid;
      GridLayout itemsGrid = ViewComposeUtils.findViewInChildren(id, rootView);
      if (itemsGrid == null) {
        break missingId;
      }

      id = R.id.switchRenew;
      SwitchCompat switchRenew = ViewComposeUtils.findViewInChildren(id, rootView);
      if (switchRenew == null) {
        break missingId;
      }

      id = R.id.deactivateBtn;
      AppCompatButton deactivateBtn = ViewComposeUtils.findViewInChildren(id, rootView);
      if (deactivateBtn == null) {
        break missingId;
      }

      id = R.id.rating;
      RateEditRatingView rating = ViewComposeUtils.findViewInChildren(id, rootView);
      if (rating == null) {
        break missingId;
      }

      // The outer root and container are different views: the root is the inflated view cast to
      // ConstraintLayout, and container is a child with its own id.
      return new ActiveOfferComponentBinding((ConstraintLayout) rootView, container, image, title,
          price, itemsGrid, switchRenew, deactivateBtn, rating);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message; it
    // throws Resources.NotFoundException if no resource has that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
