/*
 * Binds a description card, whose root is a CardView, to the WebView inside it. bind casts the
 * root first and then checks the single WebView id, throwing a NullPointerException with its
 * resource name if it is absent. inflate passes a parentless inflated layout to bind.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class OfferDetailsDescriptionViewBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final WebView webView;

  public OfferDetailsDescriptionViewBinding(@NonNull CardView rootView,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferDetailsDescriptionViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Because the cast comes before any lookup, a root of the wrong type fails with
      // ClassCastException before the WebView id is checked at all.
      CardView main = (CardView) rootView;

      id = 2131363092;
      WebView webView = ViewComposeUtils.findViewInChildren(2131363092, rootView);
      if (webView == null) {
        break missingId;
      }

      // The root reaches the constructor through the already-cast main, so no second cast is
      // needed.
      return new OfferDetailsDescriptionViewBinding(main, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static OfferDetailsDescriptionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated card is returned with no parent.
    return bind(inflater.inflate(2131558722, null, false));
  }
}
