/*
 * Binds a survey rating card and keeps its CardView root, the low and high labels, the Slider and
 * the title. bind casts the root, then requires five children in order: container, high label, low
 * label, slider, title. The first null lookup ends the bind with a NullPointerException naming
 * that id's resource. The container is checked for presence but not stored.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.appsflyer.R;
import com.google.android.material.slider.Slider;

import app.context.ViewComposeUtils;

public final class SurveyItemRatingBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AppCompatTextView highValue;

  @NonNull
  public final AppCompatTextView lowValue;

  @NonNull
  public final Slider slider;

  @NonNull
  public final AppCompatTextView title;

  public SurveyItemRatingBinding(@NonNull CardView rootView, @NonNull AppCompatTextView highValue,
      @NonNull AppCompatTextView lowValue, @NonNull Slider slider,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.highValue = highValue;
    this.lowValue = lowValue;
    this.slider = slider;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyItemRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(2131558779, null, false));
  }

  @NonNull
  public static SurveyItemRatingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      CardView root = (CardView) rootView;

      id = 2131362464;
      LinearLayoutCompat container = (LinearLayoutCompat) ViewComposeUtils.findChildViewById(id, rootView);
      if (container == null) {
        break missingId;
      }

      // The high label is looked up before the low one, so if both are missing the message names
      // the high label's resource.
      id = 2131362532;
      AppCompatTextView highValue = (AppCompatTextView) ViewComposeUtils.findChildViewById(id, rootView);
      if (highValue == null) {
        break missingId;
      }

      id = 2131362543;
      AppCompatTextView lowValue = (AppCompatTextView) ViewComposeUtils.findChildViewById(id, rootView);
      if (lowValue == null) {
        break missingId;
      }

      // The Slider cast throws ClassCastException if the view found here is of another type.
      id = 2131362736;
      Slider slider = (Slider) ViewComposeUtils.findChildViewById(id, rootView);
      if (slider == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = (AppCompatTextView) ViewComposeUtils.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      // Constructor order is high, low, slider, title, so swapping arguments would swap which
      // label the highValue and lowValue fields point to.
      return new SurveyItemRatingBinding(root, highValue, lowValue, slider, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
