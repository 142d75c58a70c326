/*
 * Binds a ConstraintLayout-rooted layout holding a dashboard view and an image button. inflate
 * creates the layout with no parent and passes the root to bind. bind finds the dashboard view
 * first, then the button. It returns the binding only when both exist and otherwise throws a
 * NullPointerException naming the missing ID.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gardelia.korek.components.DashBoardView;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class DashboardVhBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DashBoardView dashboardView;

  @NonNull
  public final ImageButton plus;

  public DashboardVhBinding(@NonNull ConstraintLayout rootView,
      @NonNull DashBoardView dashboardView, @NonNull ImageButton plus) {
    this.rootView = rootView;
    this.dashboardView = dashboardView;
    this.plus = plus;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardVhBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(2131558497, null, false));
  }

  @NonNull
  public static DashboardVhBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id tracks the ID being looked up, so a null result leaves the right value for the error
      // message.
      id = 2131362153;
      DashBoardView dashboardView = ViewComposeUtils.findViewInChildren(2131362153, rootView);
      if (dashboardView == null) {
        break missingId;
      }

      id = 2131362702;
      ImageButton plus = ViewComposeUtils.findViewInChildren(2131362702, rootView);
      if (plus == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new DashboardVhBinding((ConstraintLayout) rootView, dashboardView, plus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
