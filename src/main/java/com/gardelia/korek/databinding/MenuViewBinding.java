/*
 * Binds a menu entry layout rooted at a CardView to its image and title views. bind checks three
 * ids in order and throws a NullPointerException naming the first one that is missing. inflate
 * passes a parentless inflated layout into bind.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.appsflyer.R;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class MenuViewBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView title;

  public MenuViewBinding(@NonNull CardView rootView, @NonNull AppCompatImageView image,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each failed null check breaks here, skipping the return, so control reaches the exception
    // code with id naming that lookup.
    missingId: {
      id = 2131362146;
      CardView container = ViewComposeUtils.findViewInChildren(2131362146, rootView);
      if (container == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewComposeUtils.findViewInChildren(R.id.image, rootView);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewComposeUtils.findViewInChildren(R.id.title, rootView);
      if (title == null) {
        break missingId;
      }

      // The root is cast only on success. A root that is not a CardView throws ClassCastException.
      return new MenuViewBinding((CardView) rootView, image, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MenuViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is not attached to any parent; adding it to a container is left to the caller.
    return bind(inflater.inflate(2131558668, null, false));
  }
}
