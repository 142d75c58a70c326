/*
 * Wraps a layout whose only exposed view is its LinearLayout root. inflate creates the layout
 * unattached and passes it to bind, which checks for null and casts the root.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TestViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public TestViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TestViewBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(2131558783, null, false));
  }

  @NonNull
  public static TestViewBinding bind(@NonNull View rootView) {
    // Null input throws a NullPointerException with message "rootView"; a root that is not a
    // LinearLayout fails the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TestViewBinding((LinearLayout) rootView);
  }
}
