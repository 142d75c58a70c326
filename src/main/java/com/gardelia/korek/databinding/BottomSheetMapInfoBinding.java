/*
 * Binds a bottom sheet rooted in a LinearLayout. bind checks eleven child IDs in a fixed order and
 * stops at the first absent one. Five of the found views are passed, with the root, to the
 * constructor; the rest only confirm the layout is complete. The direction ID comes from the app's
 * own R class, and the rest are numeric literals.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.context.ViewComposeUtils;

import androidx.viewbinding.ViewBinding;

import com.gardelia.korek.R;

public final class BottomSheetMapInfoBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppCompatButton dismiss;

  public final ConstraintLayout mapContainer;

  public final LinearLayout topMenuActions;

  /**
   * Filled with the view looked up as title, not the one named text1 in bind.
   */
  public final AppCompatTextView text;

  public final AppCompatButton direction;

  /**
   * The constructor takes mapContainer before dismiss, while the fields declare dismiss first.
   * Positional callers must follow the parameter order.
   */
  public BottomSheetMapInfoBinding(LinearLayout rootView,
      ConstraintLayout mapContainer, AppCompatButton dismiss,
      LinearLayout topMenuActions, AppCompatTextView text, AppCompatButton direction) {
    this.rootView = rootView;
    this.dismiss = dismiss;
    this.mapContainer = mapContainer;
    this.topMenuActions = topMenuActions;
    this.text = text;
    this.direction = direction;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetMapInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and attachToRoot is false, so the returned root is not added to any view
    // group.
    return bind(inflater.inflate(2131558467, null, false));
  }

  @NonNull
  public static BottomSheetMapInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      // Presence check only; the view found here is not stored.
      id = 2131361935;
      AppCompatImageView buttonEmail = (AppCompatImageView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (buttonEmail == null) {
        break missingId;
      }

      id = 2131362188;
      ConstraintLayout mapContainer = (ConstraintLayout) ViewComposeUtils.findViewInChildren(id, rootView);
      if (mapContainer == null) {
        break missingId;
      }

      id = 2131362195;
      // This view is stored in the dismiss field, so the local name and the field name differ.
      AppCompatButton mapDone = (AppCompatButton) ViewComposeUtils.findViewInChildren(id, rootView);
      if (mapDone == null) {
        break missingId;
      }

      id = 2131362337;
      TextView subTitle = (TextView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (subTitle == null) {
        break missingId;
      }

      id = 2131362384;
      CardView iconContainer = (CardView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (iconContainer == null) {
        break missingId;
      }

      id = 2131362386;
      AppCompatImageView topIcon = (AppCompatImageView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (topIcon == null) {
        break missingId;
      }

      // Cast before the remaining five lookups, so a root of another type throws
      // ClassCastException before they run.
      LinearLayout root = (LinearLayout) rootView;
      id = 2131362633;
      LinearLayout topMenuActions = (LinearLayout) ViewComposeUtils.findViewInChildren(id, rootView);
      if (topMenuActions == null) {
        break missingId;
      }

      id = 2131363038;
      // text1 is checked but discarded; the text field is filled from the title lookup that
      // follows.
      TextView text1 = (TextView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (text1 == null) {
        break missingId;
      }

      id = 2131363043;
      // This AppCompatTextView is the one stored in the text field, so binding.text reaches the
      // view under this ID.
      AppCompatTextView title = (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (title == null) {
        break missingId;
      }

      id = 2131363049;
      // This child is checked after those above, so its ID is reported only when each of them is present.
      AppCompatTextView view = (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (view == null) {
        break missingId;
      }

      id = R.id.direction;
      AppCompatButton direction = (AppCompatButton) ViewComposeUtils.findViewInChildren(id, rootView);
      if (direction == null) {
        break missingId;
      }

      // Arguments run root, mapContainer, mapDone, topMenuActions, title, direction, matching the
      // constructor, so mapDone becomes dismiss and title becomes text.
      return new BottomSheetMapInfoBinding(root, mapContainer, mapDone, topMenuActions, title,
          direction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
