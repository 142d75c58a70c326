/*
 * Binds a large inflated tree whose root is a SwipeRefreshLayout: inflate hands a detached tree to
 * bind, which checks forty IDs under the root in a fixed order, keeps twenty-nine of the views and
 * passes them, plus the root twice, to the constructor. The first ID found missing stops binding
 * and is named in the thrown exception, so no partly filled binding is returned. Eleven IDs are
 * checked only for presence. The fields are final, so a new view tree needs a fresh inflate or
 * bind call and a new instance.
 */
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

import com.gardelia.korek.R;

/**
 * Holds a layout whose root is a SwipeRefreshLayout. rootView and refreshContainer are the same
 * object, so refresh state set through either field affects the same view.
 */
public final class FragmentBlueBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to this type partway through its lookups, so any
   * other root type fails there with ClassCastException.
   */
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final TextView fourthLabel;

  /**
   * Typed as LinearLayoutCompat, which does not extend LinearLayout, so a plain LinearLayout under
   * this ID makes the cast in bind throw.
   */
  @NonNull
  public final LinearLayoutCompat tabsLayout;

  /**
   * The three optionOne fields come from three consecutive lookups, and the three optionTwo fields
   * likewise, each in the order selector layout, radio button, then a TextView.
   */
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
  public final TextView optionTwoLabel;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Typed as NestedScrollView, which is not a ScrollView subclass, so a plain ScrollView under
   * this ID makes bind's cast throw.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout formLayout;

  @NonNull
  public final PhoneBookSubmitEditText phoneInput;

  @NonNull
  public final ImageButton plus;

  /**
   * Filled by a lookup made before firstCompose's, so of the two ComposeView fields this one is
   * found first.
   */
  @NonNull
  public final ComposeView secondCompose;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final ArcProgress progressArc;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView rewardsTitle;

  @NonNull
  public final TextView rewardsViewAll;

  @NonNull
  public final ComposeView firstCompose;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final SwipeRefreshLayout refreshContainer;

  @NonNull
  public final TextView historyViewAll;

  @NonNull
  public final AppCompatTextView extendBtb;

  /**
   * Filled by the last lookup in bind, so its ID is reported only when every other required view
   * is present.
   */
  @NonNull
  public final TextView tvNumberError;

  /**
   * Takes thirty-one views in field order and stores them unchecked; many parameters share
   * TextView or LinearLayout, so a swapped pair still compiles and binds each field to the other's
   * view.
   */
  public FragmentBlueBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TextView firstLabel, @NonNull TextView secondLabel, @NonNull TextView thirdLabel,
      @NonNull TextView fourthLabel, @NonNull LinearLayoutCompat tabsLayout,
      @NonNull LinearLayout optionOneSelector, @NonNull RadioButton optionOneRadio,
      @NonNull TextView optionOneText, @NonNull LinearLayout optionTwoSelector,
      @NonNull RadioButton optionTwoRadio, @NonNull TextView optionTwoLabel,
      @NonNull TextView tvNoData, @NonNull ConstraintLayout contentLayout,
      @NonNull NestedScrollView scrollView, @NonNull LinearLayout formLayout,
      @NonNull PhoneBookSubmitEditText phoneInput, @NonNull ImageButton plus,
      @NonNull ComposeView secondCompose, @NonNull LinearLayout listLayout,
      @NonNull ArcProgress progressArc, @NonNull RecyclerView itemList, @NonNull TextView rewardsTitle,
      @NonNull TextView rewardsViewAll, @NonNull ComposeView firstCompose,
      @NonNull AppCompatImageView iconImage, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull SwipeRefreshLayout refreshContainer, @NonNull TextView historyViewAll,
      @NonNull AppCompatTextView extendBtb, @NonNull TextView tvNumberError) {
    this.rootView = rootView;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
    this.tabsLayout = tabsLayout;
    this.optionOneSelector = optionOneSelector;
    this.optionOneRadio = optionOneRadio;
    this.optionOneText = optionOneText;
    this.optionTwoSelector = optionTwoSelector;
    this.optionTwoRadio = optionTwoRadio;
    this.optionTwoLabel = optionTwoLabel;
    this.tvNoData = tvNoData;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.formLayout = formLayout;
    this.phoneInput = phoneInput;
    this.plus = plus;
    this.secondCompose = secondCompose;
    this.listLayout = listLayout;
    this.progressArc = progressArc;
    this.itemList = itemList;
    this.rewardsTitle = rewardsTitle;
    this.rewardsViewAll = rewardsViewAll;
    this.firstCompose = firstCompose;
    this.iconImage = iconImage;
    this.shimmerLayout = shimmerLayout;
    this.refreshContainer = refreshContainer;
    this.historyViewAll = historyViewAll;
    this.extendBtb = extendBtb;
    this.tvNumberError = tvNumberError;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlueBinding inflate(@NonNull LayoutInflater inflater) {
    // The new tree has no parent and is not attached; the caller adds getRoot() to a container.
    return bind(inflater.inflate(2131558554, null, false));
  }

  @NonNull
  public static FragmentBlueBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    // A failed lookup breaks out of this block past the return; id then still holds that lookup's
    // ID for the error message.
    missingId: {
      id = 2131361798;
      TextView firstLabel = (TextView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (firstLabel == null) {
        break missingId;
      }

      id = 2131361799;
      TextView secondLabel = (TextView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (secondLabel == null) {
        break missingId;
      }

      id = 2131361987;
      TextView thirdLabel = (TextView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (thirdLabel == null) {
        break missingId;
      }

      // Required but not kept: its absence aborts binding even though no field holds it.
      id = 2131361988;
      if ((TextView) ViewComposeUtils.findViewInChildren(id, rootView) == null) {
        break missingId;
      }

      id = 2131361989;
      TextView fourthLabel = (TextView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (fourthLabel == null) {
        break missingId;
      }

      id = 2131362018;
      LinearLayoutCompat tabsLayout = (LinearLayoutCompat) ViewComposeUtils.findViewInChildren(id, rootView);
      if (tabsLayout == null) {
        break missingId;
      }

      id = 2131362024;
      LinearLayout optionOneSelector = (LinearLayout) ViewComposeUtils.findViewInChildren(id, rootView);
      if (optionOneSelector == null) {
        break missingId;
      }

      // The radio button's lookup directly follows its selector's, so when both are missing the
      // selector's ID is the one reported.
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
      TextView optionTwoLabel = (TextView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (optionTwoLabel == null) {
        break missingId;
      }

      // Another presence-only check, as are the next lookup and those for the TitleTextView,
      // RadioGroup, HorizontalScrollView and CardView further down.
      id = 2131362335;
      if ((LinearLayout) ViewComposeUtils.findViewInChildren(id, rootView) == null) {
        break missingId;
      }

      id = 2131362352;
      if ((TextView) ViewComposeUtils.findViewInChildren(id, rootView) == null) {
        break missingId;
      }

      // Looked up after the previous ID although its value is lower; the order only decides which
      // name the exception reports when several views are missing, so if both are absent the
      // previous one is named.
      id = 2131362351;
      TextView tvNoData = (TextView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (tvNoData == null) {
        break missingId;
      }

      id = 2131362360;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewComposeUtils.findViewInChildren(id, rootView);
      if (contentLayout == null) {
        break missingId;
      }

      // A view under this ID that is not a TitleTextView throws ClassCastException instead of
      // counting as missing.
      id = 2131362435;
      if ((TitleTextView) ViewComposeUtils.findViewInChildren(id, rootView) == null) {
        break missingId;
      }

      id = 2131362501;
      NestedScrollView scrollView = (NestedScrollView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131362558;
      if ((RadioGroup) ViewComposeUtils.findViewInChildren(id, rootView) == null) {
        break missingId;
      }

      id = 2131362649;
      LinearLayout formLayout = (LinearLayout) ViewComposeUtils.findViewInChildren(id, rootView);
      if (formLayout == null) {
        break missingId;
      }

      id = 2131362650;
      if ((HorizontalScrollView) ViewComposeUtils.findViewInChildren(id, rootView) == null) {
        break missingId;
      }

      id = 2131362691;
      PhoneBookSubmitEditText phoneInput = (PhoneBookSubmitEditText) ViewComposeUtils.findViewInChildren(id, rootView);
      if (phoneInput == null) {
        break missingId;
      }

      id = 2131362702;
      ImageButton plus = (ImageButton) ViewComposeUtils.findViewInChildren(id, rootView);
      if (plus == null) {
        break missingId;
      }

      id = 2131362742;
      ComposeView secondCompose = (ComposeView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (secondCompose == null) {
        break missingId;
      }

      id = 2131362771;
      LinearLayout listLayout = (LinearLayout) ViewComposeUtils.findViewInChildren(id, rootView);
      if (listLayout == null) {
        break missingId;
      }

      id = 2131362781;
      ArcProgress progressArc = (ArcProgress) ViewComposeUtils.findViewInChildren(id, rootView);
      if (progressArc == null) {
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
      TextView rewardsTitle = (TextView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (rewardsTitle == null) {
        break missingId;
      }

      // rewardsViewAll is looked up after rewardsTitle even though its ID is lower, so
      // rewardsTitle is reported first if both are missing.
      id = 2131362795;
      TextView rewardsViewAll = (TextView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (rewardsViewAll == null) {
        break missingId;
      }

      id = 2131362807;
      if ((ConstraintLayout) ViewComposeUtils.findViewInChildren(id, rootView) == null) {
        break missingId;
      }

      // firstCompose is found after secondCompose, so if both are missing the exception names
      // secondCompose's ID.
      id = 2131362867;
      ComposeView firstCompose = (ComposeView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (firstCompose == null) {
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

      // The root needs no lookup because it is itself the refresh container; the cast sits after
      // thirty-five lookups, so a wrong root type surfaces only once those children exist.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      // Presence checks for this ID and the next; only the third ID in this run of three is kept,
      // as historyViewAll.
      id = 2131363060;
      if ((LinearLayout) ViewComposeUtils.findViewInChildren(id, rootView) == null) {
        break missingId;
      }

      id = 2131363084;
      if ((TextView) ViewComposeUtils.findViewInChildren(id, rootView) == null) {
        break missingId;
      }

      // A view of another class under this ID throws ClassCastException before extendBtb and
      // tvNumberError are checked.
      id = 2131363103;
      TextView historyViewAll = (TextView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (historyViewAll == null) {
        break missingId;
      }

      id = 2131363105;
      AppCompatTextView extendBtb = (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (extendBtb == null) {
        break missingId;
      }

      // This ID comes from the imported R class rather than a literal, but the lookup and null
      // check work the same way.
      id = R.id.tvNumberError;
      TextView tvNumberError = (TextView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (tvNumberError == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; swipeRefreshLayout fills the
      // first and twenty-eighth slots.
      return new FragmentBlueBinding(swipeRefreshLayout, firstLabel, secondLabel, thirdLabel,
          fourthLabel, tabsLayout, optionOneSelector, optionOneRadio, optionOneText,
          optionTwoSelector, optionTwoRadio, optionTwoLabel, tvNoData, contentLayout, scrollView,
          formLayout, phoneInput, plus, secondCompose, listLayout,
          progressArc, itemList, rewardsTitle, rewardsViewAll, firstCompose, iconImage, shimmerLayout,
          swipeRefreshLayout, historyViewAll, extendBtb, tvNumberError);
    }
    // The reported name is that of the last ID assigned before the break; for example, a missing
    // extendBtb reports extendBtb's own ID, since id was set to it just before the check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
