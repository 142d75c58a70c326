/*
 * Binds the profile-controls layout. inflate creates a detached view tree, and bind walks
 * twenty-three ids in a fixed sequence, keeping sixteen views plus the root and only verifying the
 * other seven. The local names in bind differ from the field names, and the constructor's
 * parameter order is the only link between them. A missing view stops the bind with a
 * NullPointerException carrying that view's resource name.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.gardelia.korek.components.Loader;

import eightbitlab.com.blurview.BlurView;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class FragmentProfileControlsBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final SwitchCompat toggle;

  public final AppCompatEditText inputField;

  /**
   * Declared as a plain TextView, so bind accepts any TextView subclass at its id.
   */
  public final TextView tvNumberError;

  public final BlurView blurView;

  public final AppCompatTextView blockedNumbersTV;

  public final AppCompatTextView btnBlock;

  public final LinearLayout containerLayout;

  public final AppCompatImageView ivContacts;

  public final LinearLayoutCompat lnAutoLoan;

  public final Loader loader;

  public final AppCompatTextView captionText;

  public final LinearLayout noLoanFoundContainer;

  public final RecyclerView recyclerView;

  public final AppCompatTextView callHistoryTV;

  public final AppCompatTextView footerText;

  public final AppCompatTextView tvAction;

  /**
   * Parameter order maps bind's locals to fields: messageText becomes tvNumberError, primaryText
   * becomes blockedNumbersTV and secondaryText becomes btnBlock. Likewise iconImage becomes
   * ivContacts, optionsLayout becomes lnAutoLoan, listContainer becomes noLoanFoundContainer,
   * titleText becomes callHistoryTV and actionText becomes tvAction.
   */
  public FragmentProfileControlsBinding(ConstraintLayout rootView, SwitchCompat toggle,
      AppCompatEditText inputField, TextView tvNumberError, BlurView blurView,
      AppCompatTextView blockedNumbersTV, AppCompatTextView btnBlock,
      LinearLayout containerLayout, AppCompatImageView ivContacts,
      LinearLayoutCompat lnAutoLoan, Loader loader, AppCompatTextView captionText,
      LinearLayout noLoanFoundContainer, RecyclerView recyclerView, AppCompatTextView callHistoryTV,
      AppCompatTextView footerText, AppCompatTextView tvAction) {
    this.rootView = rootView;
    this.toggle = toggle;
    this.inputField = inputField;
    this.tvNumberError = tvNumberError;
    this.blurView = blurView;
    this.blockedNumbersTV = blockedNumbersTV;
    this.btnBlock = btnBlock;
    this.containerLayout = containerLayout;
    this.ivContacts = ivContacts;
    this.lnAutoLoan = lnAutoLoan;
    this.loader = loader;
    this.captionText = captionText;
    this.noLoanFoundContainer = noLoanFoundContainer;
    this.recyclerView = recyclerView;
    this.callHistoryTV = callHistoryTV;
    this.footerText = footerText;
    this.tvAction = tvAction;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileControlsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller is responsible for placing
    // getRoot into a container.
    return bind(inflater.inflate(2131558599, null, false));
  }

  @NonNull
  public static FragmentProfileControlsBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that the error path below reports the id that failed.
    int id;
    missingId: {
      // The first check is presence-only. If this id is absent, the error names it before any kept
      // view is looked up.
      id = 2131361938;
      if ((AppCompatImageView) ViewComposeUtils.findViewInChildren(id, rootView) == null) {
        break missingId;
      }

      id = 2131361954;
      // A SwitchCompat is required here. A view of another class at this id throws
      // ClassCastException from the cast rather than reaching the missing-id path.
      SwitchCompat toggle = (SwitchCompat) ViewComposeUtils.findViewInChildren(id, rootView);
      if (toggle == null) {
        break missingId;
      }

      id = 2131361979;
      AppCompatEditText inputField =
          (AppCompatEditText) ViewComposeUtils.findViewInChildren(id, rootView);
      if (inputField == null) {
        break missingId;
      }

      id = 2131361984;
      TextView messageText = (TextView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (messageText == null) {
        break missingId;
      }

      id = 2131361990;
      BlurView blurView = (BlurView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (blurView == null) {
        break missingId;
      }

      id = 2131362015;
      AppCompatTextView primaryText =
          (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (primaryText == null) {
        break missingId;
      }

      id = 2131362028;
      AppCompatTextView secondaryText =
          (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (secondaryText == null) {
        break missingId;
      }

      // Several containers are checked but not kept. Removing one from the layout breaks binding
      // even though nothing reads it through this class.
      id = 2131362057;
      if ((ConstraintLayout) ViewComposeUtils.findViewInChildren(id, rootView) == null) {
        break missingId;
      }

      id = 2131362060;
      if ((ConstraintLayout) ViewComposeUtils.findViewInChildren(id, rootView) == null) {
        break missingId;
      }

      id = 2131362110;
      LinearLayout containerLayout =
          (LinearLayout) ViewComposeUtils.findViewInChildren(id, rootView);
      if (containerLayout == null) {
        break missingId;
      }

      id = 2131362259;
      if ((ConstraintLayout) ViewComposeUtils.findViewInChildren(id, rootView) == null) {
        break missingId;
      }

      id = 2131362426;
      AppCompatImageView iconImage =
          (AppCompatImageView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131362468;
      if ((ConstraintLayout) ViewComposeUtils.findViewInChildren(id, rootView) == null) {
        break missingId;
      }

      id = 2131362477;
      LinearLayoutCompat optionsLayout =
          (LinearLayoutCompat) ViewComposeUtils.findViewInChildren(id, rootView);
      if (optionsLayout == null) {
        break missingId;
      }

      // Uses the same loader id as the profile, purchase and voucher bindings in this package.
      id = 2131362481;
      Loader loader = (Loader) ViewComposeUtils.findViewInChildren(id, rootView);
      if (loader == null) {
        break missingId;
      }

      id = 2131362617;
      AppCompatTextView captionText =
          (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (captionText == null) {
        break missingId;
      }

      id = 2131362618;
      LinearLayout listContainer =
          (LinearLayout) ViewComposeUtils.findViewInChildren(id, rootView);
      if (listContainer == null) {
        break missingId;
      }

      id = 2131362813;
      RecyclerView recyclerView =
          (RecyclerView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131362993;
      AppCompatTextView titleText =
          (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (titleText == null) {
        break missingId;
      }

      // 2131363009 is textDevice in the profile binding; here it only has to exist.
      id = 2131363009;
      if ((AppCompatTextView) ViewComposeUtils.findViewInChildren(id, rootView) == null) {
        break missingId;
      }

      id = 2131363036;
      if ((AppCompatTextView) ViewComposeUtils.findViewInChildren(id, rootView) == null) {
        break missingId;
      }

      id = 2131363105;
      AppCompatTextView footerText =
          (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (footerText == null) {
        break missingId;
      }

      id = 2131363138;
      AppCompatTextView actionText =
          (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (actionText == null) {
        break missingId;
      }

      // The root cast happens only after all twenty-three lookups pass, so a root that is not a
      // ConstraintLayout shows up as a ClassCastException, never as a missing id.
      return new FragmentProfileControlsBinding((ConstraintLayout) rootView, toggle, inputField,
          messageText, blurView, primaryText, secondaryText, containerLayout, iconImage,
          optionsLayout, loader, captionText, listContainer, recyclerView, titleText, footerText,
          actionText);
    }
    // id still holds the failed lookup. For example, if captionText was the first absent view, id
    // is 2131362617 and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
