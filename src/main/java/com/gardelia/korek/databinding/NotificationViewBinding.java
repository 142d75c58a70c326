/*
 * Wraps a notification item layout rooted at a ConstraintLayout and keeps only the root. bind
 * still requires seven child ids to resolve, in the written order, before constructing. Text
 * children are typed as the project's custom text view classes. The first missing id is named in a
 * NullPointerException, and inflate passes a parentless inflated layout to bind.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.appsflyer.R;
import com.gardelia.korek.components.SubDateTextView;
import com.gardelia.korek.components.SubTitleTextView;
import com.gardelia.korek.components.TitleTextView;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class NotificationViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Only the root is stored, so code using this binding must look up children through getRoot()
   * itself. Constructing directly skips the checks that bind makes.
   */
  public NotificationViewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each null result breaks out here with id still set to that lookup's id. Success returns from
    // inside the block, so code after the block runs only on failure.
    missingId: {
      id = 2131362156;
      SubDateTextView date = ViewComposeUtils.findViewInChildren(2131362156, rootView);
      if (date == null) {
        break missingId;
      }

      id = 2131362172;
      SubTitleTextView message = ViewComposeUtils.findViewInChildren(2131362172, rootView);
      if (message == null) {
        break missingId;
      }

      id = 2131362344;
      TextView offerTag = ViewComposeUtils.findViewInChildren(2131362344, rootView);
      if (offerTag == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewComposeUtils.findViewInChildren(R.id.image, rootView);
      if (image == null) {
        break missingId;
      }

      id = 2131362383;
      CardView offerImage = ViewComposeUtils.findViewInChildren(2131362383, rootView);
      if (offerImage == null) {
        break missingId;
      }

      id = 2131362756;
      AppCompatImageView seenIcon = ViewComposeUtils.findViewInChildren(2131362756, rootView);
      if (seenIcon == null) {
        break missingId;
      }

      id = 2131363035;
      TitleTextView title = ViewComposeUtils.findViewInChildren(2131363035, rootView);
      if (title == null) {
        break missingId;
      }

      // The cast is checked only after all seven ids are found. A root of any other type throws
      // ClassCastException.
      return new NotificationViewBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static NotificationViewBinding inflate(@NonNull LayoutInflater inflater) {
    // inflate returns an unattached view; with a null parent the root's layout params wait until
    // the caller attaches it.
    return bind(inflater.inflate(2131558719, null, false));
  }
}
