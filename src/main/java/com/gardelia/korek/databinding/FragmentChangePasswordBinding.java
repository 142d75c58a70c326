/*
 * Binds an inflated form tree whose root is a ScrollView: inflate hands a detached tree to bind,
 * which requires ten IDs under the root, keeps nine of the views and builds the binding. bind's
 * local names differ from the field names, so which view lands in which field is fixed only by
 * argument position in the final constructor call. The first missing ID stops binding with an
 * exception that names it.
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
import com.gardelia.korek.components.PasswordEditText;
import com.gardelia.korek.components.password_meter.PasswordStrengthView;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class FragmentChangePasswordBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final Loader loader;

  /**
   * Receives the view that bind calls passwordMeter, from the second lookup.
   */
  @NonNull
  public final PasswordStrengthView btnNewPasswordStrength;

  /**
   * Receives passwordInput, found under the fourth ID.
   */
  @NonNull
  public final PasswordEditText btnCurrentPassword;

  /**
   * Receives the KorekButton that bind calls submitButton, from the sixth lookup.
   */
  @NonNull
  public final KorekButton submitBtn;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Receives confirmInput, found by the ninth lookup.
   */
  @NonNull
  public final PasswordEditText btnNewPassword;

  /**
   * firstPasswordError comes from the fifth lookup and secondPasswordError from the tenth and
   * last.
   */
  @NonNull
  public final DescriptionTextView firstPasswordError;

  @NonNull
  public final DescriptionTextView secondPasswordError;

  /**
   * btnCurrentPassword and btnNewPassword share the type PasswordEditText. Swapping them in a call
   * compiles but binds each field to the other's view. The same holds for descriptionText and
   * titleText.
   */
  public FragmentChangePasswordBinding(@NonNull ScrollView rootView, @NonNull Loader loader,
      @NonNull PasswordStrengthView btnNewPasswordStrength, @NonNull PasswordEditText btnCurrentPassword,
      @NonNull KorekButton submitBtn, @NonNull AppCompatTextView descriptionText,
      @NonNull AppCompatTextView titleText, @NonNull PasswordEditText btnNewPassword,
      @NonNull DescriptionTextView firstPasswordError, @NonNull DescriptionTextView secondPasswordError) {
    this.rootView = rootView;
    this.loader = loader;
    this.btnNewPasswordStrength = btnNewPasswordStrength;
    this.btnCurrentPassword = btnCurrentPassword;
    this.submitBtn = submitBtn;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
    this.btnNewPassword = btnNewPassword;
    this.firstPasswordError = firstPasswordError;
    this.secondPasswordError = secondPasswordError;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no parent and without attaching it, so the caller adds getRoot() to a
    // container.
    return bind(inflater.inflate(2131558555, null, false));
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    // A failed lookup breaks out past the return, with id still naming the view that was not
    // found.
    missingId: {
      id = 2131362481;
      Loader loader = (Loader) ViewComposeUtils.findViewInChildren(id, rootView);
      if (loader == null) {
        break missingId;
      }

      id = 2131362610;
      PasswordStrengthView passwordMeter = (PasswordStrengthView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (passwordMeter == null) {
        break missingId;
      }

      // Presence check only; this DescriptionTextView is required but not kept in any field.
      id = 2131362611;
      if ((DescriptionTextView) ViewComposeUtils.findViewInChildren(id, rootView) == null) {
        break missingId;
      }

      id = 2131362643;
      PasswordEditText passwordInput = (PasswordEditText) ViewComposeUtils.findViewInChildren(id, rootView);
      if (passwordInput == null) {
        break missingId;
      }

      id = 2131362644;
      DescriptionTextView firstPasswordError = (DescriptionTextView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (firstPasswordError == null) {
        break missingId;
      }

      id = 2131362960;
      KorekButton submitButton = (KorekButton) ViewComposeUtils.findViewInChildren(id, rootView);
      if (submitButton == null) {
        break missingId;
      }

      id = 2131363087;
      AppCompatTextView descriptionText = (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (descriptionText == null) {
        break missingId;
      }

      id = 2131363106;
      AppCompatTextView titleText = (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363129;
      // Same type as passwordInput; the constructor call below must keep confirmInput in the
      // eighth slot so it becomes btnNewPassword.
      PasswordEditText confirmInput = (PasswordEditText) ViewComposeUtils.findViewInChildren(id, rootView);
      if (confirmInput == null) {
        break missingId;
      }

      id = 2131363130;
      DescriptionTextView secondPasswordError = (DescriptionTextView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (secondPasswordError == null) {
        break missingId;
      }

      // The root is cast to ScrollView only here; firstPasswordError is found fifth but passed
      // ninth, following the constructor's order rather than lookup order.
      return new FragmentChangePasswordBinding((ScrollView) rootView, loader, passwordMeter,
          passwordInput, submitButton, descriptionText, titleText, confirmInput, firstPasswordError,
          secondPasswordError);
    }
    // For example, if titleText's lookup fails, id still holds the eighth ID and the message shows
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
