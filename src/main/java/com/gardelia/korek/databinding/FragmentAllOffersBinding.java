/*
 * Binds a layout with a ConstraintLayout root, a Loader, a CustomRecyclerView of offers and a
 * SwipeRefreshLayout. inflate creates the view tree with no parent and passes it to bind, which
 * looks up the three children in turn and builds the binding only when all of them are present.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gardelia.korek.components.CustomRecyclerView;
import com.gardelia.korek.components.Loader;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class FragmentAllOffersBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomRecyclerView allOffersRv;

  @NonNull
  public final Loader progressBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshHome;

  public FragmentAllOffersBinding(@NonNull ConstraintLayout rootView,
      @NonNull Loader progressBar, @NonNull CustomRecyclerView allOffersRv,
      @NonNull SwipeRefreshLayout swipeRefreshHome) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.allOffersRv = allOffersRv;
    this.swipeRefreshHome = swipeRefreshHome;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllOffersBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(2131558547, null, false));
  }

  @NonNull
  public static FragmentAllOffersBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // id is overwritten before each lookup, so when one returns null and the block is left, the
    // message below names that first missing view; for example, if the first two lookups succeed
    // and the third fails, the message carries the resource name of 2131362973.
    missingId: {
      id = 2131362481;
      Loader progressBar = (Loader) ViewComposeUtils.findChildViewById(id, rootView);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131362767;
      CustomRecyclerView allOffersRv = (CustomRecyclerView) ViewComposeUtils.findChildViewById(id, rootView);
      if (allOffersRv == null) {
        break missingId;
      }

      id = 2131362973;
      SwipeRefreshLayout swipeRefreshHome = (SwipeRefreshLayout) ViewComposeUtils.findChildViewById(id, rootView);
      if (swipeRefreshHome == null) {
        break missingId;
      }

      // Arguments follow the constructor order of progress bar, list and refresh layout, which
      // differs from the order the fields are declared in.
      return new FragmentAllOffersBinding((ConstraintLayout) rootView, progressBar, allOffersRv,
          swipeRefreshHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
