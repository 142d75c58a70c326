/*
 * Binds a layout rooted in a NestedScrollView yet keeps only that root. bind requires a loader, an
 * ActiveOffreComponent and a CustomRecyclerView at fixed IDs and throws with the name of the first
 * one missing. It then drops them, so the binding has no field for any child.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.gardelia.korek.components.ActiveOffreComponent;
import com.gardelia.korek.components.CustomRecyclerView;
import com.gardelia.korek.components.Loader;

import app.context.ViewComposeUtils;

public final class FragmentGameDetailsBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  public FragmentGameDetailsBinding(@NonNull NestedScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached, so the caller attaches getRoot() itself.
    View root = inflater.inflate(2131558571, null, false);
    return bind(root);
  }

  @NonNull
  public static FragmentGameDetailsBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = 2131362481;
      Loader loader = (Loader) ViewComposeUtils.findViewInChildren(id, view);
      if (loader == null) {
        break missingId;
      }

      id = 2131362640;
      ActiveOffreComponent myFavorites = (ActiveOffreComponent) ViewComposeUtils.findViewInChildren(id, view);
      if (myFavorites == null) {
        break missingId;
      }

      id = 2131362767;
      CustomRecyclerView recyclerView = (CustomRecyclerView) ViewComposeUtils.findViewInChildren(id, view);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only after all three lookups are non-null. The found views stay local, and the
      // root cast fails for any root that is not a NestedScrollView.
      return new FragmentGameDetailsBinding((NestedScrollView) view);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
