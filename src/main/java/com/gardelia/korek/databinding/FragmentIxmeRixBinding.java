/*
 * Holds typed references to the views of a layout whose root is a ConstraintLayout, and keeps the
 * list and an empty-state LinearLayout. inflate creates the view tree and hands it to bind. bind
 * looks up four child ids in a fixed order and stops at the first lookup that returns null,
 * throwing with that id's resource name. Otherwise it builds the binding from the root and the two
 * kept views.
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

public final class FragmentIxmeRixBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout clNoData;

  public FragmentIxmeRixBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout clNoData) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.clNoData = clNoData;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIxmeRixBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the root comes back detached and the
    // caller must add it to a container itself.
    return bind(inflater.inflate(2131558589, null, false));
  }

  @NonNull
  public static FragmentIxmeRixBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break out of this labeled block it still holds the
    // id that failed. The image and title are checked for presence but are not stored.
    missingId: {
      id = 2131361974;
      RecyclerView recyclerView = (RecyclerView) ViewComposeUtils.findViewInChildren(2131361974, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131362059;
      LinearLayout linearLayout = (LinearLayout) ViewComposeUtils.findViewInChildren(2131362059, rootView);
      if (linearLayout == null) {
        break missingId;
      }

      id = 2131362394;
      AppCompatImageView notFoundImage = (AppCompatImageView) ViewComposeUtils.findViewInChildren(2131362394, rootView);
      if (notFoundImage == null) {
        break missingId;
      }

      id = 2131363103;
      TextView title = (TextView) ViewComposeUtils.findViewInChildren(2131363103, rootView);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four checks pass, so a root of another
      // type fails with ClassCastException instead.
      return new FragmentIxmeRixBinding((ConstraintLayout) rootView, recyclerView, linearLayout
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
