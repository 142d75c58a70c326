/*
 * Binds a layout rooted in a ConstraintLayout, checking twelve child IDs in order and throwing
 * with the first missing one's resource name. Eight found views are kept, but four fields take a
 * view looked up under a different local name. The constructor call at the end of bind is the
 * guide to which view each field holds.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.appsflyer.R;
import com.gardelia.korek.components.DescriptionTextView;
import com.gardelia.korek.components.KorekButton;
import com.gardelia.korek.components.Loader;

import app.context.ViewComposeUtils;

public final class FragmentJalviLiaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Set from the view bind finds as background.
   */
  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final Loader loader;

  /**
   * Set from the view bind finds as phoneEditText.
   */
  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final AppCompatTextView textOne;

  @NonNull
  public final AppCompatTextView textTwo;

  /**
   * Set from the view found under the title ID.
   */
  @NonNull
  public final AppCompatTextView textThree;

  /**
   * Set from the view bind finds as textView.
   */
  @NonNull
  public final AppCompatTextView textFour;

  @NonNull
  public final KorekButton submitBtn;

  /**
   * Four parameters share the type AppCompatTextView, so exchanging any two in the call from bind
   * would compile and fill the wrong fields.
   */
  public FragmentJalviLiaBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull Loader loader,
      @NonNull AppCompatEditText editText, @NonNull AppCompatTextView textOne,
      @NonNull AppCompatTextView textTwo, @NonNull AppCompatTextView textThree,
      @NonNull AppCompatTextView textFour, @NonNull KorekButton submitBtn) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.loader = loader;
    this.editText = editText;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJalviLiaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent and not attached, so the caller adds getRoot() to a container.
    View root = inflater.inflate(2131558572, null, false);
    return bind(root);
  }

  @NonNull
  public static FragmentJalviLiaBinding bind(@NonNull View view) {
    int id;
    // Each lookup first stores its ID in id, so a break leaves id naming the view that was not
    // found.
    missingId: {
      id = 2131362104;
      AppCompatImageView background = (AppCompatImageView) ViewComposeUtils.findViewInChildren(id, view);
      if (background == null) {
        break missingId;
      }

      id = 2131362113;
      // Required but not kept, like the image label, the LinearLayout and the phone description
      // below; a layout lacking any of them still fails to bind.
      CardView cardView = (CardView) ViewComposeUtils.findViewInChildren(id, view);
      if (cardView == null) {
        break missingId;
      }

      id = 2131362170;
      AppCompatTextView imageLabel = (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, view);
      if (imageLabel == null) {
        break missingId;
      }

      id = 2131362464;
      LinearLayout linearLayout = (LinearLayout) ViewComposeUtils.findViewInChildren(id, view);
      if (linearLayout == null) {
        break missingId;
      }

      id = 2131362481;
      Loader loader = (Loader) ViewComposeUtils.findViewInChildren(id, view);
      if (loader == null) {
        break missingId;
      }

      id = 2131362634;
      AppCompatEditText phoneEditText = (AppCompatEditText) ViewComposeUtils.findViewInChildren(id, view);
      if (phoneEditText == null) {
        break missingId;
      }

      id = 2131362693;
      DescriptionTextView phoneDescription = (DescriptionTextView) ViewComposeUtils.findViewInChildren(id, view);
      if (phoneDescription == null) {
        break missingId;
      }

      id = 2131362724;
      AppCompatTextView textOne = (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, view);
      if (textOne == null) {
        break missingId;
      }

      id = 2131362960;
      KorekButton submitBtn = (KorekButton) ViewComposeUtils.findViewInChildren(id, view);
      if (submitBtn == null) {
        break missingId;
      }

      id = 2131362962;
      AppCompatTextView textTwo = (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, view);
      if (textTwo == null) {
        break missingId;
      }

      // Uses the title ID from the imported R class rather than a numeric literal.
      id = R.id.title;
      AppCompatTextView title = (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, view);
      if (title == null) {
        break missingId;
      }

      id = 2131363105;
      AppCompatTextView textView = (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, view);
      if (textView == null) {
        break missingId;
      }

      // Maps background to imageView, phoneEditText to editText, title to textThree and textView
      // to textFour. The root cast throws ClassCastException unless view is a ConstraintLayout.
      return new FragmentJalviLiaBinding((ConstraintLayout) view, background, loader, phoneEditText,
          textOne, textTwo, title, textView, submitBtn);
    }
    // Only reached after a break, with id holding the failing ID, which getResourceName turns into
    // the message text.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
