/*
 * Wraps an inflated welcome layout whose root is a ConstraintLayout. It exposes the banner,
 * subtitle, two buttons, bill view, spannable text, footer and a nested language-layout binding.
 * inflate builds the tree detached and passes it to bind, which resolves thirteen ids in a fixed
 * order and throws naming the first one that is missing. Five of those views are only checked for
 * presence and are not stored. The language section is wrapped by LanguageLayoutBinding.bind, so
 * that binding's own checks run as part of this one.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.gardelia.korek.components.KorekButton;
import com.gardelia.korek.components.KorekSecondaryButton;
import com.gardelia.korek.components.SimBillView;
import com.gardelia.korek.components.SpannableTextView;
import com.gardelia.korek.components.banner.BannerView;
import com.gardelia.korek.utils.RoundedCornerLayout;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class WelcomeScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BannerView banner;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final KorekButton primaryButton;

  @NonNull
  public final KorekSecondaryButton secondaryButton;

  @NonNull
  public final SimBillView simBill;

  @NonNull
  public final SpannableTextView spannableText;

  @NonNull
  public final TextView footer;

  /**
   * Child binding for the language section, built from the view found under the languageLayout id
   * rather than a direct view reference.
   */
  @NonNull
  public final LanguageLayoutBinding languageLayout;

  public WelcomeScreenBinding(@NonNull ConstraintLayout rootView, @NonNull BannerView banner,
      @NonNull AppCompatTextView subtitle,
      @NonNull KorekButton primaryButton, @NonNull KorekSecondaryButton secondaryButton,
      @NonNull SimBillView simBill, @NonNull SpannableTextView spannableText,
      @NonNull TextView footer, @NonNull LanguageLayoutBinding languageLayout) {
    this.rootView = rootView;
    this.banner = banner;
    this.subtitle = subtitle;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.simBill = simBill;
    this.spannableText = spannableText;
    this.footer = footer;
    this.languageLayout = languageLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so getRoot() must still be added to a container by the caller.
    View root = inflater.inflate(2131558798, null, false);
    return bind(root);
  }

  @NonNull
  public static WelcomeScreenBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // The id variable is updated before every lookup. If, say, description and footer are both
    // missing, the message names description, because it is checked earlier.
    missingId: {
      id = 2131361961;
      BannerView banner = (BannerView) ViewComposeUtils.findViewInChildren(2131361961, rootView);
      if (banner == null) {
        break missingId;
      }

      id = 2131362199;
      TextView description = (TextView) ViewComposeUtils.findViewInChildren(2131362199, rootView);
      if (description == null) {
        break missingId;
      }

      id = 2131362312;
      FrameLayout header = (FrameLayout) ViewComposeUtils.findViewInChildren(2131362312, rootView);
      if (header == null) {
        break missingId;
      }

      id = 2131362442;
      AppCompatTextView subtitle = (AppCompatTextView) ViewComposeUtils.findViewInChildren(2131362442, rootView);
      if (subtitle == null) {
        break missingId;
      }

      id = 2131362460;
      LinearLayout textContainer = (LinearLayout) ViewComposeUtils.findViewInChildren(2131362460, rootView);
      if (textContainer == null) {
        break missingId;
      }

      id = 2131362490;
      KorekButton primaryButton = (KorekButton) ViewComposeUtils.findViewInChildren(2131362490, rootView);
      if (primaryButton == null) {
        break missingId;
      }

      id = 2131362774;
      KorekSecondaryButton secondaryButton = (KorekSecondaryButton) ViewComposeUtils.findViewInChildren(2131362774, rootView);
      if (secondaryButton == null) {
        break missingId;
      }

      id = 2131362807;
      RoundedCornerLayout welcomeBackground = (RoundedCornerLayout) ViewComposeUtils.findViewInChildren(2131362807, rootView);
      if (welcomeBackground == null) {
        break missingId;
      }

      id = 2131362835;
      NestedScrollView welcomeContainer = (NestedScrollView) ViewComposeUtils.findViewInChildren(2131362835, rootView);
      if (welcomeContainer == null) {
        break missingId;
      }

      id = 2131362887;
      SimBillView simBill = (SimBillView) ViewComposeUtils.findViewInChildren(2131362887, rootView);
      if (simBill == null) {
        break missingId;
      }

      id = 2131362889;
      SpannableTextView spannableText = (SpannableTextView) ViewComposeUtils.findViewInChildren(2131362889, rootView);
      if (spannableText == null) {
        break missingId;
      }

      id = 2131363085;
      TextView footer = (TextView) ViewComposeUtils.findViewInChildren(2131363085, rootView);
      if (footer == null) {
        break missingId;
      }

      // This id is taken from com.gardelia.korek.R, while the ids above are written as numbers.
      id = com.gardelia.korek.R.id.languageLayout;
      // Kept as a plain View because it is handed to LanguageLayoutBinding.bind instead of being
      // cast.
      View languageLayout = ViewComposeUtils.findViewInChildren(com.gardelia.korek.R.id.languageLayout, rootView);
      if (languageLayout == null) {
        break missingId;
      }
      // Runs only after every earlier id resolved; anything this nested bind throws is not caught
      // and propagates to the caller.
      LanguageLayoutBinding languageLayoutBinding = LanguageLayoutBinding.bind(languageLayout);

      // The root must be a ConstraintLayout or this cast throws ClassCastException; description,
      // header, textContainer, welcomeBackground and welcomeContainer are not passed on.
      return new WelcomeScreenBinding((ConstraintLayout) rootView, banner,
          subtitle, primaryButton, secondaryButton,
          simBill, spannableText, footer, languageLayoutBinding);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
