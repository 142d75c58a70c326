/*
 * Wraps a layout whose root is a ScrollView, exposing a Loader, a KorekButton, a
 * SimpleKorekEditText and a text view. bind walks seven child ids in order and records each id
 * before its lookup. The exception thrown on the first null result therefore names that id. Three
 * views must be present but are discarded once found: a country code text, a DescriptionTextView
 * and a title.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.appsflyer.R;
import com.gardelia.korek.components.DescriptionTextView;
import com.gardelia.korek.components.KorekButton;
import com.gardelia.korek.components.Loader;
import com.gardelia.korek.components.SimpleKorekEditText;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class FragmentPayConfirmScratchcardBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final Loader loader;

  @NonNull
  public final KorekButton submitButton;

  @NonNull
  public final SimpleKorekEditText scratchCardET;

  /**
   * bind fills this with the view it looks up as payMeMsisdnText.
   */
  @NonNull
  public final AppCompatTextView messageText;

  public FragmentPayConfirmScratchcardBinding(@NonNull ScrollView rootView, @NonNull Loader loader,
      @NonNull KorekButton submitButton, @NonNull SimpleKorekEditText scratchCardET,
      @NonNull AppCompatTextView messageText) {
    this.rootView = rootView;
    this.loader = loader;
    this.submitButton = submitButton;
    this.scratchCardET = scratchCardET;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayConfirmScratchcardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned ScrollView root stays detached until the caller
    // adds it.
    return bind(inflater.inflate(2131558592, null, false));
  }

  @NonNull
  public static FragmentPayConfirmScratchcardBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block early via break skips the return and reaches the throw below, with id
    // still holding the failed lookup.
    missingId: {
      id = 2131362170;
      AppCompatTextView countryCodeTextView = (AppCompatTextView) ViewComposeUtils.findViewInChildren(2131362170, rootView);
      if (countryCodeTextView == null) {
        break missingId;
      }

      id = 2131362481;
      Loader loader = (Loader) ViewComposeUtils.findViewInChildren(2131362481, rootView);
      if (loader == null) {
        break missingId;
      }

      id = 2131362612;
      KorekButton submitButton = (KorekButton) ViewComposeUtils.findViewInChildren(2131362612, rootView);
      if (submitButton == null) {
        break missingId;
      }

      id = 2131362826;
      SimpleKorekEditText scratchCardET = (SimpleKorekEditText) ViewComposeUtils.findViewInChildren(2131362826, rootView);
      if (scratchCardET == null) {
        break missingId;
      }

      id = 2131362827;
      DescriptionTextView descriptionText = (DescriptionTextView) ViewComposeUtils.findViewInChildren(2131362827, rootView);
      if (descriptionText == null) {
        break missingId;
      }

      id = 2131362828;
      AppCompatTextView payMeMsisdnText = (AppCompatTextView) ViewComposeUtils.findViewInChildren(2131362828, rootView);
      if (payMeMsisdnText == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = (AppCompatTextView) ViewComposeUtils.findViewInChildren(R.id.title, rootView);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ScrollView only after every child check succeeds. A different root
      // type then fails with ClassCastException rather than the missing-view error.
      return new FragmentPayConfirmScratchcardBinding((ScrollView) rootView, loader, submitButton,
          scratchCardET, payMeMsisdnText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
