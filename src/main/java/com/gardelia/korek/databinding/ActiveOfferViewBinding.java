/*
 * Wraps an offer-list row whose only required child is the active offer component. The inflate
 * methods create the row from a layout resource and pass it to bind. bind returns a binding only
 * when that child is found under the root. Otherwise it throws and names the missing id.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gardelia.korek.R;
import com.gardelia.korek.components.ActiveOffreComponent;

import app.context.ViewComposeUtils;

/**
 * Binding for one row of the active offers list: the active offer component it holds.
 */
public final class ActiveOfferViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ActiveOffreComponent activeOfferComponent;

  public ActiveOfferViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActiveOffreComponent activeOfferComponent) {
    this.rootView = rootView;
    this.activeOfferComponent = activeOfferComponent;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActiveOfferViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActiveOfferViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(2131558430, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActiveOfferViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.activeOfferComponent;
      // The lookup's result is assigned without a cast, so it takes the custom component's type
      // from the variable it is assigned to.
      ActiveOffreComponent activeOfferComponent = ViewComposeUtils.findViewInChildren(id, rootView);
      if (activeOfferComponent == null) {
        break missingId;
      }

      return new ActiveOfferViewBinding((ConstraintLayout) rootView, activeOfferComponent);
    }
    // The only id that can reach here is the component's, since it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
