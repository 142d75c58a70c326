/*
 * Binds a survey checkbox card and keeps the CardView root, an inner LinearLayoutCompat and the
 * title. bind looks up three children and stops at the first lookup that returns null, then throws
 * with that id's resource name. The second container has to be present but is not stored. A caller
 * gets either a full binding or an exception.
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

import app.context.ViewComposeUtils;

public final class SurveyItemCheckBoxBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final LinearLayoutCompat linearLayout;

  @NonNull
  public final AppCompatTextView title;

  public SurveyItemCheckBoxBinding(@NonNull CardView rootView,
      @NonNull LinearLayoutCompat linearLayout, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyItemCheckBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(2131558775, null, false));
  }

  @NonNull
  public static SurveyItemCheckBoxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131362039;
      LinearLayoutCompat linearLayout = (LinearLayoutCompat) ViewComposeUtils.findChildViewById(id, rootView);
      if (linearLayout == null) {
        break missingId;
      }

      // The cast comes after the first lookup, so a missing first container reports a missing view
      // even when the root is not a CardView. With that container present, a non-CardView root
      // throws ClassCastException here.
      CardView root = (CardView) rootView;

      id = 2131362464;
      LinearLayoutCompat linearLayout2 = (LinearLayoutCompat) ViewComposeUtils.findChildViewById(id, rootView);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = (AppCompatTextView) ViewComposeUtils.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      // The field linearLayout is the first container; the one found under the second id is only
      // checked.
      return new SurveyItemCheckBoxBinding(root, linearLayout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
