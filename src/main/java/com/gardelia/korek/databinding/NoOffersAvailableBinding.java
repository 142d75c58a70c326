/*
 * Binds an empty-state layout rooted at a LinearLayout to a message view and a title view. bind
 * looks up the message first and then the title, and throws a NullPointerException naming
 * whichever is missing first. inflate feeds a parentless inflated layout into bind.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.appsflyer.R;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class NoOffersAvailableBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  public NoOffersAvailableBinding(@NonNull LinearLayout rootView, @NonNull TextView message,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NoOffersAvailableBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = 2131362170;
      TextView message = ViewComposeUtils.findViewInChildren(2131362170, rootView);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewComposeUtils.findViewInChildren(R.id.title, rootView);
      if (title == null) {
        break missingId;
      }

      // The cast runs after both lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException.
      return new NoOffersAvailableBinding((LinearLayout) rootView, message, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static NoOffersAvailableBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent until the caller adds it.
    return bind(inflater.inflate(2131558703, null, false));
  }
}
