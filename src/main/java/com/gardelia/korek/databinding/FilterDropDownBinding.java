package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.gardelia.korek.R;

import app.context.ViewComposeUtils;

/**
 * Binding for a layout with a ConstraintLayout root holding a divider, a text view and a search
 * field, with a view over them that takes the taps. All five references are set once, in the
 * constructor.
 */
public final class FilterDropDownBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final AppCompatEditText searchInput;

  @NonNull
  public final View clickableContainer;

  public FilterDropDownBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull AppCompatTextView textView, @NonNull AppCompatEditText searchInput,
      @NonNull View clickableContainer) {
    this.rootView = rootView;
    this.divider = divider;
    this.textView = textView;
    this.searchInput = searchInput;
    this.clickableContainer = clickableContainer;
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
      AppCompatEditText searchInput = (AppCompatEditText) ViewComposeUtils.findChildViewById(id, rootView);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.clickableContainer;
      View clickableContainer = ViewComposeUtils.findChildViewById(id, rootView);
      if (clickableContainer == null) {
        break missingId;
      }

      return new FilterDropDownBinding((ConstraintLayout) rootView, divider, textView, searchInput,
          clickableContainer);
    }
    // Reached only through a break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
