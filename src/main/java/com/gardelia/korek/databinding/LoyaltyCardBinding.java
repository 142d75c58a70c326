/*
 * Checks eight children of a MaterialCardView root in a fixed order and stops with a
 * NullPointerException naming the first absent one; on success it hands six of them to the
 * constructor. The AppCompatTextView looked up as subtitle2 lands in the points field. The last
 * two lookups take their ids from the app's own R class and pass the variable id, so the looked-up
 * id and the reported id cannot drift apart.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

import com.gardelia.korek.R;

/**
 * Exposes title, subtitle, progress, points, the badge and the item icon. textContainer and progressContainer are required
 * but not stored.
 */
public final class LoyaltyCardBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final LinearProgressIndicator progress;

  @NonNull
  public final AppCompatTextView points;

  @NonNull
  public final AppCompatImageView cardBadge;

  @NonNull
  public final AppCompatImageView itemIcon;

  /**
   * Seven parameters, in field order. title and subtitle are both TextView, and cardBadge and
   * itemIcon are both AppCompatImageView, so swapped arguments would still compile.
   */
  public LoyaltyCardBinding(@NonNull MaterialCardView rootView, @NonNull TextView title,
      @NonNull TextView subtitle, @NonNull LinearProgressIndicator progress,
      @NonNull AppCompatTextView points, @NonNull AppCompatImageView cardBadge,
      @NonNull AppCompatImageView itemIcon) {
    this.rootView = rootView;
    this.title = title;
    this.subtitle = subtitle;
    this.progress = progress;
    this.points = points;
    this.cardBadge = cardBadge;
    this.itemIcon = itemIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LoyaltyCardBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(2131558646, null, false));
  }

  @NonNull
  public static LoyaltyCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = 2131361798;
      // Lookup order fixes which view gets reported: with both title and subtitle absent, the
      // error names title.
      TextView title = (TextView) ViewComposeUtils.findViewInChildren(2131361798, rootView);
      if (title == null) {
        break missingId;
      }

      id = 2131361799;
      TextView subtitle = (TextView) ViewComposeUtils.findViewInChildren(2131361799, rootView);
      if (subtitle == null) {
        break missingId;
      }

      id = 2131362111;
      ConstraintLayout textContainer = (ConstraintLayout) ViewComposeUtils.findViewInChildren(2131362111, rootView);
      if (textContainer == null) {
        break missingId;
      }

      id = 2131362465;
      LinearProgressIndicator progress = (LinearProgressIndicator) ViewComposeUtils.findViewInChildren(2131362465, rootView);
      if (progress == null) {
        break missingId;
      }

      id = 2131363006;
      LinearLayout progressContainer = (LinearLayout) ViewComposeUtils.findViewInChildren(2131363006, rootView);
      if (progressContainer == null) {
        break missingId;
      }

      id = 2131363028;
      // subtitle2 is a separate view from subtitle and becomes points in the binding.
      AppCompatTextView subtitle2 = (AppCompatTextView) ViewComposeUtils.findViewInChildren(2131363028, rootView);
      if (subtitle2 == null) {
        break missingId;
      }

      id = R.id.cardBadge;
      // Passing id instead of repeating the constant keeps the lookup and the error message on the
      // same value.
      AppCompatImageView cardBadge = (AppCompatImageView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (cardBadge == null) {
        break missingId;
      }

      id = R.id.itemIcon;
      AppCompatImageView itemIcon = (AppCompatImageView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (itemIcon == null) {
        break missingId;
      }

      // textContainer and progressContainer are discarded here; the MaterialCardView cast on the
      // root is the final check.
      return new LoyaltyCardBinding((MaterialCardView) rootView, title, subtitle, progress,
          subtitle2, cardBadge, itemIcon);
    }
    // getResourceName maps the numeric id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
