/*
 * Collects typed references to a ScrollView-rooted layout that holds a SquarePinField, a
 * KorekButton, a Loader and several text views. inflate produces a detached tree, and bind
 * verifies eight child ids one after another. bind leaves the labeled block at the first null
 * lookup, so the thrown NullPointerException can name that id. A header text and an
 * AppCompatTextView must be present but are dropped; the other six views become fields.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.gardelia.korek.components.DescriptionTextView;
import com.gardelia.korek.components.KorekButton;
import com.gardelia.korek.components.Loader;
import com.gardelia.korek.components.SpannableTextView;
import com.poovam.pinedittextfield.SquarePinField;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class FragmentPayMeConfirmPincodeBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final Loader loader;

  @NonNull
  public final DescriptionTextView descriptionText;

  @NonNull
  public final SpannableTextView subtitleText;

  @NonNull
  public final SquarePinField pinField;

  @NonNull
  public final KorekButton submit;

  /**
   * bind fills this with the TextView it looks up as title.
   */
  @NonNull
  public final TextView messageText;

  /**
   * Assigns the views without checks; only bind confirms they exist in the inflated tree.
   */
  public FragmentPayMeConfirmPincodeBinding(@NonNull ScrollView rootView, @NonNull Loader loader,
      @NonNull DescriptionTextView descriptionText, @NonNull SpannableTextView subtitleText,
      @NonNull SquarePinField pinField, @NonNull KorekButton submit,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.loader = loader;
    this.descriptionText = descriptionText;
    this.subtitleText = subtitleText;
    this.pinField = pinField;
    this.submit = submit;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayMeConfirmPincodeBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(2131558594, null, false));
  }

  @NonNull
  public static FragmentPayMeConfirmPincodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131362172;
      DescriptionTextView headerText = (DescriptionTextView) ViewComposeUtils.findViewInChildren(2131362172, rootView);
      if (headerText == null) {
        break missingId;
      }

      id = 2131362481;
      Loader loader = (Loader) ViewComposeUtils.findViewInChildren(2131362481, rootView);
      if (loader == null) {
        break missingId;
      }

      id = 2131362629;
      DescriptionTextView descriptionText = (DescriptionTextView) ViewComposeUtils.findViewInChildren(2131362629, rootView);
      if (descriptionText == null) {
        break missingId;
      }

      id = 2131362786;
      SpannableTextView subtitleText = (SpannableTextView) ViewComposeUtils.findViewInChildren(2131362786, rootView);
      if (subtitleText == null) {
        break missingId;
      }

      // This cast, like every cast here, throws ClassCastException if the layout declares another
      // view class under this id, and the null check does not catch that.
      id = 2131362930;
      SquarePinField pinField = (SquarePinField) ViewComposeUtils.findViewInChildren(2131362930, rootView);
      if (pinField == null) {
        break missingId;
      }

      id = 2131362959;
      KorekButton submit = (KorekButton) ViewComposeUtils.findViewInChildren(2131362959, rootView);
      if (submit == null) {
        break missingId;
      }

      id = 2131363041;
      AppCompatTextView text1 = (AppCompatTextView) ViewComposeUtils.findViewInChildren(2131363041, rootView);
      if (text1 == null) {
        break missingId;
      }

      id = 2131363088;
      TextView title = (TextView) ViewComposeUtils.findViewInChildren(2131363088, rootView);
      if (title == null) {
        break missingId;
      }

      // The title lookup's result is passed last, as messageText; the root becomes a ScrollView
      // only at this point.
      return new FragmentPayMeConfirmPincodeBinding((ScrollView) rootView, loader, descriptionText,
          subtitleText, pinField, submit, title);
    }
    // A null from any of the eight lookups ends here, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
