package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gardelia.korek.components.ArcProgress;
import com.gardelia.korek.components.PhoneBookSubmitEditText;
import com.gardelia.korek.components.TitleTextView;
import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

/**
 * Holds a layout whose root is a SwipeRefreshLayout. rootView and refreshContainer are the same
 * object, so refresh state set through either field affects the same view.
 */
public final class FragmentBlueBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView headerLabel;

  @NonNull
  public final TextView headline;

  @NonNull
  public final TextView summaryLabel;

  @NonNull
  public final TextView detailLabel;

  @NonNull
  public final LinearLayoutCompat tabMenu;

  @NonNull
  public final LinearLayout optionOneSelector;

  @NonNull
  public final RadioButton optionOneRadio;

  @NonNull
  public final TextView optionOneText;

  @NonNull
  public final LinearLayout optionTwoSelector;

  @NonNull
  public final RadioButton optionTwoRadio;

  @NonNull
  public final TextView optionTwoText;

  @NonNull
  public final TextView infoLabel;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final NestedScrollView mainScroll;

  @NonNull
  public final LinearLayout optionListLayout;

  @NonNull
  public final PhoneBookSubmitEditText phoneBookSubmitEditText;

  @NonNull
  public final ImageButton phoneNumberReset;

  @NonNull
  public final ComposeView pointsCompose;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final ArcProgress arcProgress;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView itemSubtitle;

  @NonNull
  public final ComposeView upperCompose;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final SwipeRefreshLayout refreshContainer;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final AppCompatTextView messageText;

  /**
   * Does no lookups or checks of its own. Callers other than bind must pass views that really
   * belong to the inflated layout.
   */
  public FragmentBlueBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TextView headerLabel, @NonNull TextView headline, @NonNull TextView summaryLabel,
      @NonNull TextView detailLabel, @NonNull LinearLayoutCompat tabMenu,
      @NonNull LinearLayout optionOneSelector, @NonNull RadioButton optionOneRadio,
      @NonNull TextView optionOneText, @NonNull LinearLayout optionTwoSelector,
      @NonNull RadioButton optionTwoRadio, @NonNull TextView optionTwoText,
      @NonNull TextView infoLabel, @NonNull ConstraintLayout contentLayout,
      @NonNull NestedScrollView mainScroll, @NonNull LinearLayout optionListLayout,
      @NonNull PhoneBookSubmitEditText phoneBookSubmitEditText, @NonNull ImageButton phoneNumberReset,
      @NonNull ComposeView pointsCompose, @NonNull LinearLayout listLayout,
      @NonNull ArcProgress arcProgress, @NonNull RecyclerView itemList, @NonNull TextView itemTitle,
      @NonNull TextView itemSubtitle, @NonNull ComposeView upperCompose,
      @NonNull AppCompatImageView iconImage, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull SwipeRefreshLayout refreshContainer, @NonNull TextView titleLabel,
      @NonNull AppCompatTextView messageText) {
    this.rootView = rootView;
    this.headerLabel = headerLabel;
    this.headline = headline;
    this.summaryLabel = summaryLabel;
    this.detailLabel = detailLabel;
    this.tabMenu = tabMenu;
    this.optionOneSelector = optionOneSelector;
    this.optionOneRadio = optionOneRadio;
    this.optionOneText = optionOneText;
    this.optionTwoSelector = optionTwoSelector;
    this.optionTwoRadio = optionTwoRadio;
    this.optionTwoText = optionTwoText;
    this.infoLabel = infoLabel;
    this.contentLayout = contentLayout;
    this.mainScroll = mainScroll;
    this.optionListLayout = optionListLayout;
    this.phoneBookSubmitEditText = phoneBookSubmitEditText;
    this.phoneNumberReset = phoneNumberReset;
    this.pointsCompose = pointsCompose;
    this.listLayout = listLayout;
    this.arcProgress = arcProgress;
    this.itemList = itemList;
    this.itemTitle = itemTitle;
    this.itemSubtitle = itemSubtitle;
    this.upperCompose = upperCompose;
    this.iconImage = iconImage;
    this.shimmerLayout = shimmerLayout;
    this.refreshContainer = refreshContainer;
    this.titleLabel = titleLabel;
    this.messageText = messageText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlueBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent and not attached; getRoot() must be added to a
    // container by the caller.
    return bind(inflater.inflate(2131558554, null, false));
  }

  @NonNull
  public static FragmentBlueBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    // Lookups mostly run in ascending id order, but 2131362352 comes before 2131362351 and
    // 2131362796 before 2131362795. The order only decides which id is reported when several views
    // are missing.
    missingId: {
      id = 2131361798;
      // Each cast assumes the layout declares this class or a subclass under the id. Any other
      // class throws ClassCastException rather than the missing-view message.
      TextView headerLabel = (TextView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (headerLabel == null) {
        break missingId;
      }

      id = 2131361799;
      TextView headline = (TextView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (headline == null) {
        break missingId;
      }

      id = 2131361987;
      TextView summaryLabel = (TextView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (summaryLabel == null) {
        break missingId;
      }

      // The result is not kept. This and the other unassigned lookups only make bind fail when the
      // view is absent, so deleting one of those views from the layout breaks binding.
      id = 2131361988;
      if ((TextView) ViewComposeUtils.findViewInChildren(id, rootView) == null) {
        break missingId;
      }

      id = 2131361989;
      TextView detailLabel = (TextView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (detailLabel == null) {
        break missingId;
      }

      id = 2131362018;
      LinearLayoutCompat tabMenu = (LinearLayoutCompat) ViewComposeUtils.findViewInChildren(id, rootView);
      if (tabMenu == null) {
        break missingId;
      }

      id = 2131362024;
      LinearLayout optionOneSelector = (LinearLayout) ViewComposeUtils.findViewInChildren(id, rootView);
      if (optionOneSelector == null) {
        break missingId;
      }

      id = 2131362025;
      RadioButton optionOneRadio = (RadioButton) ViewComposeUtils.findViewInChildren(id, rootView);
      if (optionOneRadio == null) {
        break missingId;
      }

      id = 2131362268;
      TextView optionOneText = (TextView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (optionOneText == null) {
        break missingId;
      }

      id = 2131362328;
      LinearLayout optionTwoSelector = (LinearLayout) ViewComposeUtils.findViewInChildren(id, rootView);
      if (optionTwoSelector == null) {
        break missingId;
      }

      id = 2131362329;
      RadioButton optionTwoRadio = (RadioButton) ViewComposeUtils.findViewInChildren(id, rootView);
      if (optionTwoRadio == null) {
        break missingId;
      }

      id = 2131362330;
      TextView optionTwoText = (TextView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (optionTwoText == null) {
        break missingId;
      }

      id = 2131362335;
      if ((LinearLayout) ViewComposeUtils.findViewInChildren(id, rootView) == null) {
        break missingId;
      }

      id = 2131362352;
      if ((TextView) ViewComposeUtils.findViewInChildren(id, rootView) == null) {
        break missingId;
      }

      id = 2131362351;
      TextView infoLabel = (TextView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (infoLabel == null) {
        break missingId;
      }

      id = 2131362360;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewComposeUtils.findViewInChildren(id, rootView);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362435;
      if ((TitleTextView) ViewComposeUtils.findViewInChildren(id, rootView) == null) {
        break missingId;
      }

      id = 2131362501;
      NestedScrollView mainScroll = (NestedScrollView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (mainScroll == null) {
        break missingId;
      }

      id = 2131362558;
      if ((RadioGroup) ViewComposeUtils.findViewInChildren(id, rootView) == null) {
        break missingId;
      }

      id = 2131362649;
      LinearLayout optionListLayout = (LinearLayout) ViewComposeUtils.findViewInChildren(id, rootView);
      if (optionListLayout == null) {
        break missingId;
      }

      id = 2131362650;
      if ((HorizontalScrollView) ViewComposeUtils.findViewInChildren(id, rootView) == null) {
        break missingId;
      }

      id = 2131362691;
      // The custom component type is required here. A plain EditText under this id would fail the
      // cast.
      PhoneBookSubmitEditText phoneBookSubmitEditText = (PhoneBookSubmitEditText) ViewComposeUtils.findViewInChildren(id, rootView);
      if (phoneBookSubmitEditText == null) {
        break missingId;
      }

      id = 2131362702;
      ImageButton phoneNumberReset = (ImageButton) ViewComposeUtils.findViewInChildren(id, rootView);
      if (phoneNumberReset == null) {
        break missingId;
      }

      id = 2131362742;
      ComposeView pointsCompose = (ComposeView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (pointsCompose == null) {
        break missingId;
      }

      id = 2131362771;
      LinearLayout listLayout = (LinearLayout) ViewComposeUtils.findViewInChildren(id, rootView);
      if (listLayout == null) {
        break missingId;
      }

      id = 2131362781;
      ArcProgress arcProgress = (ArcProgress) ViewComposeUtils.findViewInChildren(id, rootView);
      if (arcProgress == null) {
        break missingId;
      }

      id = 2131362792;
      if ((LinearLayout) ViewComposeUtils.findViewInChildren(id, rootView) == null) {
        break missingId;
      }

      id = 2131362794;
      RecyclerView itemList = (RecyclerView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (itemList == null) {
        break missingId;
      }

      id = 2131362796;
      TextView itemTitle = (TextView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (itemTitle == null) {
        break missingId;
      }

      id = 2131362795;
      TextView itemSubtitle = (TextView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (itemSubtitle == null) {
        break missingId;
      }

      id = 2131362807;
      if ((ConstraintLayout) ViewComposeUtils.findViewInChildren(id, rootView) == null) {
        break missingId;
      }

      id = 2131362867;
      ComposeView upperCompose = (ComposeView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (upperCompose == null) {
        break missingId;
      }

      id = 2131362875;
      AppCompatImageView iconImage = (AppCompatImageView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131362876;
      if ((CardView) ViewComposeUtils.findViewInChildren(id, rootView) == null) {
        break missingId;
      }

      id = 2131362879;
      ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ViewComposeUtils.findViewInChildren(id, rootView);
      if (shimmerLayout == null) {
        break missingId;
      }

      // The root is taken by cast, not by lookup. A layout whose root is not a SwipeRefreshLayout
      // fails here, after every earlier child was already found.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = 2131363060;
      if ((LinearLayout) ViewComposeUtils.findViewInChildren(id, rootView) == null) {
        break missingId;
      }

      id = 2131363084;
      if ((TextView) ViewComposeUtils.findViewInChildren(id, rootView) == null) {
        break missingId;
      }

      id = 2131363103;
      TextView titleLabel = (TextView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (titleLabel == null) {
        break missingId;
      }

      id = 2131363105;
      AppCompatTextView messageText = (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (messageText == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list. Many neighbours share a type
      // (TextView, LinearLayout, RadioButton, ComposeView), so a swap still compiles but binds a
      // field to the wrong view. swipeRefreshLayout is passed twice, as root and as field.
      return new FragmentBlueBinding(swipeRefreshLayout, headerLabel, headline, summaryLabel,
          detailLabel, tabMenu, optionOneSelector, optionOneRadio, optionOneText,
          optionTwoSelector, optionTwoRadio, optionTwoText, infoLabel, contentLayout, mainScroll,
          optionListLayout, phoneBookSubmitEditText, phoneNumberReset, pointsCompose, listLayout,
          arcProgress, itemList, itemTitle, itemSubtitle, upperCompose, iconImage, shimmerLayout,
          swipeRefreshLayout, titleLabel, messageText);
    }
    // id holds the value of the failing lookup, so the message names the first absent view in
    // lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
