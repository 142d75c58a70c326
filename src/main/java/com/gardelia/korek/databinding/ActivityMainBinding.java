/*
 * Binds the main screen's root to the navigation host container and the loader overlay. Inflation
 * produces the view tree, and bind fills both fields by id. bind checks the host first, then the
 * loader, and throws with the resource name of the first one missing. The activity shows the root
 * from getRoot and reaches its pages and loading state through the two fields.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.gardelia.korek.R;
import com.gardelia.korek.components.Loader;

import app.context.ViewComposeUtils;

/**
 * Binding for the main screen: the navigation host that holds its pages, and the loader over them.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final Loader loader;

  public ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navHostFragment, @NonNull Loader loader) {
    this.rootView = rootView;
    this.navHostFragment = navHostFragment;
    this.loader = loader;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout_ attributes are not applied until some container
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(2131558431, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // MainActivity finds the navigation host's fragment under this id.
      id = 2131362595;
      FragmentContainerView navHostFragment = ViewComposeUtils.findViewInChildren(id, rootView);
      if (navHostFragment == null) {
        break missingId;
      }

      // This id is checked after the host's, so when both views are missing the exception names
      // only the host.
      id = 2131362481;
      Loader loader = ViewComposeUtils.findViewInChildren(id, rootView);
      if (loader == null) {
        break missingId;
      }

      // Requires a ConstraintLayout at the layout's root; a different root class fails with
      // ClassCastException rather than the missing-view message.
      return new ActivityMainBinding((ConstraintLayout) rootView, navHostFragment, loader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
