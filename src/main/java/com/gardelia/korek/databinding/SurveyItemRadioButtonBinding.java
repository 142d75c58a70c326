/*
 * Binds a survey single-choice card and keeps its CardView root, the RadioGroup and the title.
 * bind casts the root, then requires a container, the radio group and the title in that order. It
 * throws with the first missing id's resource name. Only the group and title become fields; the
 * container is a presence check.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.appsflyer.R;

import app.context.ViewComposeUtils;

public final class SurveyItemRadioButtonBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final AppCompatTextView title;

  public SurveyItemRadioButtonBinding(@NonNull CardView rootView,
      @NonNull RadioGroup radioGroup, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyItemRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(2131558778, null, false));
  }

  @NonNull
  public static SurveyItemRadioButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting first makes a non-CardView root fail with ClassCastException before any child
      // lookup.
      CardView root = (CardView) rootView;

      id = 2131362464;
      LinearLayoutCompat linearLayout5 = (LinearLayoutCompat) ViewComposeUtils.findChildViewById(id, rootView);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = 2131362754;
      // A view under this id that is not a RadioGroup fails the cast with ClassCastException, not
      // the missing-view path.
      RadioGroup radioGroup = (RadioGroup) ViewComposeUtils.findChildViewById(id, rootView);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = (AppCompatTextView) ViewComposeUtils.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      return new SurveyItemRadioButtonBinding(root, radioGroup, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
