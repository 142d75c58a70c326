/*
 * Gives typed access to a FrameLayout-rooted layout built around a SquarePinField, a Loader and
 * several text views. inflate creates the tree with no parent and passes it to bind. bind resolves
 * ten child ids in a fixed order and records each id first, so a null lookup can break out and
 * throw a NullPointerException naming it. Only five of the ten views are kept next to the root. A
 * header text, a DotsIndicator, a TitleTextView, a SubTitleTextView and one more TextView must
 * exist but are not stored.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.gardelia.korek.components.DescriptionTextView;
import com.gardelia.korek.components.DotsIndicator;
import com.gardelia.korek.components.Loader;
import com.gardelia.korek.components.SpannableTextView;
import com.gardelia.korek.components.SubTitleTextView;
import com.gardelia.korek.components.TitleTextView;
import com.poovam.pinedittextfield.SquarePinField;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class FragmentPincodeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Loader loader;

  @NonNull
  public final DescriptionTextView descriptionText;

  @NonNull
  public final SpannableTextView spannableText;

  @NonNull
  public final SquarePinField pinField;

  /**
   * bind fills this with the TextView it looks up as text1.
   */
  @NonNull
  public final TextView messageText;

  /**
   * Assigns the views without checks; only bind confirms they belong to the inflated tree.
   */
  public FragmentPincodeBinding(@NonNull FrameLayout rootView, @NonNull Loader loader,
      @NonNull DescriptionTextView descriptionText, @NonNull SpannableTextView spannableText,
      @NonNull SquarePinField pinField, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.loader = loader;
    this.descriptionText = descriptionText;
    this.spannableText = spannableText;
    this.pinField = pinField;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPincodeBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(2131558596, null, false));
  }

  @NonNull
  public static FragmentPincodeBinding bind(@NonNull View rootView) {
    int id;
    // The ten checks run in this order; reordering them changes which id is reported when more
    // than one view is missing.
    missingId: {
      id = 2131362172;
      DescriptionTextView headerText = (DescriptionTextView) ViewComposeUtils.findViewInChildren(2131362172, rootView);
      if (headerText == null) {
        break missingId;
      }

      id = 2131362200;
      DotsIndicator dotsIndicator = (DotsIndicator) ViewComposeUtils.findViewInChildren(2131362200, rootView);
      if (dotsIndicator == null) {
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

      id = 2131362775;
      TitleTextView title = (TitleTextView) ViewComposeUtils.findViewInChildren(2131362775, rootView);
      if (title == null) {
        break missingId;
      }

      id = 2131362786;
      SpannableTextView spannableText = (SpannableTextView) ViewComposeUtils.findViewInChildren(2131362786, rootView);
      if (spannableText == null) {
        break missingId;
      }

      id = 2131362930;
      SquarePinField pinField = (SquarePinField) ViewComposeUtils.findViewInChildren(2131362930, rootView);
      if (pinField == null) {
        break missingId;
      }

      id = 2131362956;
      SubTitleTextView subTitle = (SubTitleTextView) ViewComposeUtils.findViewInChildren(2131362956, rootView);
      if (subTitle == null) {
        break missingId;
      }

      // text1 feeds messageText, while text5 below only has to exist. Moving either lookup changes
      // which id the error names when both are absent.
      id = 2131363088;
      TextView text1 = (TextView) ViewComposeUtils.findViewInChildren(2131363088, rootView);
      if (text1 == null) {
        break missingId;
      }

      id = 2131363098;
      TextView text5 = (TextView) ViewComposeUtils.findViewInChildren(2131363098, rootView);
      if (text5 == null) {
        break missingId;
      }

      // The FrameLayout cast runs last, so a root of another type fails with ClassCastException
      // only once all ten children were found.
      return new FragmentPincodeBinding((FrameLayout) rootView, loader, descriptionText,
          spannableText, pinField, text1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
