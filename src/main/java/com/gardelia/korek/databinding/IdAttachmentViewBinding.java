/*
 * Binds a LinearLayoutCompat section holding a GridLayout, two picture-attachment views and a
 * spannable title. bind verifies four ids in order and builds the binding from three of them: the
 * two attachment views and the title. The grid must exist but is not stored. A failed lookup ends
 * the block, and the id left in id is resolved to its name for the exception. inflate feeds a
 * parentless inflation into bind.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.appsflyer.R;
import com.gardelia.korek.components.ItemPictureAttach;
import com.gardelia.korek.components.SpannableTextView;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class IdAttachmentViewBinding implements ViewBinding {
  public final LinearLayoutCompat rootView;

  public final ItemPictureAttach firstAttachment;

  public final ItemPictureAttach secondAttachment;

  public final SpannableTextView title;

  public IdAttachmentViewBinding(LinearLayoutCompat rootView,
      ItemPictureAttach firstAttachment, ItemPictureAttach secondAttachment,
      SpannableTextView title) {
    this.rootView = rootView;
    this.firstAttachment = firstAttachment;
    this.secondAttachment = secondAttachment;
    this.title = title;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static IdAttachmentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(2131558623, null, false));
  }

  @NonNull
  public static IdAttachmentViewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = 2131361948;
      GridLayout cardBottom = (GridLayout) ViewComposeUtils.findViewInChildren(id, rootView);
      if (cardBottom == null) {
        break missingId;
      }

      id = 2131361956;
      ItemPictureAttach firstAttachment = (ItemPictureAttach) ViewComposeUtils.findViewInChildren(id, rootView);
      if (firstAttachment == null) {
        break missingId;
      }

      id = 2131362314;
      // The two attachment fields share a type, so only their order in the constructor call
      // decides which view lands in which field, and swapping them would still compile.
      ItemPictureAttach secondAttachment = (ItemPictureAttach) ViewComposeUtils.findViewInChildren(id, rootView);
      if (secondAttachment == null) {
        break missingId;
      }

      id = R.id.title;
      SpannableTextView title = (SpannableTextView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (title == null) {
        break missingId;
      }

      return new IdAttachmentViewBinding((LinearLayoutCompat) rootView, firstAttachment,
          secondAttachment, title);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
