/*
 * Wraps a reward row of the history list with a ConstraintLayout root and date, subtitle, image
 * and title fields. bind requires the same five child ids, with the same view types, as
 * HistoryListItemBinding, so either class can bind a tree that carries them, although each inflate
 * uses its own layout resource. The lookups run in a fixed order, and the first one that returns
 * null ends the block and names that id in a NullPointerException.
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

public final class HistoryListRewardItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final SubDateTextView date;

  public final SubTitleTextView subtitle;

  public final AppCompatImageView image;

  public final TitleTextView title;

  public HistoryListRewardItemBinding(ConstraintLayout rootView,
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
  public static HistoryListRewardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(2131558616, null, false));
  }

  @NonNull
  public static HistoryListRewardItemBinding bind(@NonNull View rootView) {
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
      // The card container is required for a successful bind but has no field, so callers reach it
      // only through the root view.
      CardView itemContainer = (CardView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (itemContainer == null) {
        break missingId;
      }

      id = 2131363035;
      TitleTextView title = (TitleTextView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (title == null) {
        break missingId;
      }

      return new HistoryListRewardItemBinding((ConstraintLayout) rootView, date, subtitle, image,
          title);
    }
    // The id still holds the value of the lookup that failed, and getResourceName resolves it for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
