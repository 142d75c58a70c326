/*
 * Binds a layout whose ConstraintLayout root holds a RecyclerView of validity entries and an
 * empty-state LinearLayout. inflate produces a tree with no parent for bind, which checks four
 * children in a fixed order and stores two of them with the root.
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

public final class FragmentAddValidityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final RecyclerView validityList;

  /**
   * The list comes before the empty layout in the parameters, while the fields are declared in the
   * opposite order; bind passes its arguments to match this signature.
   */
  public FragmentAddValidityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView validityList, @NonNull LinearLayout emptyLayout) {
    this.rootView = rootView;
    this.validityList = validityList;
    this.emptyLayout = emptyLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddValidityBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(2131558544, null, false));
  }

  @NonNull
  public static FragmentAddValidityBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = 2131361974;
      RecyclerView validityList = (RecyclerView) ViewComposeUtils.findChildViewById(id, rootView);
      if (validityList == null) {
        break missingId;
      }

      id = 2131362059;
      LinearLayout emptyLayout = (LinearLayout) ViewComposeUtils.findChildViewById(id, rootView);
      if (emptyLayout == null) {
        break missingId;
      }

      // This image lookup and the text lookup after it are presence checks only; bind throws if
      // either is missing, even though the binding does not keep them.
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

      return new FragmentAddValidityBinding((ConstraintLayout) rootView, validityList,
          emptyLayout);
    }
    // Reached only through a break, with id set to the first ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
