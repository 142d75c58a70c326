/*
 * Binds the purchase layout, whose root is a NestedScrollView rather than a ConstraintLayout. bind
 * requires six children and keeps three: the no-data layout, the loader and the item list. The
 * image, SimBillView and TextView are checked for presence only. A missing child throws
 * NullPointerException with its resource name; otherwise the constructor stores the kept views in
 * final fields.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.gardelia.korek.components.Loader;
import com.gardelia.korek.components.SimBillView;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class FragmentPurchaseBinding implements ViewBinding {
  public final NestedScrollView rootView;

  /**
   * Filled from bind's local contentLayout, the view with id 2131362059; the field and local names
   * differ.
   */
  public final LinearLayout clNoData;

  public final Loader loader;

  public final RecyclerView itemsRecyclerView;

  public FragmentPurchaseBinding(NestedScrollView rootView, LinearLayout clNoData,
      Loader loader, RecyclerView itemsRecyclerView) {
    this.rootView = rootView;
    this.clNoData = clNoData;
    this.loader = loader;
    this.itemsRecyclerView = itemsRecyclerView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the caller must attach getRoot, and bind may throw if the layout lacks a
    // child.
    return bind(inflater.inflate(2131558601, null, false));
  }

  @NonNull
  public static FragmentPurchaseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so a layout missing both this view and the loader reports 2131362059.
      id = 2131362059;
      LinearLayout contentLayout =
          (LinearLayout) ViewComposeUtils.findViewInChildren(id, rootView);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362394;
      if ((AppCompatImageView) ViewComposeUtils.findViewInChildren(id, rootView) == null) {
        break missingId;
      }

      id = 2131362481;
      Loader loader = (Loader) ViewComposeUtils.findViewInChildren(id, rootView);
      if (loader == null) {
        break missingId;
      }

      id = 2131362767;
      RecyclerView itemsRecyclerView =
          (RecyclerView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (itemsRecyclerView == null) {
        break missingId;
      }

      id = 2131362887;
      // A SimBillView must exist at this id although the binding does not expose it. A view of
      // another class there would fail the cast.
      if ((SimBillView) ViewComposeUtils.findViewInChildren(id, rootView) == null) {
        break missingId;
      }

      id = 2131363103;
      if ((TextView) ViewComposeUtils.findViewInChildren(id, rootView) == null) {
        break missingId;
      }

      // The root must be a NestedScrollView; another root type fails this cast after all six
      // lookups have passed.
      return new FragmentPurchaseBinding((NestedScrollView) rootView, contentLayout, loader,
          itemsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
