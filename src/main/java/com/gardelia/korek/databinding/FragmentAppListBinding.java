/*
 * Binds a list layout with a ConstraintLayout root, a RecyclerView and an empty-state
 * LinearLayout. inflate builds a detached tree for bind, which requires four children to be
 * present but keeps only the list and the empty-state layout.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class FragmentAppListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView appListRv;

  /**
   * Filled from the view that bind finds as emptyLayout, so that local name and this field refer
   * to the same view.
   */
  @NonNull
  public final LinearLayout clNoData;

  public FragmentAppListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView appListRv, @NonNull LinearLayout clNoData) {
    this.rootView = rootView;
    this.appListRv = appListRv;
    this.clNoData = clNoData;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppListBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(2131558548, null, false));
  }

  @NonNull
  public static FragmentAppListBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = 2131361974;
      RecyclerView appListRv = (RecyclerView) ViewComposeUtils.findChildViewById(id, rootView);
      if (appListRv == null) {
        break missingId;
      }

      id = 2131362059;
      LinearLayout emptyLayout = (LinearLayout) ViewComposeUtils.findChildViewById(id, rootView);
      if (emptyLayout == null) {
        break missingId;
      }

      // This image and the text view after it are only required to exist; their references are
      // dropped once found, so removing either from the layout makes bind throw.
      id = 2131362394;
      AppCompatImageView imgNoLogs = (AppCompatImageView) ViewComposeUtils.findChildViewById(id, rootView);
      if (imgNoLogs == null) {
        break missingId;
      }

      id = 2131363103;
      TextView noData = (TextView) ViewComposeUtils.findChildViewById(id, rootView);
      if (noData == null) {
        break missingId;
      }

      return new FragmentAppListBinding((ConstraintLayout) rootView, appListRv, emptyLayout);
    }
    // getResourceName turns the failing ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
