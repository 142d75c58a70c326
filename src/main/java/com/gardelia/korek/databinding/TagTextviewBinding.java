/*
 * Wraps a layout whose root is a single AppCompatTextView, so the root is the only view exposed.
 * bind does no child lookups. It rejects a null view and casts anything else to the text view
 * type.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class TagTextviewBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  public TagTextviewBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TagTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(2131558782, null, false));
  }

  @NonNull
  public static TagTextviewBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException with message "rootView"; a non-text root instead
    // fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TagTextviewBinding((AppCompatTextView) rootView);
  }
}
