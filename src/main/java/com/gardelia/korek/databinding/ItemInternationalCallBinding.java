/*
 * Binds an international call row: a ConstraintLayout root with a separator image, a label, a
 * card, an SVG image and a text view. bind checks all five ids in order but keeps only the label,
 * the SVG image and the text view; the separator and the card must exist yet have no field. Two
 * inflate overloads feed bind: one inflates without a parent, and one inflates against a parent
 * and may attach the root to it.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.appsflyer.R;
import com.caverock.androidsvg.SVGImageView;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class ItemInternationalCallBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatTextView label;

  public final SVGImageView icon;

  public final AppCompatTextView textView;

  public ItemInternationalCallBinding(ConstraintLayout rootView,
      AppCompatTextView label, SVGImageView icon,
      AppCompatTextView textView) {
    this.rootView = rootView;
    this.label = label;
    this.icon = icon;
    this.textView = textView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInternationalCallBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558628, parent, false);
    if (attachToParent) {
      // addView runs before bind, so a failed bind leaves the new root already added to the
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInternationalCallBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(2131558628, null, false));
  }

  @NonNull
  public static ItemInternationalCallBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = 2131361932;
      AppCompatImageView separator = (AppCompatImageView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (separator == null) {
        break missingId;
      }

      id = 2131362127;
      AppCompatTextView label = (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (label == null) {
        break missingId;
      }

      id = 2131362144;
      CardView parentCard = (CardView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (parentCard == null) {
        break missingId;
      }

      id = R.id.image;
      // The view at R.id.image must be an SVGImageView here, while other bindings cast the same id
      // to AppCompatImageView, so the expected type depends on the layout being bound.
      SVGImageView image = (SVGImageView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (image == null) {
        break missingId;
      }

      id = 2131362588;
      AppCompatTextView textView = (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (textView == null) {
        break missingId;
      }

      // The SVG image found under R.id.image is stored in the icon field.
      return new ItemInternationalCallBinding((ConstraintLayout) rootView, label, image, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
