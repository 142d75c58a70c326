/*
 * Binds a survey dropdown card and keeps its CardView root, custom spinner and title. bind casts
 * the root, then looks up a container, the spinner and the title in that order. It throws with the
 * resource name of the first id whose lookup returns null. The container only has to be present.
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
import com.gardelia.korek.components.spinner.MySpinner;

import app.context.ViewComposeUtils;

public final class SurveyItemDropdownBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final MySpinner spinner;

  @NonNull
  public final AppCompatTextView title;

  public SurveyItemDropdownBinding(@NonNull CardView rootView, @NonNull MySpinner spinner,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.spinner = spinner;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyItemDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(2131558777, null, false));
  }

  @NonNull
  public static SurveyItemDropdownBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any child is checked, so a wrong root type is reported as
      // ClassCastException ahead of any missing view.
      CardView root = (CardView) rootView;

      id = 2131362464;
      LinearLayoutCompat linearLayout3 = (LinearLayoutCompat) ViewComposeUtils.findChildViewById(id, rootView);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = 2131362917;
      // The cast to MySpinner fails with ClassCastException if a view exists under this id but is
      // of another type.
      MySpinner spinner = (MySpinner) ViewComposeUtils.findChildViewById(id, rootView);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = (AppCompatTextView) ViewComposeUtils.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      return new SurveyItemDropdownBinding(root, spinner, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
