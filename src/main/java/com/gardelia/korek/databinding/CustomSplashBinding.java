/*
 * Binds a ConstraintLayout-rooted layout holding an animation view and a start button. inflate
 * creates the layout detached from any parent and calls bind. bind looks up the animation first,
 * then the button, and throws a NullPointerException naming whichever ID is missing first.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.gardelia.korek.components.KorekButton;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class CustomSplashBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final KorekButton getStartedButton;

  public CustomSplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull KorekButton getStartedButton) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.getStartedButton = getStartedButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(2131558495, null, false));
  }

  @NonNull
  public static CustomSplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Because id is assigned before each lookup, a failure on either view leaves that view's ID
      // in id for the error message.
      id = 2131361921;
      LottieAnimationView animationView = ViewComposeUtils.findViewInChildren(2131361921, rootView);
      if (animationView == null) {
        break missingId;
      }

      id = 2131362789;
      KorekButton getStartedButton = ViewComposeUtils.findViewInChildren(2131362789, rootView);
      if (getStartedButton == null) {
        break missingId;
      }

      // Both children were found; the root must be a ConstraintLayout for the cast to succeed.
      return new CustomSplashBinding((ConstraintLayout) rootView, animationView, getStartedButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
