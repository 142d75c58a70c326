/*
 * Binds the language selector row to the text view that shows the chosen language. This is the
 * only binding here with a single inflate method, which takes no parent, and with getRoot typed as
 * LinearLayout. bind fails with the missing view's resource name when languageText is absent.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;
import com.gardelia.korek.R;

/**
 * Binding for the welcome screen's language selector: a row showing the chosen language's name.
 */
public final class LanguageLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView languageText;

  public LanguageLayoutBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView languageText) {
    this.rootView = rootView;
    this.languageText = languageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the layout_ attributes on the XML root are not applied until a
    // container adds the row.
    return bind(inflater.inflate(R.layout.language_layout, null, false));
  }

  @NonNull
  public static LanguageLayoutBinding bind(@NonNull View rootView) {
    int id = R.id.languageText;
    AppCompatTextView languageText = (AppCompatTextView) ViewComposeUtils.findViewInChildren(R.id.languageText, rootView);
    if (languageText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new LanguageLayoutBinding((LinearLayout) rootView, languageText);
  }
}
