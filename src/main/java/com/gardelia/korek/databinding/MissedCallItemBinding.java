/*
 * Wraps a list item layout whose root is a ConstraintLayout and exposes only that root. bind
 * requires six child ids to be present, checked in the order written, and throws a
 * NullPointerException naming the first one that is absent. Callers reach children only through
 * getRoot(). inflate supplies a parentless inflated layout to bind.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class MissedCallItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Stores only the root. bind performs the child checks before calling this, while constructing
   * directly skips them.
   */
  public MissedCallItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MissedCallItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A missing id breaks out of this block with id set to that lookup. If all six are found, the
    // block returns and the throwing code below is never reached.
    missingId: {
      id = 2131362425;
      ImageView imageView = ViewComposeUtils.findViewInChildren(2131362425, rootView);
      if (imageView == null) {
        break missingId;
      }

      id = 2131362431;
      AppCompatImageView missedCallIcon = ViewComposeUtils.findViewInChildren(2131362431, rootView);
      if (missedCallIcon == null) {
        break missingId;
      }

      id = 2131363090;
      AppCompatTextView textView2 = ViewComposeUtils.findViewInChildren(2131363090, rootView);
      if (textView2 == null) {
        break missingId;
      }

      id = 2131363092;
      AppCompatTextView textView3 = ViewComposeUtils.findViewInChildren(2131363092, rootView);
      if (textView3 == null) {
        break missingId;
      }

      id = 2131363102;
      AppCompatTextView textView4 = ViewComposeUtils.findViewInChildren(2131363102, rootView);
      if (textView4 == null) {
        break missingId;
      }

      id = 2131363109;
      AppCompatTextView textView5 = ViewComposeUtils.findViewInChildren(2131363109, rootView);
      if (textView5 == null) {
        break missingId;
      }

      // The cast is checked only after every child is found. A root of another type throws
      // ClassCastException.
      return new MissedCallItemBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName converts the failing numeric id into a readable resource name for the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MissedCallItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back unattached because the parent is null and attachToRoot is false.
    return bind(inflater.inflate(2131558669, null, false));
  }
}
