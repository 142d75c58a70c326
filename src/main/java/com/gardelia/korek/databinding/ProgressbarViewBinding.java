/*
 * Binds a progress layout that exposes only its root ConstraintLayout. bind still requires two
 * children, an animation view and a plain view, to be present. If either is missing, binding stops
 * with a NullPointerException naming its resource.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.context.ViewComposeUtils;

public final class ProgressbarViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ProgressbarViewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressbarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(2131558742, null, false));
  }

  @NonNull
  public static ProgressbarViewBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the child that was not found. If the
    // animation view is missing, the second lookup never runs.
    int id;
    missingId: {
      id = 2131361921;
      LottieAnimationView loadingAni = ViewComposeUtils.findViewInChildren(id, rootView);
      if (loadingAni == null) {
        break missingId;
      }

      id = 2131361980;
      View progressBar = ViewComposeUtils.findViewInChildren(id, rootView);
      if (progressBar == null) {
        break missingId;
      }

      // Neither child is stored. Only the cast root is kept, and the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ProgressbarViewBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
