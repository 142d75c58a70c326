/*
 * Binds a layout rooted in a ConstraintLayout and keeps four child views: a loader, a button, a
 * phone input and a text view. bind checks seven IDs in order. The description, title and top
 * message must exist but are not stored, and the first null lookup throws naming its ID.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gardelia.korek.components.DescriptionTextView;
import com.gardelia.korek.components.KorekButton;
import com.gardelia.korek.components.Loader;
import com.gardelia.korek.components.PhoneNumberEditText;
import com.gardelia.korek.components.SubTitleTextView;
import com.gardelia.korek.components.TitleTextView;

import app.context.ViewComposeUtils;

public final class FragmentForgotPasswordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Loader loader;

  @NonNull
  public final KorekButton button;

  @NonNull
  public final PhoneNumberEditText phoneInput;

  @NonNull
  public final AppCompatTextView textView;

  public FragmentForgotPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Loader loader, @NonNull KorekButton button, @NonNull PhoneNumberEditText phoneInput,
      @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.loader = loader;
    this.button = button;
    this.phoneInput = phoneInput;
    this.textView = textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent and not attached, so the caller adds getRoot() to its own
    // container.
    View root = inflater.inflate(2131558570, null, false);
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPasswordBinding bind(@NonNull View view) {
    int id;
    // For example, if only the phone input is missing, the description, loader and button lookups
    // pass and id is left on the phone input's ID. The title, top message and text view are then
    // never searched.
    missingId: {
      id = 2131362172;
      // Required but not kept; the title and top message lookups below work the same way.
      DescriptionTextView enterMobileNumberDescription = (DescriptionTextView) ViewComposeUtils.findViewInChildren(id, view);
      if (enterMobileNumberDescription == null) {
        break missingId;
      }

      id = 2131362481;
      Loader loader = (Loader) ViewComposeUtils.findViewInChildren(id, view);
      if (loader == null) {
        break missingId;
      }

      id = 2131362613;
      KorekButton button = (KorekButton) ViewComposeUtils.findViewInChildren(id, view);
      if (button == null) {
        break missingId;
      }

      id = 2131362706;
      PhoneNumberEditText phoneInput = (PhoneNumberEditText) ViewComposeUtils.findViewInChildren(id, view);
      if (phoneInput == null) {
        break missingId;
      }

      id = 2131362775;
      TitleTextView titleText = (TitleTextView) ViewComposeUtils.findViewInChildren(id, view);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362956;
      SubTitleTextView topMessage = (SubTitleTextView) ViewComposeUtils.findViewInChildren(id, view);
      if (topMessage == null) {
        break missingId;
      }

      id = 2131363105;
      AppCompatTextView textView = (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, view);
      if (textView == null) {
        break missingId;
      }

      // The cast assumes bind received the ConstraintLayout root; any other view type throws
      // ClassCastException here.
      return new FragmentForgotPasswordBinding((ConstraintLayout) view, loader, button, phoneInput,
          textView);
    }
    // Reports only the first missing ID in lookup order, turned into its resource name.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
