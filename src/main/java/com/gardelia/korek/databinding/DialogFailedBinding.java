/*
 * Binds a failure dialog layout rooted in a LinearLayout with a close button, a message, an image
 * and a title. bind finds these four children in order and stores them. The first one missing
 * makes it throw a NullPointerException naming that ID. inflate creates the layout without a
 * parent and delegates to bind.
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

public final class DialogFailedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton close;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final TextView titleView;

  /**
   * The button found by bind arrives as buttonOK and is stored as close; description is stored as
   * messageView.
   */
  public DialogFailedBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton buttonOK,
      @NonNull TextView description, @NonNull AppCompatImageView image, @NonNull TextView title) {
    this.rootView = rootView;
    this.close = buttonOK;
    this.messageView = description;
    this.imageView = image;
    this.titleView = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(2131558517, null, false));
  }

  @NonNull
  public static DialogFailedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The button ID here is 2131362066, not the 2131362091 that the confirm bindings use for
      // their OK button.
      id = 2131362066;
      AppCompatButton buttonOK = ViewComposeUtils.findViewInChildren(2131362066, rootView);
      if (buttonOK == null) {
        break missingId;
      }

      id = 2131362170;
      TextView description = ViewComposeUtils.findViewInChildren(2131362170, rootView);
      if (description == null) {
        break missingId;
      }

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

      // Reached only when all four lookups succeed; the cast requires a LinearLayout root.
      return new DialogFailedBinding((LinearLayout) rootView, buttonOK, description, image, title);
    }
    // Example: if the button lookup returns null, id is still 2131362066 and the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
