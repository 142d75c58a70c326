/*
 * Binds a best-offer card: a CardView root with a badge text, a ConstraintLayout container, an
 * image, a detail text, a title and an upper LinearLayoutCompat, all exposed as fields. Three
 * entry points inflate the layout. inflate with only an inflater delegates to inflateWithParent
 * with a null parent. inflateWithParent inflates against a parent without attaching the root. The
 * three-argument inflate can add the root to the parent itself. Each ends in bind, which checks
 * six ids in order and throws a NullPointerException naming the first missing one.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.appsflyer.R;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class ItemBestOfferBinding implements ViewBinding {
  public final CardView rootView;

  public final TextView textView;

  public final ConstraintLayout container;

  public final AppCompatImageView image;

  public final AppCompatTextView detailText;

  public final AppCompatTextView title;

  public final LinearLayoutCompat linearLayout;

  /**
   * The parameter order differs from the field order: the root is the sixth argument and the
   * container the seventh, so callers must follow this signature rather than the field list.
   */
  public ItemBestOfferBinding(TextView textView, AppCompatImageView image,
      AppCompatTextView detailText, AppCompatTextView title,
      LinearLayoutCompat linearLayout, CardView rootView, ConstraintLayout container) {
    this.rootView = rootView;
    this.textView = textView;
    this.container = container;
    this.image = image;
    this.detailText = detailText;
    this.title = title;
    this.linearLayout = linearLayout;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemBestOfferBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent) {
    // Passing the parent lets the inflater build LayoutParams for the root from that parent, while
    // false keeps the root detached until the caller adds it.
    return bind(inflater.inflate(2131558626, parent, false));
  }

  @NonNull
  public static ItemBestOfferBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558626, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if bind throws, the parent already holds the new root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBestOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes get no LayoutParams from a container.
    return inflateWithParent(inflater, null);
  }

  @NonNull
  public static ItemBestOfferBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = 2131361885;
      TextView badge = (TextView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (badge == null) {
        break missingId;
      }

      id = 2131361967;
      ConstraintLayout container = (ConstraintLayout) ViewComposeUtils.findViewInChildren(id, rootView);
      if (container == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = (AppCompatImageView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (image == null) {
        break missingId;
      }

      id = 2131362724;
      AppCompatTextView info = (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (info == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (title == null) {
        break missingId;
      }

      id = 2131363136;
      LinearLayoutCompat upper = (LinearLayoutCompat) ViewComposeUtils.findViewInChildren(id, rootView);
      if (upper == null) {
        break missingId;
      }

      return new ItemBestOfferBinding(badge, image, info, title, upper, (CardView) rootView,
          container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
