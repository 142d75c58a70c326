/*
 * Binds a two-photo attachment layout: it inflates the layout, then looks up a grid, two
 * picture-attach items and two text views, in that order. The binding keeps the root and four of
 * those views. The grid is only required to be present. Any missing view stops binding with a
 * NullPointerException that names it.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.gardelia.korek.components.ItemPictureAttach;

import app.context.ViewComposeUtils;

public final class PhotoDoubleAttachmentViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ItemPictureAttach first;

  @NonNull
  public final ItemPictureAttach second;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView text;

  public PhotoDoubleAttachmentViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ItemPictureAttach first, @NonNull ItemPictureAttach second,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.first = first;
    this.second = second;
    this.title = title;
    this.text = text;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoDoubleAttachmentViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root to a
    // container itself.
    return bind(inflater.inflate(2131558738, null, false));
  }

  @NonNull
  public static PhotoDoubleAttachmentViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and each sets id first. The first null result ends the block
    // with id pointing at that view, and later lookups are skipped.
    missingId: {
      id = 2131361948;
      GridLayout grid = ViewComposeUtils.findViewInChildren(id, rootView);
      if (grid == null) {
        break missingId;
      }

      id = 2131362428;
      ItemPictureAttach first = ViewComposeUtils.findViewInChildren(id, rootView);
      if (first == null) {
        break missingId;
      }

      id = 2131362434;
      ItemPictureAttach second = ViewComposeUtils.findViewInChildren(id, rootView);
      if (second == null) {
        break missingId;
      }

      id = 2131363096;
      AppCompatTextView title = ViewComposeUtils.findViewInChildren(id, rootView);
      if (title == null) {
        break missingId;
      }

      id = 2131363111;
      AppCompatTextView text = ViewComposeUtils.findViewInChildren(id, rootView);
      if (text == null) {
        break missingId;
      }

      // The cast happens only after every lookup succeeds. A root that is not a LinearLayoutCompat
      // throws ClassCastException here rather than the missing-view exception.
      return new PhotoDoubleAttachmentViewBinding((LinearLayoutCompat) rootView, first, second,
          title, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
