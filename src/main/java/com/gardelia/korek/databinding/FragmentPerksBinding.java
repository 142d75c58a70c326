/*
 * Binds a ConstraintLayout-rooted layout and keeps an empty-state LinearLayout, a Loader and a
 * CustomRecyclerView. bind checks eight children in order and throws a NullPointerException naming
 * the first id whose lookup returns null. Five of them are verified but not stored: a CardView
 * frame, two images, a nested ConstraintLayout and a title. inflate only inflates without a parent
 * and leaves all checks to bind.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.appsflyer.R;
import com.gardelia.korek.components.CustomRecyclerView;
import com.gardelia.korek.components.Loader;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class FragmentPerksBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * bind fills this with the LinearLayout it looks up as contentLayout.
   */
  @NonNull
  public final LinearLayout clNoData;

  @NonNull
  public final Loader loader;

  @NonNull
  public final CustomRecyclerView recyclerView;

  public FragmentPerksBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clNoData, @NonNull Loader loader,
      @NonNull CustomRecyclerView recyclerView) {
    this.rootView = rootView;
    this.clNoData = clNoData;
    this.loader = loader;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPerksBinding inflate(@NonNull LayoutInflater inflater) {
    // Any missing required child surfaces from this call as bind's NullPointerException, after the
    // tree has already been built.
    return bind(inflater.inflate(2131558595, null, false));
  }

  @NonNull
  public static FragmentPerksBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131362059;
      LinearLayout contentLayout = (LinearLayout) ViewComposeUtils.findViewInChildren(2131362059, rootView);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362146;
      CardView frame = (CardView) ViewComposeUtils.findViewInChildren(2131362146, rootView);
      if (frame == null) {
        break missingId;
      }

      // This id comes from a library R class rather than a literal number; it is handled like the
      // others.
      id = R.id.image;
      AppCompatImageView image = (AppCompatImageView) ViewComposeUtils.findViewInChildren(R.id.image, rootView);
      if (image == null) {
        break missingId;
      }

      id = 2131362394;
      AppCompatImageView notFoundImage = (AppCompatImageView) ViewComposeUtils.findViewInChildren(2131362394, rootView);
      if (notFoundImage == null) {
        break missingId;
      }

      id = 2131362481;
      Loader loader = (Loader) ViewComposeUtils.findViewInChildren(2131362481, rootView);
      if (loader == null) {
        break missingId;
      }

      id = 2131362767;
      CustomRecyclerView recyclerView = (CustomRecyclerView) ViewComposeUtils.findViewInChildren(2131362767, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131362969;
      ConstraintLayout relativeLayout = (ConstraintLayout) ViewComposeUtils.findViewInChildren(2131362969, rootView);
      if (relativeLayout == null) {
        break missingId;
      }

      id = 2131363103;
      TextView title = (TextView) ViewComposeUtils.findViewInChildren(2131363103, rootView);
      if (title == null) {
        break missingId;
      }

      // contentLayout becomes clNoData. The root cast to ConstraintLayout happens only after all
      // eight checks pass.
      return new FragmentPerksBinding((ConstraintLayout) rootView, contentLayout, loader, recyclerView
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
