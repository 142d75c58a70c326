/*
 * Binds a survey free-text card and keeps its CardView root, the custom edit text and the title.
 * bind casts the root, then looks up the edit text, a container and the title in that order. It
 * throws with the first missing id's resource name. The container must exist but is not kept as a
 * field.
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
import com.gardelia.korek.components.SimpleKorekEditText;

import app.context.ViewComposeUtils;

public final class SurveyItemTextBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final SimpleKorekEditText editText;

  @NonNull
  public final AppCompatTextView title;

  public SurveyItemTextBinding(@NonNull CardView rootView, @NonNull SimpleKorekEditText editText,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.editText = editText;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(2131558780, null, false));
  }

  @NonNull
  public static SurveyItemTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      CardView root = (CardView) rootView;

      id = 2131362405;
      // The edit text is checked first, so when it and later children are all missing the
      // exception names the edit text.
      SimpleKorekEditText editText = (SimpleKorekEditText) ViewComposeUtils.findChildViewById(id, rootView);
      if (editText == null) {
        break missingId;
      }

      id = 2131362464;
      LinearLayoutCompat linearLayout6 = (LinearLayoutCompat) ViewComposeUtils.findChildViewById(id, rootView);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = (AppCompatTextView) ViewComposeUtils.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      // The container found under the middle id is not passed on; only editText and title are.
      return new SurveyItemTextBinding(root, editText, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
