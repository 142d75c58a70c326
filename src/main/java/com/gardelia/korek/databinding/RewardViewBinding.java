/*
 * Connects a reward card layout, rooted at a CardView, to four of its child views held in final
 * fields. inflate builds the layout detached and passes the root to bind. bind looks up five IDs
 * in a fixed order, then either returns a binding or throws naming the first ID it could not find.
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
import com.gardelia.korek.components.SubTitleTextView;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class RewardViewBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AppCompatTextView activate;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final SubTitleTextView subtitle;

  public RewardViewBinding(@NonNull CardView rootView, @NonNull AppCompatTextView activate,
      @NonNull AppCompatImageView image, @NonNull TextView descriptionText,
      @NonNull SubTitleTextView subtitle) {
    this.rootView = rootView;
    this.activate = activate;
    this.image = image;
    this.descriptionText = descriptionText;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the root gets no layout params from a container and is not attached,
    // so the caller must add it.
    return bind(inflater.inflate(2131558751, null, false));
  }

  @NonNull
  public static RewardViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the failing ID for the message
    // below.
    missingId: {
      id = 2131361885;
      AppCompatTextView titleText = (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362146;
      // This is a presence check only, and the CardView found here is not kept.
      if ((CardView) ViewComposeUtils.findViewInChildren(id, rootView) == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView iconImage = (AppCompatImageView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131362704;
      TextView descriptionText = (TextView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.title;
      SubTitleTextView subtitle = (SubTitleTextView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (subtitle == null) {
        break missingId;
      }

      // The lookup result named titleText becomes the activate field. Casting the root throws
      // ClassCastException if it is not a CardView.
      return new RewardViewBinding((CardView) rootView, titleText, iconImage, descriptionText,
          subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
