/*
 * Binds a confirm dialog layout rooted in a LinearLayout and keeps only that root. bind requires a
 * cancel button, an OK button, a description, an image and a title, found in that order. It throws
 * a NullPointerException naming the first one it cannot find. inflate creates the layout detached
 * and delegates to bind.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.appsflyer.R;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class DialogConfirmBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public DialogConfirmBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(2131558515, null, false));
  }

  @NonNull
  public static DialogConfirmBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131362031;
      // The five lookups act as presence checks; none of the found views reaches the constructor.
      AppCompatButton buttonCancel = ViewComposeUtils.findViewInChildren(2131362031, rootView);
      if (buttonCancel == null) {
        break missingId;
      }

      id = 2131362091;
      AppCompatButton buttonOK = ViewComposeUtils.findViewInChildren(2131362091, rootView);
      if (buttonOK == null) {
        break missingId;
      }

      id = 2131362170;
      TextView description = ViewComposeUtils.findViewInChildren(2131362170, rootView);
      if (description == null) {
        break missingId;
      }

      // The image and title IDs come from the imported R class, so the layout must use those same
      // values.
      id = R.id.image;
      AppCompatImageView image = ViewComposeUtils.findViewInChildren(R.id.image, rootView);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewComposeUtils.findViewInChildren(R.id.title, rootView);
      if (title == null) {
        break missingId;
      }

      return new DialogConfirmBinding((LinearLayout) rootView);
    }
    // Example: if both buttons and the description are found but the image is not, id equals
    // R.id.image and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
