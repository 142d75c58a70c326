/*
 * Wraps a history list row: a ConstraintLayout root with date, subtitle, image and title views of
 * the app's own text view types. bind visits five ids in a fixed order and stops at the first one
 * whose lookup returns null, so the exception names the earliest missing view in that order. For
 * example, if both the subtitle and the title are absent, only the subtitle id is reported.
 * inflate inflates the row without a parent and delegates to bind.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.appsflyer.R;
import com.gardelia.korek.components.SubDateTextView;
import com.gardelia.korek.components.SubTitleTextView;
import com.gardelia.korek.components.TitleTextView;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class HistoryListItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final SubDateTextView date;

  public final SubTitleTextView subtitle;

  public final AppCompatImageView image;

  public final TitleTextView title;

  public HistoryListItemBinding(ConstraintLayout rootView,
      SubDateTextView date, SubTitleTextView subtitle,
      AppCompatImageView image, TitleTextView title) {
    this.rootView = rootView;
    this.date = date;
    this.subtitle = subtitle;
    this.image = image;
    this.title = title;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(2131558615, null, false));
  }

  @NonNull
  public static HistoryListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = 2131362156;
      SubDateTextView date = (SubDateTextView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (date == null) {
        break missingId;
      }

      id = 2131362172;
      SubTitleTextView subtitle = (SubTitleTextView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = (AppCompatImageView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (image == null) {
        break missingId;
      }

      id = 2131362383;
      // The card container must be found for bind to succeed, but the binding stores no field for
      // it.
      CardView itemContainer = (CardView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (itemContainer == null) {
        break missingId;
      }

      id = 2131363035;
      TitleTextView title = (TitleTextView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (title == null) {
        break missingId;
      }

      // The root cast comes last, so a wrongly typed root surfaces as a ClassCastException only
      // after every child id has been found.
      return new HistoryListItemBinding((ConstraintLayout) rootView, date, subtitle, image, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
