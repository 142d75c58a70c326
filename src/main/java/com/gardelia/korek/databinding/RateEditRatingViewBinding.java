/*
 * Binds a rating-edit layout with a LinearLayout root. It keeps a container, two image views and
 * two text views. bind looks them up in constructor order and passes them on positionally. A
 * missing view raises a NullPointerException naming its resource.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.karumi.dexter.R;

import app.context.ViewComposeUtils;

public final class RateEditRatingViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final AppCompatImageView editBtn;

  @NonNull
  public final AppCompatTextView rateOffer;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView labelText;

  /**
   * Parameter names differ from the fields they fill: nextIcon goes to editBtn, title to
   * rateOffer, image to icon, and value to labelText. Argument order therefore decides which view
   * each field gets.
   */
  public RateEditRatingViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat container, @NonNull AppCompatImageView nextIcon,
      @NonNull AppCompatTextView title, @NonNull AppCompatImageView image,
      @NonNull AppCompatTextView value) {
    this.rootView = rootView;
    this.container = container;
    this.editBtn = nextIcon;
    this.rateOffer = title;
    this.icon = image;
    this.labelText = value;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RateEditRatingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(2131558748, null, false));
  }

  @NonNull
  public static RateEditRatingViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before looking up its view, so the exception names the first absent child.
    // The lookup of the container comes first.
    missingId: {
      id = R.id.container;
      LinearLayoutCompat container = ViewComposeUtils.findViewInChildren(id, rootView);
      if (container == null) {
        break missingId;
      }

      id = 2131362225;
      AppCompatImageView nextIcon = ViewComposeUtils.findViewInChildren(id, rootView);
      if (nextIcon == null) {
        break missingId;
      }

      id = 2131362230;
      AppCompatTextView title = ViewComposeUtils.findViewInChildren(id, rootView);
      if (title == null) {
        break missingId;
      }

      id = com.appsflyer.R.id.icon;
      AppCompatImageView image = ViewComposeUtils.findViewInChildren(id, rootView);
      if (image == null) {
        break missingId;
      }

      id = 2131362749;
      AppCompatTextView value = ViewComposeUtils.findViewInChildren(id, rootView);
      if (value == null) {
        break missingId;
      }

      // The arguments follow the constructor's positional order. Swapping two of the same type,
      // such as the two image views or the two text views, would still compile but bind the wrong
      // views.
      return new RateEditRatingViewBinding((LinearLayout) rootView, container, nextIcon, title,
          image, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
