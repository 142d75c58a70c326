/*
 * Collects typed references to a toolbar layout whose root is a LinearLayout: buttons, balance and
 * points text, title and subtitle text, an AvatarView and nested layouts. inflate creates the
 * layout without a parent and hands it to bind. bind checks each required id in a fixed sequence,
 * and the first absent one ends the search with a NullPointerException that names it. When all are
 * present, bind passes the root and thirteen child views to the constructor, which stores them as
 * final fields.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.appsflyer.R;

import androidx.viewbinding.ViewBinding;

import io.getstream.avatarview.AvatarView;

import app.context.ViewComposeUtils;

public final class MainToolbarBinding implements ViewBinding {
  @NonNull
  public final AppCompatImageView searchButton;

  @NonNull
  public final AppCompatTextView balanceTV;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final AvatarView profileImage;

  @NonNull
  public final ImageView historyBtn;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView menuBtn;

  @NonNull
  public final AppCompatTextView pointsTV;

  @NonNull
  public final ImageView notificationButton;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * Holds the constructor's rootView argument and is the view that getRoot returns.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * The argument order differs from both the field order and the lookup order in bind. A caller
   * passing views by position must follow this list exactly, with the root first and topLayout
   * last; two neighbouring views of the same type can be swapped without any compile error.
   */
  public MainToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView searchButton, @NonNull AppCompatTextView balanceTV,
      @NonNull ImageView menuBtn, @NonNull ImageView historyBtn, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull AppCompatImageView backBtn,
      @NonNull TextView badgeText, @NonNull AppCompatTextView pointsTV,
      @NonNull AvatarView profileImage, @NonNull LinearLayout contentLayout,
      @NonNull ImageView notificationButton, @NonNull ConstraintLayout topLayout) {
    this.rootLayout = rootView;
    this.searchButton = searchButton;
    this.balanceTV = balanceTV;
    this.menuBtn = menuBtn;
    this.historyBtn = historyBtn;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.backBtn = backBtn;
    this.badgeText = badgeText;
    this.pointsTV = pointsTV;
    this.profileImage = profileImage;
    this.contentLayout = contentLayout;
    this.notificationButton = notificationButton;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // After inflate this view has no parent until the caller attaches it.
    return rootLayout;
  }

  @NonNull
  public static MainToolbarBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The checks run top to bottom, so when several ids are missing, only the first in this order
    // is reported. Reordering the checks changes which name appears in the exception, but not
    // whether bind succeeds.
    missingId: {
      // Generated R.id constants and literal integers are checked the same way here. Either kind
      // can end up in the error message, because id is set just before each lookup.
      id = R.id.actions;
      ConstraintLayout actions = ViewComposeUtils.findViewInChildren(R.id.actions, rootView);
      if (actions == null) {
        break missingId;
      }

      id = 2131361957;
      AppCompatImageView searchButton = ViewComposeUtils.findViewInChildren(2131361957, rootView);
      if (searchButton == null) {
        break missingId;
      }

      id = 2131361960;
      AppCompatTextView balanceTV = ViewComposeUtils.findViewInChildren(2131361960, rootView);
      if (balanceTV == null) {
        break missingId;
      }

      id = 2131361997;
      ConstraintLayout badge = ViewComposeUtils.findViewInChildren(2131361997, rootView);
      if (badge == null) {
        break missingId;
      }

      id = com.google.android.material.R.id.dropdown_menu;
      AppCompatImageView bellIcon = ViewComposeUtils.findViewInChildren(com.google.android.material.R.id.dropdown_menu, rootView);
      if (bellIcon == null) {
        break missingId;
      }

      id = 2131362349;
      ImageView menuBtn = ViewComposeUtils.findViewInChildren(2131362349, rootView);
      if (menuBtn == null) {
        break missingId;
      }

      id = 2131362478;
      LinearLayout main = ViewComposeUtils.findViewInChildren(2131362478, rootView);
      if (main == null) {
        break missingId;
      }

      id = 2131362535;
      ImageView historyBtn = ViewComposeUtils.findViewInChildren(2131362535, rootView);
      if (historyBtn == null) {
        break missingId;
      }

      id = 2131362546;
      TextView titleText = ViewComposeUtils.findViewInChildren(2131362546, rootView);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362587;
      TextView subtitleText = ViewComposeUtils.findViewInChildren(2131362587, rootView);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131362623;
      AppCompatImageView backBtn = ViewComposeUtils.findViewInChildren(2131362623, rootView);
      if (backBtn == null) {
        break missingId;
      }

      id = 2131362662;
      TextView badgeText = ViewComposeUtils.findViewInChildren(2131362662, rootView);
      if (badgeText == null) {
        break missingId;
      }

      id = 2131362705;
      AppCompatTextView pointsTV = ViewComposeUtils.findViewInChildren(2131362705, rootView);
      if (pointsTV == null) {
        break missingId;
      }

      id = 2131362732;
      AvatarView profileImage = ViewComposeUtils.findViewInChildren(2131362732, rootView);
      if (profileImage == null) {
        break missingId;
      }

      id = 2131362733;
      LinearLayout contentLayout = ViewComposeUtils.findViewInChildren(2131362733, rootView);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362837;
      ImageView notificationButton = ViewComposeUtils.findViewInChildren(2131362837, rootView);
      if (notificationButton == null) {
        break missingId;
      }

      id = 2131363060;
      ConstraintLayout topLayout = ViewComposeUtils.findViewInChildren(2131363060, rootView);
      if (topLayout == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed. If the root is not a LinearLayout, the call
      // fails with ClassCastException even though every child id was found.
      return new MainToolbarBinding((LinearLayout) rootView, searchButton, balanceTV, menuBtn,
          historyBtn, titleText, subtitleText, backBtn, badgeText, pointsTV, profileImage,
          contentLayout, notificationButton, topLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by a break from the block above. id holds the last value assigned before the
    // failing check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MainToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params of the inflated root are not applied until the view is
    // added to a container.
    return bind(inflater.inflate(2131558653, null, false));
  }
}
