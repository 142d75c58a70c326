/*
 * Binds the menu details layout, whose root is a NestedScrollView. inflate builds the tree with no
 * parent, and bind checks an image, two text views and a WebView in order. All four are kept as
 * fields, and the first absent one is named in a NullPointerException.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class FragmentMenuDetailsBinding implements ViewBinding {
  public final NestedScrollView rootView;

  public final ShapeableImageView image;

  public final TextView title;

  public final TextView value;

  /**
   * A plain android.webkit.WebView; this binding only hands over the reference, and loading
   * content is left to the caller.
   */
  public final WebView webView;

  public FragmentMenuDetailsBinding(NestedScrollView rootView,
      ShapeableImageView image, TextView title, TextView value,
      WebView webView) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
    this.value = value;
    this.webView = webView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(2131558581, null, false));
  }

  @NonNull
  public static FragmentMenuDetailsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The image must be a ShapeableImageView; a plain ImageView under this id throws
      // ClassCastException, not the missing-view error.
      id = 2131362430;
      ShapeableImageView image = (ShapeableImageView) ViewComposeUtils.findChildViewById(id, rootView);
      if (image == null) {
        break missingId;
      }

      id = 2131363090;
      TextView title = (TextView) ViewComposeUtils.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      id = 2131363113;
      TextView value = (TextView) ViewComposeUtils.findChildViewById(id, rootView);
      if (value == null) {
        break missingId;
      }

      id = 2131363168;
      WebView webView = (WebView) ViewComposeUtils.findChildViewById(id, rootView);
      if (webView == null) {
        break missingId;
      }

      // title and value are both TextView, so their order against the constructor matters; a swap
      // would cross the two fields without a compile error.
      return new FragmentMenuDetailsBinding((NestedScrollView) rootView, image, title, value,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
