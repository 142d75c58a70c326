/*
 * Binds a purchase account card layout whose root is a CardView. It keeps a label, an image, a
 * subtitle and a title. bind looks these up in that order and builds the binding only when all
 * four are found. Otherwise it throws a NullPointerException naming the first one missing.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.appsflyer.R;

import app.context.ViewComposeUtils;

public final class PurchaseAccountItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView subTitle;

  @NonNull
  public final AppCompatTextView title;

  public PurchaseAccountItemBinding(@NonNull CardView rootView, @NonNull TextView label,
      @NonNull AppCompatImageView image, @NonNull AppCompatTextView subTitle,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.label = label;
    this.image = image;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseAccountItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller attaches the root.
    return bind(inflater.inflate(2131558743, null, false));
  }

  @NonNull
  public static PurchaseAccountItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup result is checked before the next step. The first null jumps past the
    // constructor call to the error path with id still naming that view.
    missingId: {
      id = 2131361898;
      TextView label = ViewComposeUtils.findViewInChildren(id, rootView);
      if (label == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewComposeUtils.findViewInChildren(id, rootView);
      if (image == null) {
        break missingId;
      }

      id = 2131362724;
      AppCompatTextView subTitle = ViewComposeUtils.findViewInChildren(id, rootView);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewComposeUtils.findViewInChildren(id, rootView);
      if (title == null) {
        break missingId;
      }

      // The root is cast to CardView only after all lookups pass, so a wrong root type shows up as
      // ClassCastException, not as a missing-view error.
      return new PurchaseAccountItemBinding((CardView) rootView, label, image, subTitle, title);
    }
    // Converts the failing numeric ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
