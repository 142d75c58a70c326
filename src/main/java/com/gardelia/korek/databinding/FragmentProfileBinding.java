/*
 * Holds typed references to the views of one inflated profile layout and builds them in a single
 * pass. inflate turns the layout resource into a view tree with no parent and hands it to bind.
 * bind looks up each required child by id, keeps eleven of them plus the root, and only checks
 * that the rest exist. Any absent child aborts the whole bind with a NullPointerException naming
 * that id, so a binding is either complete or never created. The fields are final and set once by
 * the constructor, and getRoot returns the same ConstraintLayout the tree was bound from.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gardelia.korek.components.Loader;

import androidx.viewbinding.ViewBinding;

import io.getstream.avatarview.AvatarView;

import app.context.ViewComposeUtils;

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Top of the bound tree. bind casts the passed view to ConstraintLayout only after every child
   * lookup has succeeded, so any other root type fails there with a ClassCastException rather than
   * through the missing-id path.
   */
  public final ConstraintLayout rootView;

  public final AppCompatTextView emailText;

  public final AppCompatTextView editProfile;

  public final Loader loader;

  public final AppCompatTextView nameText;

  public final AvatarView profileImage;

  public final SwitchCompat toggle;

  public final AppCompatTextView textLogout;

  public final AppCompatTextView textDevice;

  public final AppCompatTextView textDeactivate;

  public final AppCompatTextView textSwitchAccount;

  public final AppCompatTextView textSocial;

  /**
   * Stores the views exactly as given, with no null or type checks of its own. bind is the path
   * that guarantees every argument is non-null, so calling this directly moves that duty to the
   * caller.
   */
  public FragmentProfileBinding(ConstraintLayout rootView, AppCompatTextView emailText,
      AppCompatTextView editProfile, Loader loader, AppCompatTextView nameText, AvatarView profileImage,
      SwitchCompat toggle, AppCompatTextView textLogout, AppCompatTextView textDevice,
      AppCompatTextView textDeactivate, AppCompatTextView textSwitchAccount,
      AppCompatTextView textSocial) {
    this.rootView = rootView;
    this.emailText = emailText;
    this.editProfile = editProfile;
    this.loader = loader;
    this.nameText = nameText;
    this.profileImage = profileImage;
    this.toggle = toggle;
    this.textLogout = textLogout;
    this.textDevice = textDevice;
    this.textDeactivate = textDeactivate;
    this.textSwitchAccount = textSwitchAccount;
    this.textSocial = textSocial;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(2131558598, null, false));
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Holds the id tried last. Every lookup assigns it first, so after a break it names exactly
    // the view that was not found.
    int id;
    // The labeled block is the only exit for failed lookups: each break jumps past the return to
    // the error path below. The block ends in a return, so success never falls through to the
    // throw.
    missingId: {
      // Lookups run in this fixed order and stop at the first null. For example, if 2131361937 is
      // found but 2131361938 is not, id keeps 2131361938 and the exception names it, even if later
      // views are also missing.
      id = 2131361937;
      // Presence-only check: the result is discarded, so the layout must still contain this view
      // although the binding exposes no field for it. A non-null view of another class at this id
      // would throw ClassCastException from the cast instead.
      if ((AppCompatImageView) ViewComposeUtils.findViewInChildren(id, rootView) == null) {
        break missingId;
      }

      id = 2131361938;
      if ((AppCompatImageView) ViewComposeUtils.findViewInChildren(id, rootView) == null) {
        break missingId;
      }

      id = 2131361940;
      if ((AppCompatImageView) ViewComposeUtils.findViewInChildren(id, rootView) == null) {
        break missingId;
      }

      id = 2131361941;
      if ((AppCompatImageView) ViewComposeUtils.findViewInChildren(id, rootView) == null) {
        break missingId;
      }

      id = 2131361942;
      if ((AppCompatImageView) ViewComposeUtils.findViewInChildren(id, rootView) == null) {
        break missingId;
      }

      id = 2131361977;
      if ((AppCompatImageView) ViewComposeUtils.findViewInChildren(id, rootView) == null) {
        break missingId;
      }

      id = 2131362181;
      if ((AppCompatImageView) ViewComposeUtils.findViewInChildren(id, rootView) == null) {
        break missingId;
      }

      // Views that become fields stay in locals until every check passes, so nothing is stored for
      // a partial tree.
      id = 2131362228;
      AppCompatTextView emailText =
          (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (emailText == null) {
        break missingId;
      }

      id = 2131362302;
      if ((FrameLayout) ViewComposeUtils.findViewInChildren(id, rootView) == null) {
        break missingId;
      }

      id = 2131362316;
      AppCompatTextView editProfile =
          (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (editProfile == null) {
        break missingId;
      }

      id = 2131362362;
      if ((AppCompatImageView) ViewComposeUtils.findViewInChildren(id, rootView) == null) {
        break missingId;
      }

      id = 2131362363;
      if ((AppCompatImageView) ViewComposeUtils.findViewInChildren(id, rootView) == null) {
        break missingId;
      }

      id = 2131362364;
      if ((AppCompatImageView) ViewComposeUtils.findViewInChildren(id, rootView) == null) {
        break missingId;
      }

      id = 2131362366;
      if ((AppCompatImageView) ViewComposeUtils.findViewInChildren(id, rootView) == null) {
        break missingId;
      }

      id = 2131362368;
      if ((AppCompatImageView) ViewComposeUtils.findViewInChildren(id, rootView) == null) {
        break missingId;
      }

      id = 2131362369;
      if ((AppCompatImageView) ViewComposeUtils.findViewInChildren(id, rootView) == null) {
        break missingId;
      }

      id = 2131362481;
      Loader loader = (Loader) ViewComposeUtils.findViewInChildren(id, rootView);
      if (loader == null) {
        break missingId;
      }

      id = 2131362493;
      if ((AppCompatImageView) ViewComposeUtils.findViewInChildren(id, rootView) == null) {
        break missingId;
      }

      id = 2131362546;
      AppCompatTextView nameText =
          (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (nameText == null) {
        break missingId;
      }

      // 2131362735 is checked before 2131362732, so when both are absent the error names
      // 2131362735.
      id = 2131362735;
      if ((ConstraintLayout) ViewComposeUtils.findViewInChildren(id, rootView) == null) {
        break missingId;
      }

      id = 2131362732;
      AvatarView profileImage = (AvatarView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (profileImage == null) {
        break missingId;
      }

      id = 2131362905;
      if ((AppCompatImageView) ViewComposeUtils.findViewInChildren(id, rootView) == null) {
        break missingId;
      }

      id = 2131362972;
      SwitchCompat toggle = (SwitchCompat) ViewComposeUtils.findViewInChildren(id, rootView);
      if (toggle == null) {
        break missingId;
      }

      id = 2131362974;
      if ((ConstraintLayout) ViewComposeUtils.findViewInChildren(id, rootView) == null) {
        break missingId;
      }

      id = 2131362976;
      if ((AppCompatImageView) ViewComposeUtils.findViewInChildren(id, rootView) == null) {
        break missingId;
      }

      id = 2131363003;
      if ((AppCompatTextView) ViewComposeUtils.findViewInChildren(id, rootView) == null) {
        break missingId;
      }

      id = 2131363007;
      AppCompatTextView textLogout =
          (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (textLogout == null) {
        break missingId;
      }

      id = 2131363009;
      AppCompatTextView textDevice =
          (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (textDevice == null) {
        break missingId;
      }

      id = 2131363013;
      AppCompatTextView textDeactivate =
          (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (textDeactivate == null) {
        break missingId;
      }

      id = 2131363014;
      AppCompatTextView textSwitchAccount =
          (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (textSwitchAccount == null) {
        break missingId;
      }

      id = 2131363015;
      AppCompatTextView textSocial =
          (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (textSocial == null) {
        break missingId;
      }

      // Arguments bind to fields by position in the constructor's order. Swapping two of the same
      // type, such as two of the text views, would still compile but store the wrong views.
      return new FragmentProfileBinding((ConstraintLayout) rootView, emailText, editProfile,
          loader, nameText, profileImage, toggle, textLogout, textDevice, textDeactivate, textSwitchAccount,
          textSocial);
    }
    // Reached only through a break. getResourceName turns the stored id into its package:type/name
    // form, so a missing 2131362228 is reported by its resource name rather than the bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind and inflate on every
    // return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
