/*
 * Binds a survey detail card and keeps its CardView root plus two text views, text and title. bind
 * casts the root first, then requires three children in order: text, a LinearLayoutCompat list and
 * title. The first null lookup ends the bind with a NullPointerException naming that resource. The
 * list must exist but is not kept.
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

public final class SurveyItemDetailBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public final AppCompatTextView title;

  public SurveyItemDetailBinding(@NonNull CardView rootView, @NonNull AppCompatTextView text,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(2131558776, null, false));
  }

  @NonNull
  public static SurveyItemDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting before any lookup means a root that is not a CardView fails with
      // ClassCastException even if no child is missing.
      CardView root = (CardView) rootView;

      id = 2131362170;
      AppCompatTextView text = (AppCompatTextView) ViewComposeUtils.findChildViewById(id, rootView);
      if (text == null) {
        break missingId;
      }

      id = 2131362464;
      // Required only as a presence check; a layout without this container cannot be bound even
      // though the binding has no field for it.
      LinearLayoutCompat titleList = (LinearLayoutCompat) ViewComposeUtils.findChildViewById(id, rootView);
      if (titleList == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = (AppCompatTextView) ViewComposeUtils.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      return new SurveyItemDetailBinding(root, text, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
