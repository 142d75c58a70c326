/*
 * Binds a ConstraintLayout-rooted layout holding a snippet text, an image and a title. bind
 * requires all three children, in that order, and stores the root, snippet and title. inflate
 * creates the layout without a parent and passes it to bind. The first missing child makes bind
 * throw with that child's resource name.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gardelia.korek.components.SubTitleTextView;
import com.gardelia.korek.components.TitleTextView;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class CustomMarkerWindowInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SubTitleTextView snippetTextView;

  @NonNull
  public final TitleTextView titleTextView;

  public CustomMarkerWindowInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull SubTitleTextView snippetTextView, @NonNull TitleTextView titleTextView) {
    this.rootView = rootView;
    this.snippetTextView = snippetTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMarkerWindowInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(2131558494, null, false));
  }

  @NonNull
  public static CustomMarkerWindowInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131362172;
      SubTitleTextView snippetTextView = ViewComposeUtils.findViewInChildren(2131362172, rootView);
      if (snippetTextView == null) {
        break missingId;
      }

      id = 2131362247;
      // The image view must exist for bind to succeed, but it is not passed to the constructor.
      AppCompatImageView tv = ViewComposeUtils.findViewInChildren(2131362247, rootView);
      if (tv == null) {
        break missingId;
      }

      id = 2131363035;
      TitleTextView titleTextView = ViewComposeUtils.findViewInChildren(2131363035, rootView);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; a root that is not a ConstraintLayout makes
      // the cast throw.
      return new CustomMarkerWindowInfoBinding((ConstraintLayout) rootView, snippetTextView,
          titleTextView);
    }
    // Example: if the snippet is found but the image is not, id is still 2131362247 here, so that
    // resource is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
