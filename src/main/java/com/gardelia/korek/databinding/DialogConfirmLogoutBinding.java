/*
 * Binds a logout confirmation layout rooted in a LinearLayout. bind looks up a cancel button, a
 * confirm button, a description and a title, and stores them as cancel, confirm, messageView and
 * titleView. It builds the binding only when all four exist and otherwise throws a
 * NullPointerException naming the first missing ID. inflate creates the layout without a parent
 * and passes it to bind.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import com.appsflyer.R;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class DialogConfirmLogoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton cancel;

  @NonNull
  public final AppCompatButton confirm;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final TextView titleView;

  /**
   * Parameter names follow the lookup variables in bind, while the fields use other names:
   * buttonOK becomes confirm and description becomes messageView.
   */
  public DialogConfirmLogoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton buttonCancel, @NonNull AppCompatButton buttonOK,
      @NonNull TextView description, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = buttonCancel;
    this.confirm = buttonOK;
    this.messageView = description;
    this.titleView = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(2131558516, null, false));
  }

  @NonNull
  public static DialogConfirmLogoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first three ID literals are the same ones the confirm dialog binding uses for its
      // buttons and description.
      id = 2131362031;
      AppCompatButton buttonCancel = ViewComposeUtils.findViewInChildren(2131362031, rootView);
      if (buttonCancel == null) {
        break missingId;
      }

      id = 2131362091;
      AppCompatButton buttonOK = ViewComposeUtils.findViewInChildren(2131362091, rootView);
      if (buttonOK == null) {
        break missingId;
      }

      id = 2131362170;
      TextView description = ViewComposeUtils.findViewInChildren(2131362170, rootView);
      if (description == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewComposeUtils.findViewInChildren(R.id.title, rootView);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new DialogConfirmLogoutBinding((LinearLayout) rootView, buttonCancel, buttonOK,
          description, title);
    }
    // Example: if the title lookup returns null, id equals R.id.title here and that name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
