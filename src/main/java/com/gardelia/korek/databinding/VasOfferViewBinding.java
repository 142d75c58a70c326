/*
 * Wraps an inflated card layout and exposes four children: an activate text view, an image, and
 * subtitle and title text views. inflate builds the tree detached and passes it to bind. bind
 * resolves each child in the order activate, image, subtitle, title, and throws naming the first
 * one missing, so the reported id depends on that order.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.appsflyer.R;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class VasOfferViewBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView activate;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  /**
   * The view passed as caption is stored in the activate field.
   */
  public VasOfferViewBinding(@NonNull CardView rootView, @NonNull TextView caption,
      @NonNull AppCompatImageView image, @NonNull AppCompatTextView subtitle,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.activate = caption;
    this.image = image;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static VasOfferViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so getRoot() still has to be added to a container by the caller.
    View root = inflater.inflate(2131558793, null, false);
    return bind(root);
  }

  @NonNull
  public static VasOfferViewBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // If both image and title are missing, the error names image because it is checked first.
    missingId: {
      id = 2131361885;
      TextView caption = (TextView) ViewComposeUtils.findViewInChildren(2131361885, rootView);
      if (caption == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = (AppCompatImageView) ViewComposeUtils.findViewInChildren(R.id.image, rootView);
      if (image == null) {
        break missingId;
      }

      id = 2131362724;
      AppCompatTextView subtitle = (AppCompatTextView) ViewComposeUtils.findViewInChildren(2131362724, rootView);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = (AppCompatTextView) ViewComposeUtils.findViewInChildren(R.id.title, rootView);
      if (title == null) {
        break missingId;
      }

      // The root must be a CardView, otherwise this cast throws ClassCastException.
      return new VasOfferViewBinding((CardView) rootView, caption, image, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
