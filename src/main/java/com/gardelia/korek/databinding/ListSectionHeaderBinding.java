/*
 * Binds a section header layout: a LinearLayout root with one required TextView, exposed as
 * header. bind throws with the header's resource name if it is not found; otherwise it casts the
 * root and returns both.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class ListSectionHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView header;

  public ListSectionHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView header) {
    this.rootView = rootView;
    this.header = header;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(2131558643, null, false));
  }

  @NonNull
  public static ListSectionHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = 2131362345;
      // The lookup result is cast before the null test, so a non-TextView with this id throws
      // ClassCastException instead.
      TextView header = (TextView) ViewComposeUtils.findViewInChildren(2131362345, rootView);
      if (header == null) {
        break missingId;
      }

      // The root type is checked last, so a root other than LinearLayout fails here after the
      // header was already found.
      return new ListSectionHeaderBinding((LinearLayout) rootView, header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
