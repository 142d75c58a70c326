package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

/**
 * Binding for a layout with a ConstraintLayout root holding a divider, a text view and a search
 * field. All four references are set once, in the constructor.
 */
public final class FilterDropDownBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final AppCompatEditText txtSearch;

  public FilterDropDownBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull AppCompatTextView textView, @NonNull AppCompatEditText txtSearch) {
    this.rootView = rootView;
    this.divider = divider;
    this.textView = textView;
    this.txtSearch = txtSearch;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterDropDownBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return bind(inflater.inflate(2131558540, null, false));
  }

  @NonNull
  public static FilterDropDownBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = 2131362062;
      View divider = ViewComposeUtils.findChildViewById(id, rootView);
      if (divider == null) {
        break missingId;
      }

      id = 2131362256;
      AppCompatTextView textView = (AppCompatTextView) ViewComposeUtils.findChildViewById(id, rootView);
      if (textView == null) {
        break missingId;
      }

      id = 2131362917;
      AppCompatEditText txtSearch = (AppCompatEditText) ViewComposeUtils.findChildViewById(id, rootView);
      if (txtSearch == null) {
        break missingId;
      }

      return new FilterDropDownBinding((ConstraintLayout) rootView, divider, textView, txtSearch);
    }
    // Reached only through a break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
