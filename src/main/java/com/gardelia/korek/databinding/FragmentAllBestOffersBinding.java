/*
 * Checks that an inflated ConstraintLayout tree contains five required views, an empty-state
 * layout, an image, a Loader, a CustomRecyclerView and a text view, and then keeps only the root.
 * inflate creates the tree without a parent and hands it to bind.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gardelia.korek.components.CustomRecyclerView;
import com.gardelia.korek.components.Loader;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class FragmentAllBestOffersBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Takes only the root, so reaching any of the checked children means searching down from the
   * root.
   */
  public FragmentAllBestOffersBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllBestOffersBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(2131558545, null, false));
  }

  @NonNull
  public static FragmentAllBestOffersBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // Each lookup sets id first, so a null result can break out of this block and leave the
    // failing ID for the message; views found before that point are discarded.
    missingId: {
      id = 2131362059;
      LinearLayout emptyLayout = (LinearLayout) ViewComposeUtils.findChildViewById(id, rootView);
      if (emptyLayout == null) {
        break missingId;
      }

      id = 2131362394;
      AppCompatImageView imgNoLogs = (AppCompatImageView) ViewComposeUtils.findChildViewById(id, rootView);
      if (imgNoLogs == null) {
        break missingId;
      }

      id = 2131362481;
      Loader progressBar = (Loader) ViewComposeUtils.findChildViewById(id, rootView);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131362767;
      CustomRecyclerView recyclerView = (CustomRecyclerView) ViewComposeUtils.findChildViewById(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131363103;
      TextView textView11 = (TextView) ViewComposeUtils.findChildViewById(id, rootView);
      if (textView11 == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null; the cast throws ClassCastException
      // for a root that is not a ConstraintLayout.
      return new FragmentAllBestOffersBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
