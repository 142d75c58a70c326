/*
 * Binds a ScrollView-rooted layout that pairs a PhoneBookSubmitEditText with an error
 * DescriptionTextView, a Loader, a KorekButton and a text view. inflate creates the tree with no
 * parent and passes it to bind. bind resolves seven ids in a fixed order and throws a
 * NullPointerException naming the first id whose lookup comes back null. Only after all seven
 * succeed is the root cast and the constructor called.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.gardelia.korek.components.DescriptionTextView;
import com.gardelia.korek.components.KorekButton;
import com.gardelia.korek.components.Loader;
import com.gardelia.korek.components.PhoneBookSubmitEditText;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

/**
 * Binds a layout whose root is a ScrollView. The country code text and text7 must exist
 * but are not kept.
 */
public final class FragmentPayMeConfirmNumberBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final Loader loader;

  @NonNull
  public final KorekButton next;

  @NonNull
  public final PhoneBookSubmitEditText phoneNumberInput;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final DescriptionTextView tvPhoneNumberError;

  /**
   * The constructor takes the error view before messageText, which differs from the order of the
   * field declarations. Callers building this directly must follow the parameter list, not the
   * field order.
   */
  public FragmentPayMeConfirmNumberBinding(@NonNull ScrollView rootView, @NonNull Loader loader,
      @NonNull KorekButton next, @NonNull PhoneBookSubmitEditText phoneNumberInput,
      @NonNull DescriptionTextView tvPhoneNumberError,
      @NonNull AppCompatTextView messageText) {
    this.rootView = rootView;
    this.loader = loader;
    this.next = next;
    this.phoneNumberInput = phoneNumberInput;
    this.tvPhoneNumberError = tvPhoneNumberError;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayMeConfirmNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(2131558593, null, false));
  }

  @NonNull
  public static FragmentPayMeConfirmNumberBinding bind(@NonNull View rootView) {
    int id;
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
      KorekButton next = (KorekButton) ViewComposeUtils.findViewInChildren(2131362612, rootView);
      if (next == null) {
        break missingId;
      }

      // The input is looked up before its error view, so when both are absent the exception names
      // the input's id.
      id = 2131362694;
      PhoneBookSubmitEditText phoneNumberInput = (PhoneBookSubmitEditText) ViewComposeUtils.findViewInChildren(2131362694, rootView);
      if (phoneNumberInput == null) {
        break missingId;
      }

      id = 2131362692;
      DescriptionTextView tvPhoneNumberError = (DescriptionTextView) ViewComposeUtils.findViewInChildren(2131362692, rootView);
      if (tvPhoneNumberError == null) {
        break missingId;
      }

      id = 2131363037;
      AppCompatTextView text7 = (AppCompatTextView) ViewComposeUtils.findViewInChildren(2131363037, rootView);
      if (text7 == null) {
        break missingId;
      }

      id = 2131363083;
      AppCompatTextView messageText = (AppCompatTextView) ViewComposeUtils.findViewInChildren(2131363083, rootView);
      if (messageText == null) {
        break missingId;
      }

      // Arguments follow the constructor order, with tvPhoneNumberError ahead of messageText.
      return new FragmentPayMeConfirmNumberBinding((ScrollView) rootView, loader, next,
          phoneNumberInput, tvPhoneNumberError, messageText);
    }
    // The message uses the last id assigned inside the block, which is the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
