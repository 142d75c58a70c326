/*
 * Binds a layout rooted in a ConstraintLayout, checking six child IDs in order and keeping five of
 * the found views plus the root in fields. The first null lookup ends binding with a
 * NullPointerException that names that ID.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.appsflyer.R;
import com.gardelia.korek.components.Loader;
import com.google.android.flexbox.FlexboxLayout;

import app.context.ViewComposeUtils;

public final class FragmentFeedbackDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView secondText;

  @NonNull
  public final FlexboxLayout flexLayout;

  @NonNull
  public final Loader loader;

  @NonNull
  public final AppCompatTextView titleText;

  public FragmentFeedbackDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView firstText, @NonNull AppCompatTextView secondText,
      @NonNull FlexboxLayout flexLayout, @NonNull Loader loader,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.flexLayout = flexLayout;
    this.loader = loader;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and attachToRoot false leave the root detached, so the caller must add getRoot()
    // to a container.
    View root = inflater.inflate(2131558569, null, false);
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackDetailsBinding bind(@NonNull View view) {
    int id;
    // Because id is reassigned before every lookup, the error path after this block reports the ID
    // of whichever lookup returned null first.
    missingId: {
      id = 2131362155;
      AppCompatTextView firstText = (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, view);
      if (firstText == null) {
        break missingId;
      }

      id = 2131362170;
      AppCompatTextView secondText = (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, view);
      if (secondText == null) {
        break missingId;
      }

      id = 2131362280;
      FlexboxLayout flexLayout = (FlexboxLayout) ViewComposeUtils.findViewInChildren(id, view);
      if (flexLayout == null) {
        break missingId;
      }

      id = 2131362481;
      Loader loader = (Loader) ViewComposeUtils.findViewInChildren(id, view);
      if (loader == null) {
        break missingId;
      }

      id = 2131362969;
      // Presence-only check: this view is not stored, yet its absence aborts binding with this ID
      // in the message.
      LinearLayoutCompat spinner = (LinearLayoutCompat) ViewComposeUtils.findViewInChildren(id, view);
      if (spinner == null) {
        break missingId;
      }

      // Uses the title ID from the imported R class; the found view becomes the titleText field.
      id = R.id.title;
      AppCompatTextView titleText = (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, view);
      if (titleText == null) {
        break missingId;
      }

      // The root cast assumes bind received a ConstraintLayout; passing a child view or another
      // root type throws ClassCastException.
      return new FragmentFeedbackDetailsBinding((ConstraintLayout) view, firstText, secondText,
          flexLayout, loader, titleText);
    }
    // Turns the numeric ID left in id into its resource name for the exception message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
