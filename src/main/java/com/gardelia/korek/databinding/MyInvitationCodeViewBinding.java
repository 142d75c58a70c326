/*
 * Binds an invitation-code layout rooted at a LinearLayoutCompat to a copy icon and a text view
 * for the code. bind verifies three ids in sequence, stops at the first absent one and reports it
 * by resource name in a NullPointerException. inflate creates the layout without a parent and
 * routes it through bind.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.gardelia.korek.components.DescriptionTextView;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class MyInvitationCodeViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivCopy;

  @NonNull
  public final AppCompatTextView codeText;

  /**
   * The arguments are stored as given. Only bind guarantees that they came from the same layout.
   */
  public MyInvitationCodeViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivCopy, @NonNull AppCompatTextView codeText) {
    this.rootView = rootView;
    this.ivCopy = ivCopy;
    this.codeText = codeText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MyInvitationCodeViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Breaking out of this block on the first null skips the constructor call. If the layout lacks
    // both of the later ids, only the earlier one appears in the error.
    missingId: {
      id = 2131362344;
      DescriptionTextView codeDescription = ViewComposeUtils.findViewInChildren(2131362344, rootView);
      if (codeDescription == null) {
        break missingId;
      }

      id = 2131362427;
      AppCompatImageView ivCopy = ViewComposeUtils.findViewInChildren(2131362427, rootView);
      if (ivCopy == null) {
        break missingId;
      }

      id = 2131363086;
      AppCompatTextView codeText = ViewComposeUtils.findViewInChildren(2131363086, rootView);
      if (codeText == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat; any other root type throws ClassCastException here
      // after the lookups pass.
      return new MyInvitationCodeViewBinding((LinearLayoutCompat) rootView, ivCopy, codeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MyInvitationCodeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated tree is returned unattached to any parent.
    return bind(inflater.inflate(2131558702, null, false));
  }
}
