/*
 * Binds a card layout that holds an add icon, a bordered container and a shaped image. bind looks
 * up each required child under the root in a fixed order and stops at the first one not found,
 * reporting its resource name. Only when all three are present does it cast the root to CardView
 * and store the views in final fields.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.appsflyer.R;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class ItemPictureAttachBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AppCompatImageView addBtn;

  @NonNull
  public final ConstraintLayout border;

  @NonNull
  public final ShapeableImageView image;

  /**
   * The parameter icon becomes addBtn and layout becomes border. Nothing is checked here, so only
   * bind guarantees the views are non-null.
   */
  public ItemPictureAttachBinding(@NonNull CardView rootView, @NonNull AppCompatImageView icon,
      @NonNull ConstraintLayout layout, @NonNull ShapeableImageView image) {
    this.rootView = rootView;
    this.addBtn = icon;
    this.border = layout;
    this.image = image;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPictureAttachBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(2131558630, null, false));
  }

  @NonNull
  public static ItemPictureAttachBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = 2131361898;
      // The cast applies to the lookup result, so a view with this id but another class throws
      // ClassCastException rather than reaching the null check.
      AppCompatImageView icon = (AppCompatImageView) ViewComposeUtils.findViewInChildren(2131361898, rootView);
      if (icon == null) {
        break missingId;
      }

      id = 2131361993;
      ConstraintLayout layout = (ConstraintLayout) ViewComposeUtils.findViewInChildren(2131361993, rootView);
      if (layout == null) {
        break missingId;
      }

      id = R.id.image;
      ShapeableImageView image = (ShapeableImageView) ViewComposeUtils.findViewInChildren(R.id.image, rootView);
      if (image == null) {
        break missingId;
      }

      return new ItemPictureAttachBinding((CardView) rootView, icon, layout, image);
    }
    // getResourceName turns the numeric id into its package:type/entry form, which is what the
    // exception message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
