/*
 * Binds a consumption widget layout: a ConstraintLayout root holding a progress bar and several
 * text views, exposed as final fields. Both inflate variants create the layout and finish in bind.
 * bind checks six IDs in order and throws naming the first missing one. A CardView among them must
 * exist but is not stored.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gardelia.korek.components.consumption.RoundConsumptionProgressBar;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class RoundConsumptionViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView type;

  @NonNull
  public final AppCompatTextView consumption;

  @NonNull
  public final AppCompatTextView unitText;

  @NonNull
  public final RoundConsumptionProgressBar progress;

  @NonNull
  public final AppCompatTextView addBtn;

  /**
   * Parameter names differ from field names: labelText goes to type, valueText to consumption and
   * footerText to addBtn.
   */
  public RoundConsumptionViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView labelText, @NonNull AppCompatTextView valueText,
      @NonNull AppCompatTextView unitText, @NonNull RoundConsumptionProgressBar progressBar,
      @NonNull AppCompatTextView footerText) {
    this.rootView = rootView;
    this.type = labelText;
    this.consumption = valueText;
    this.unitText = unitText;
    this.progress = progressBar;
    this.addBtn = footerText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RoundConsumptionViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from it, while false keeps
    // the root unattached until the addView below.
    View root = inflater.inflate(2131558754, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoundConsumptionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent here, so the root gets no parent layout params and is returned
    // unattached.
    return bind(inflater.inflate(2131558754, null, false));
  }

  @NonNull
  public static RoundConsumptionViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id tracks the current lookup, so the code after this block can name whichever view was
      // missing.
      id = 2131361898;
      TextView labelText = (TextView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (labelText == null) {
        break missingId;
      }

      id = 2131362098;
      AppCompatTextView valueText = (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (valueText == null) {
        break missingId;
      }

      id = 2131362147;
      // This is a presence check only, and the CardView is not passed to the constructor.
      if ((CardView) ViewComposeUtils.findViewInChildren(id, rootView) == null) {
        break missingId;
      }

      id = 2131362264;
      AppCompatTextView unitText = (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (unitText == null) {
        break missingId;
      }

      id = 2131362736;
      RoundConsumptionProgressBar progressBar = (RoundConsumptionProgressBar) ViewComposeUtils.findViewInChildren(id, rootView);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131363116;
      AppCompatTextView footerText = (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (footerText == null) {
        break missingId;
      }

      return new RoundConsumptionViewBinding((ConstraintLayout) rootView, labelText, valueText,
          unitText, progressBar, footerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
