/*
 * Binds a row layout whose root is a CardView. bind requires six children, mostly text views plus
 * a linear layout and an image, and stores the root and four of the text views. inflate builds the
 * layout without a parent and hands the root to bind. bind throws with the resource name of the
 * first child it cannot find.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.appsflyer.R;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class ContactRowBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView detailView;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView phoneView;

  public ContactRowBinding(@NonNull CardView rootView, @NonNull TextView detailView,
      @NonNull TextView labelView, @NonNull TextView nameView, @NonNull TextView phoneView) {
    this.rootView = rootView;
    this.detailView = detailView;
    this.labelView = labelView;
    this.nameView = nameView;
    this.phoneView = phoneView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactRowBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(2131558491, null, false));
  }

  @NonNull
  public static ContactRowBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null. The linear layout and the image are checked for presence,
    // but neither is passed to the constructor.
    missingId: {
      id = 2131361913;
      TextView name = ViewComposeUtils.findViewInChildren(2131361913, rootView);
      if (name == null) {
        break missingId;
      }

      id = 2131362043;
      LinearLayout phoneLayout = ViewComposeUtils.findViewInChildren(2131362043, rootView);
      if (phoneLayout == null) {
        break missingId;
      }

      id = 2131362155;
      TextView phoneTextView = ViewComposeUtils.findViewInChildren(2131362155, rootView);
      if (phoneTextView == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewComposeUtils.findViewInChildren(R.id.image, rootView);
      if (image == null) {
        break missingId;
      }

      id = 2131362546;
      TextView type = ViewComposeUtils.findViewInChildren(2131362546, rootView);
      if (type == null) {
        break missingId;
      }

      id = 2131362587;
      TextView value = ViewComposeUtils.findViewInChildren(2131362587, rootView);
      if (value == null) {
        break missingId;
      }

      // Arguments go in by position: the view found under the first ID fills detailView, the third
      // fills labelView, the fifth nameView and the sixth phoneView. The root must be a CardView
      // or the cast throws.
      return new ContactRowBinding((CardView) rootView, name, phoneTextView, type, value);
    }
    // Example: if the lookup for 2131362043 returns null, id holds that value here and the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
