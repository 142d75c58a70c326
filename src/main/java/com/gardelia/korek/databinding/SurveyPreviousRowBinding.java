/*
 * Binds a card showing a previous survey and keeps its CardView root, a small button and three
 * text views. bind requires eight children in order and stops at the first lookup that returns
 * null, then throws with that id's resource name. Only four of the found views are kept; the
 * others only have to exist. Failures therefore surface at bind time rather than when a field is
 * used.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gardelia.korek.components.KorekSmallButton;
import com.huawei.wisesecurity.ucs.credential.R;

import app.context.ViewComposeUtils;

public final class SurveyPreviousRowBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final KorekSmallButton complete;

  @NonNull
  public final AppCompatTextView textView2;

  @NonNull
  public final TextView completed;

  @NonNull
  public final TextView textView3;

  public SurveyPreviousRowBinding(@NonNull CardView rootView,
      @NonNull KorekSmallButton complete, @NonNull AppCompatTextView textView2,
      @NonNull TextView completed, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.complete = complete;
    this.textView2 = textView2;
    this.completed = completed;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyPreviousRowBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(2131558781, null, false));
  }

  @NonNull
  public static SurveyPreviousRowBinding bind(@NonNull View rootView) {
    // Tracks the id under test so the error names the first missing view in lookup order: action,
    // bottom layout, button, date, id, image, slider container, title.
    int id;
    missingId: {
      // The first id comes from the imported R class, while image and title below use a second R
      // class named in full.
      id = R.id.action;
      ConstraintLayout action = (ConstraintLayout) ViewComposeUtils.findChildViewById(id, rootView);
      if (action == null) {
        break missingId;
      }

      id = 2131362043;
      LinearLayout bottomLayout = (LinearLayout) ViewComposeUtils.findChildViewById(id, rootView);
      if (bottomLayout == null) {
        break missingId;
      }

      id = 2131362085;
      KorekSmallButton button = (KorekSmallButton) ViewComposeUtils.findChildViewById(id, rootView);
      if (button == null) {
        break missingId;
      }

      id = 2131362086;
      AppCompatTextView date = (AppCompatTextView) ViewComposeUtils.findChildViewById(id, rootView);
      if (date == null) {
        break missingId;
      }

      id = 2131362170;
      TextView id_ = (TextView) ViewComposeUtils.findChildViewById(id, rootView);
      if (id_ == null) {
        break missingId;
      }

      id = com.appsflyer.R.id.image;
      AppCompatImageView image = (AppCompatImageView) ViewComposeUtils.findChildViewById(id, rootView);
      if (image == null) {
        break missingId;
      }

      id = 2131362383;
      CardView sliderContainer = (CardView) ViewComposeUtils.findChildViewById(id, rootView);
      if (sliderContainer == null) {
        break missingId;
      }

      id = com.appsflyer.R.id.title;
      TextView title = (TextView) ViewComposeUtils.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      // The arguments map button to complete, date to textView2, the view held in id_ to
      // completed, and title to textView3.
      return new SurveyPreviousRowBinding((CardView) rootView, button, date, id_, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
