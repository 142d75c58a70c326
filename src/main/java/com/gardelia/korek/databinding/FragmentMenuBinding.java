/*
 * Binds the menu list layout. inflate builds the tree with no parent, and bind checks six children
 * in order. bind keeps the empty-state container, the loader, the list and the refresh layout
 * beside the ConstraintLayout root. The title and image are required but not kept, and the first
 * absent lookup is named in a NullPointerException.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gardelia.korek.components.CustomRecyclerView;
import com.gardelia.korek.components.Loader;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class FragmentMenuBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Filled from the LinearLayout that bind looks up under the local name contentList, so code
   * using this field gets that view.
   */
  public final LinearLayout clNoData;

  public final Loader loader;

  public final CustomRecyclerView recyclerView;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public FragmentMenuBinding(ConstraintLayout rootView,
      LinearLayout clNoData,
      Loader loader, CustomRecyclerView recyclerView,
      SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.clNoData = clNoData;
    this.loader = loader;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(2131558580, null, false));
  }

  @NonNull
  public static FragmentMenuBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = 2131362059;
      // This id is the same literal used in the international calls binding; each layout resolves
      // it only within its own tree.
      LinearLayout contentList = (LinearLayout) ViewComposeUtils.findChildViewById(id, rootView);
      if (contentList == null) {
        break missingId;
      }

      id = 2131362394;
      // Required but not stored: the image must be an AppCompatImageView in the layout, or the
      // bind fails.
      AppCompatImageView image = (AppCompatImageView) ViewComposeUtils.findChildViewById(id, rootView);
      if (image == null) {
        break missingId;
      }

      id = 2131362481;
      Loader loader = (Loader) ViewComposeUtils.findChildViewById(id, rootView);
      if (loader == null) {
        break missingId;
      }

      id = 2131362767;
      CustomRecyclerView recyclerView = (CustomRecyclerView) ViewComposeUtils.findChildViewById(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      // This refresh layout uses a different id literal from the one in the home binding. A layout
      // that reuses the home id would fail here with the missing-view error.
      id = 2131362773;
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewComposeUtils.findChildViewById(id, rootView);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = 2131363103;
      TextView title = (TextView) ViewComposeUtils.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      // The argument order matches the constructor: contentList goes into clNoData, then the
      // loader, list and refresh layout.
      return new FragmentMenuBinding((ConstraintLayout) rootView, contentList, loader,
          recyclerView, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
