/*
 * Gives typed access to the views of one inflated layout whose root is a ConstraintLayout: a
 * label, a consumption text view, an expandable layout, title, subtitle and value texts, an image
 * and a seekbar. Both inflate methods inflate the same layout resource and pass the root to bind.
 * bind looks up each child by ID in a fixed order and builds the binding only when all eight are
 * found. Otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.appsflyer.R;
import com.gardelia.korek.components.ConsumptionTextView;
import com.gardelia.korek.components.ExpandableLayout;
import com.gardelia.korek.components.KorekSeekbar;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class ConsumptionViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView addBtn;

  @NonNull
  public final ConsumptionTextView consumption;

  @NonNull
  public final ExpandableLayout expandableLayout;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final KorekSeekbar progress;

  @NonNull
  public final AppCompatTextView subtitleTextView;

  @NonNull
  public final AppCompatTextView valueTextView;

  /**
   * Fields are filled by position, and several parameter names differ from their fields:
   * bottomLabel goes into addBtn, headTextView into titleTextView and topLabel into valueTextView.
   */
  public ConsumptionViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bottomLabel,
      @NonNull ConsumptionTextView consTextView, @NonNull ExpandableLayout expandableLayout,
      @NonNull AppCompatTextView headTextView, @NonNull AppCompatImageView image,
      @NonNull KorekSeekbar mainSeekbar, @NonNull AppCompatTextView subHeadTextView,
      @NonNull AppCompatTextView topLabel) {
    this.rootView = rootView;
    this.addBtn = bottomLabel;
    this.consumption = consTextView;
    this.expandableLayout = expandableLayout;
    this.titleTextView = headTextView;
    this.imageView = image;
    this.progress = mainSeekbar;
    this.subtitleTextView = subHeadTextView;
    this.valueTextView = topLabel;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * The parent is given to the inflater with attach set to false, so the root gets layout params
   * from the parent without being added. It is then added by hand when attachToParent is true,
   * which means parent must be non-null in that case. bind runs after the add.
   */
  @NonNull
  public static ConsumptionViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558490, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsumptionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-derived layout params and stays detached.
    return bind(inflater.inflate(2131558490, null, false));
  }

  @NonNull
  public static ConsumptionViewBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so it still holds the failed ID when control breaks out of the
    // labelled block.
    int id;
    missingId: {
      id = 2131361898;
      TextView bottomLabel = ViewComposeUtils.findViewInChildren(2131361898, rootView);
      if (bottomLabel == null) {
        break missingId;
      }

      id = 2131362098;
      ConsumptionTextView consTextView = ViewComposeUtils.findViewInChildren(2131362098, rootView);
      if (consTextView == null) {
        break missingId;
      }

      id = 2131362262;
      ExpandableLayout expandableLayout = ViewComposeUtils.findViewInChildren(2131362262, rootView);
      if (expandableLayout == null) {
        break missingId;
      }

      id = 2131362266;
      AppCompatTextView headTextView = ViewComposeUtils.findViewInChildren(2131362266, rootView);
      if (headTextView == null) {
        break missingId;
      }

      // The image and title IDs come from the imported R class rather than literals, so the
      // layout's views must carry those same values.
      id = R.id.image;
      AppCompatImageView image = ViewComposeUtils.findViewInChildren(R.id.image, rootView);
      if (image == null) {
        break missingId;
      }

      id = 2131362736;
      KorekSeekbar mainSeekbar = ViewComposeUtils.findViewInChildren(2131362736, rootView);
      if (mainSeekbar == null) {
        break missingId;
      }

      id = 2131362955;
      AppCompatTextView subHeadTextView = ViewComposeUtils.findViewInChildren(2131362955, rootView);
      if (subHeadTextView == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView topLabel = ViewComposeUtils.findViewInChildren(R.id.title, rootView);
      if (topLabel == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ConsumptionViewBinding((ConstraintLayout) rootView, bottomLabel, consTextView,
          expandableLayout, headTextView, image, mainSeekbar, subHeadTextView, topLabel);
    }
    // Example: if the first four lookups succeed and the image lookup returns null, id equals
    // R.id.image here and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
