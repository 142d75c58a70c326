/*
 * Binds a card-rooted row layout. inflate expands the layout detached from any parent and hands
 * its root to bind. bind checks that five child views exist before wrapping the root. None of the
 * five children is kept, so the binding exposes only the CardView root.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import app.context.ViewComposeUtils;

import com.appsflyer.R;

import androidx.viewbinding.ViewBinding;

public final class BlockedContactRowBinding implements ViewBinding {
  public final CardView rootView;

  public BlockedContactRowBinding(CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockedContactRowBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(2131558460, null, false));
  }

  @NonNull
  public static BlockedContactRowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      // Each found child is held only in a local. These checks make bind fail fast when the layout
      // lacks a view, but the values are not stored.
      id = 2131361932;
      AppCompatImageView buttonAddContact = (AppCompatImageView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (buttonAddContact == null) {
        break missingId;
      }

      id = 2131362043;
      LinearLayout buttonAddLayout = (LinearLayout) ViewComposeUtils.findViewInChildren(id, rootView);
      if (buttonAddLayout == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = (AppCompatImageView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (image == null) {
        break missingId;
      }

      id = 2131362546;
      TextView info = (TextView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (info == null) {
        break missingId;
      }

      id = 2131362587;
      TextView text = (TextView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (text == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null. A root of another type makes this
      // cast throw ClassCastException.
      return new BlockedContactRowBinding((CardView) rootView);
    }
    // getResourceName throws Resources.NotFoundException instead when id has no resource entry, so
    // the NullPointerException message depends on the ID resolving.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
