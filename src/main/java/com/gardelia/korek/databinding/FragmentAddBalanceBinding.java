/*
 * Binds a layout whose ConstraintLayout root holds text fields, image views, cards, a
 * MultiStateSwitch, a Loader and a RecyclerView for recharge history. inflate builds the tree
 * without a parent and hands it to bind, which requires a fixed sequence of child IDs, throws on
 * the first one missing, and then calls the constructor with the root and seventeen of the views
 * it found. The constructor fetches twelve more views from the root itself by R.id name and stores
 * six of the passed views a second time under other field names. The history list receives a
 * layout manager only when an adapter is set through the setter.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.davidmiguel.multistateswitch.MultiStateSwitch;
import com.gardelia.korek.components.Loader;

import androidx.viewbinding.ViewBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.gardelia.korek.R;

import app.context.ViewComposeUtils;

public final class FragmentAddBalanceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView addBalanceTitle;

  @NonNull
  public final AppCompatEditText amountInput;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final LinearLayout forOthersInputLayout;

  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final Loader progressBar;

  @NonNull
  public final MultiStateSwitch switchView;

  @NonNull
  public final LinearLayout switchViewLayout;

  @NonNull
  public final AppCompatTextView tfAddBalAmount;

  @NonNull
  public final LinearLayout tfAddBalCardView;

  @NonNull
  public final CardView tfAddBalLayout;

  @NonNull
  public final LinearLayout tfAddBalLayout2;

  @NonNull
  public final TextView tfStep4;

  @NonNull
  public final AppCompatTextView tfSubmit;

  @NonNull
  public final AppCompatEditText txtPhone;


  // The names the add-balance screen and its callbacks use: the first six are views above.
  @NonNull
  public final MultiStateSwitch typeSwitch;

  @NonNull
  public final TextView secondInput;

  @NonNull
  public final Loader loader;

  @NonNull
  public final AppCompatTextView addBalanceBtn;

  @NonNull
  public final LinearLayout linearContentAddNas;

  @NonNull
  public final LinearLayout linearContentTransfer;

  /**
   * The fields from here through amountLayout are not constructor arguments; the constructor fills
   * them by calling findViewById on the root it is given.
   */
  @NonNull
  public final AppCompatImageView contactSelect;

  @NonNull
  public final AppCompatTextView transferBtn;

  @NonNull
  public final LinearLayout lnScan;

  @NonNull
  public final LinearLayout lnScratch;

  @NonNull
  public final LinearLayout loans;

  @NonNull
  public final AppCompatTextView rechargeHistoryViewAll;

  @NonNull
  public final CardView rechargeHistoryCard;

  /**
   * Backs the two adapter accessors below; setRechargeHistoryAdapter installs its layout manager
   * when none is set yet.
   */
  @NonNull
  public final RecyclerView rechargeHistoryList;

  @NonNull
  public final LinearLayout switchContainer;

  @NonNull
  public final AppCompatTextView summaryText;

  @NonNull
  public final LinearLayout noLoanFoundContainer;

  @NonNull
  public final LinearLayout amountLayout;

  /** The adapter of the latest-recharges list. */
  public RecyclerView.Adapter<?> getRechargeHistoryAdapter() {
    return rechargeHistoryList.getAdapter();
  }

  /**
   * A RecyclerView lays out nothing without a layout manager, so on first use a vertical
   * LinearLayoutManager built from the root's context is attached; a manager already present, from
   * an earlier call or set elsewhere, is kept as it is. Passing null clears the list's adapter.
   */
  public void setRechargeHistoryAdapter(RecyclerView.Adapter<?> adapter) {
    if (rechargeHistoryList.getLayoutManager() == null) {
      rechargeHistoryList.setLayoutManager(new LinearLayoutManager(rootView.getContext()));
    }
    rechargeHistoryList.setAdapter(adapter);
  }

  /**
   * Takes the root and seventeen child views in the order bind passes them; it is the position of
   * each argument that decides which field receives which view.
   */
  public FragmentAddBalanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView addBalanceTitle, @NonNull AppCompatEditText amountInput,
      @NonNull AppCompatImageView iconImage, @NonNull ConstraintLayout contentContainer,
      @NonNull ConstraintLayout headerLayout, @NonNull LinearLayout forOthersInputLayout,
      @NonNull LinearLayout mainContent, @NonNull Loader progressBar,
      @NonNull MultiStateSwitch switchView, @NonNull LinearLayout switchViewLayout,
      @NonNull AppCompatTextView tfAddBalAmount, @NonNull LinearLayout tfAddBalCardView,
      @NonNull CardView tfAddBalLayout, @NonNull LinearLayout tfAddBalLayout2,
      @NonNull TextView tfStep4, @NonNull AppCompatTextView tfSubmit,
      @NonNull AppCompatEditText txtPhone) {
    // Each alias takes the same argument as its counterpart assigned further down, so typeSwitch
    // is switchView, secondInput is txtPhone, loader is progressBar, addBalanceBtn is tfSubmit,
    // linearContentAddNas is mainContent and linearContentTransfer is forOthersInputLayout, and
    // the two names of each pair always refer to one view.
    this.typeSwitch = switchView;
    this.secondInput = txtPhone;
    this.loader = progressBar;
    this.addBalanceBtn = tfSubmit;
    this.linearContentAddNas = mainContent;
    this.linearContentTransfer = forOthersInputLayout;
    // These lookups read the rootView parameter rather than the field, so they work before
    // this.rootView is assigned below; findViewById searches the root and all its descendants.
    // bind has already checked each of these IDs with findChildViewById before it calls this
    // constructor.
    this.contactSelect = rootView.findViewById(R.id.contactSelect);
    this.transferBtn = rootView.findViewById(R.id.transferBtn);
    this.lnScan = rootView.findViewById(R.id.lnScan);
    this.lnScratch = rootView.findViewById(R.id.lnScratch);
    this.loans = rootView.findViewById(R.id.loans);
    this.rechargeHistoryViewAll = rootView.findViewById(R.id.rechargeHistoryViewAll);
    this.rechargeHistoryCard = rootView.findViewById(R.id.rechargeHistoryCard);
    this.rechargeHistoryList = rootView.findViewById(R.id.rechargeHistoryList);
    this.switchContainer = rootView.findViewById(R.id.switchContainer);
    this.summaryText = rootView.findViewById(R.id.summaryText);
    this.noLoanFoundContainer = rootView.findViewById(R.id.noLoanFoundContainer);
    this.amountLayout = rootView.findViewById(R.id.amountLayout);
    this.rootView = rootView;
    this.addBalanceTitle = addBalanceTitle;
    this.amountInput = amountInput;
    this.iconImage = iconImage;
    this.contentContainer = contentContainer;
    this.headerLayout = headerLayout;
    this.forOthersInputLayout = forOthersInputLayout;
    this.mainContent = mainContent;
    this.progressBar = progressBar;
    this.switchView = switchView;
    this.switchViewLayout = switchViewLayout;
    this.tfAddBalAmount = tfAddBalAmount;
    this.tfAddBalCardView = tfAddBalCardView;
    this.tfAddBalLayout = tfAddBalLayout;
    this.tfAddBalLayout2 = tfAddBalLayout2;
    this.tfStep4 = tfStep4;
    this.tfSubmit = tfSubmit;
    // All fields are final, so none of these references can be replaced after construction.
    this.txtPhone = txtPhone;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent with attachToRoot false yields a detached tree, so the root's XML layout
   * attributes are not turned into layout parameters until the view is added to a container.
   */
  @NonNull
  public static FragmentAddBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(2131558543, null, false));
  }

  /**
   * Some of the lookups below keep their view for the constructor and the rest are tested only for
   * presence; a missing view of either kind aborts the bind.
   */
  @NonNull
  public static FragmentAddBalanceBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // Any null result breaks out of this labeled block and skips the constructor call, leaving id
    // at the value assigned just before that lookup.
    missingId: {
      id = 2131361896;
      AppCompatTextView addBalanceTitle = (AppCompatTextView) ViewComposeUtils.findChildViewById(id, rootView);
      if (addBalanceTitle == null) {
        break missingId;
      }

      id = 2131361897;
      AppCompatEditText amountInput = (AppCompatEditText) ViewComposeUtils.findChildViewById(id, rootView);
      if (amountInput == null) {
        break missingId;
      }

      // The four image lookups starting here require the view to exist but do not keep it, so
      // removing one of them from the layout makes bind throw even though no field refers to it.
      id = 2131361933;
      if ((AppCompatImageView) ViewComposeUtils.findChildViewById(id, rootView) == null) {
        break missingId;
      }

      id = 2131361934;
      if ((AppCompatImageView) ViewComposeUtils.findChildViewById(id, rootView) == null) {
        break missingId;
      }

      id = 2131361936;
      if ((AppCompatImageView) ViewComposeUtils.findChildViewById(id, rootView) == null) {
        break missingId;
      }

      id = 2131361943;
      if ((AppCompatImageView) ViewComposeUtils.findChildViewById(id, rootView) == null) {
        break missingId;
      }

      id = 2131362104;
      AppCompatImageView iconImage = (AppCompatImageView) ViewComposeUtils.findChildViewById(id, rootView);
      if (iconImage == null) {
        break missingId;
      }

      // The lookups from here until contentContainer are presence checks as well. The cast is
      // applied to each result before the null test, so a view found under the right ID but of
      // another type throws ClassCastException instead.
      id = 2131362106;
      if ((CardView) ViewComposeUtils.findChildViewById(id, rootView) == null) {
        break missingId;
      }

      id = 2131362107;
      if ((CardView) ViewComposeUtils.findChildViewById(id, rootView) == null) {
        break missingId;
      }

      id = 2131362108;
      if ((CardView) ViewComposeUtils.findChildViewById(id, rootView) == null) {
        break missingId;
      }

      id = 2131362109;
      if ((LinearLayout) ViewComposeUtils.findChildViewById(id, rootView) == null) {
        break missingId;
      }

      id = 2131362113;
      if ((CardView) ViewComposeUtils.findChildViewById(id, rootView) == null) {
        break missingId;
      }

      id = 2131362162;
      if ((AppCompatTextView) ViewComposeUtils.findChildViewById(id, rootView) == null) {
        break missingId;
      }

      id = 2131362461;
      if ((ConstraintLayout) ViewComposeUtils.findChildViewById(id, rootView) == null) {
        break missingId;
      }

      // From here on, kept lookups and presence-only checks alternate; the kept ones are those
      // assigned to a local variable.
      id = 2131362462;
      ConstraintLayout contentContainer = (ConstraintLayout) ViewComposeUtils.findChildViewById(id, rootView);
      if (contentContainer == null) {
        break missingId;
      }

      id = 2131362463;
      if ((ConstraintLayout) ViewComposeUtils.findChildViewById(id, rootView) == null) {
        break missingId;
      }

      id = 2131362464;
      ConstraintLayout headerLayout = (ConstraintLayout) ViewComposeUtils.findChildViewById(id, rootView);
      if (headerLayout == null) {
        break missingId;
      }

      id = 2131362477;
      if ((LinearLayout) ViewComposeUtils.findChildViewById(id, rootView) == null) {
        break missingId;
      }

      id = 2131362479;
      LinearLayout forOthersInputLayout = (LinearLayout) ViewComposeUtils.findChildViewById(id, rootView);
      if (forOthersInputLayout == null) {
        break missingId;
      }

      id = 2131362480;
      LinearLayout mainContent = (LinearLayout) ViewComposeUtils.findChildViewById(id, rootView);
      if (mainContent == null) {
        break missingId;
      }

      id = 2131362481;
      Loader progressBar = (Loader) ViewComposeUtils.findChildViewById(id, rootView);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131362483;
      MultiStateSwitch switchView = (MultiStateSwitch) ViewComposeUtils.findChildViewById(id, rootView);
      if (switchView == null) {
        break missingId;
      }

      id = 2131362484;
      LinearLayout switchViewLayout = (LinearLayout) ViewComposeUtils.findChildViewById(id, rootView);
      if (switchViewLayout == null) {
        break missingId;
      }

      id = 2131362617;
      AppCompatTextView tfAddBalAmount = (AppCompatTextView) ViewComposeUtils.findChildViewById(id, rootView);
      if (tfAddBalAmount == null) {
        break missingId;
      }

      id = 2131362618;
      LinearLayout tfAddBalCardView = (LinearLayout) ViewComposeUtils.findChildViewById(id, rootView);
      if (tfAddBalCardView == null) {
        break missingId;
      }

      id = 2131362760;
      CardView tfAddBalLayout = (CardView) ViewComposeUtils.findChildViewById(id, rootView);
      if (tfAddBalLayout == null) {
        break missingId;
      }

      id = 2131362761;
      LinearLayout tfAddBalLayout2 = (LinearLayout) ViewComposeUtils.findChildViewById(id, rootView);
      if (tfAddBalLayout2 == null) {
        break missingId;
      }

      // Presence-only, as are the lookups after tfStep4 up to tfSubmit.
      id = 2131362762;
      if ((TextView) ViewComposeUtils.findChildViewById(id, rootView) == null) {
        break missingId;
      }

      id = 2131362763;
      TextView tfStep4 = (TextView) ViewComposeUtils.findChildViewById(id, rootView);
      if (tfStep4 == null) {
        break missingId;
      }

      id = 2131362823;
      if ((TextView) ViewComposeUtils.findChildViewById(id, rootView) == null) {
        break missingId;
      }

      id = 2131362825;
      if ((TextView) ViewComposeUtils.findChildViewById(id, rootView) == null) {
        break missingId;
      }

      id = 2131363036;
      if ((AppCompatTextView) ViewComposeUtils.findChildViewById(id, rootView) == null) {
        break missingId;
      }

      id = 2131363037;
      if ((AppCompatTextView) ViewComposeUtils.findChildViewById(id, rootView) == null) {
        break missingId;
      }

      id = 2131363039;
      if ((AppCompatTextView) ViewComposeUtils.findChildViewById(id, rootView) == null) {
        break missingId;
      }

      id = 2131363051;
      if ((AppCompatTextView) ViewComposeUtils.findChildViewById(id, rootView) == null) {
        break missingId;
      }

      id = 2131363070;
      AppCompatTextView tfSubmit = (AppCompatTextView) ViewComposeUtils.findChildViewById(id, rootView);
      if (tfSubmit == null) {
        break missingId;
      }

      id = 2131363071;
      AppCompatEditText txtPhone = (AppCompatEditText) ViewComposeUtils.findChildViewById(id, rootView);
      if (txtPhone == null) {
        break missingId;
      }

      // These twelve checks cover the same IDs that the constructor fetches again with
      // findViewById.
      id = R.id.contactSelect;
      if ((AppCompatImageView) ViewComposeUtils.findChildViewById(id, rootView) == null) {
        break missingId;
      }

      id = R.id.transferBtn;
      if ((AppCompatTextView) ViewComposeUtils.findChildViewById(id, rootView) == null) {
        break missingId;
      }

      id = R.id.lnScan;
      if ((LinearLayout) ViewComposeUtils.findChildViewById(id, rootView) == null) {
        break missingId;
      }

      id = R.id.lnScratch;
      if ((LinearLayout) ViewComposeUtils.findChildViewById(id, rootView) == null) {
        break missingId;
      }

      id = R.id.loans;
      if ((LinearLayout) ViewComposeUtils.findChildViewById(id, rootView) == null) {
        break missingId;
      }

      id = R.id.rechargeHistoryViewAll;
      if ((AppCompatTextView) ViewComposeUtils.findChildViewById(id, rootView) == null) {
        break missingId;
      }

      id = R.id.rechargeHistoryCard;
      if ((CardView) ViewComposeUtils.findChildViewById(id, rootView) == null) {
        break missingId;
      }

      // Checked as a RecyclerView, matching the type of the rechargeHistoryList field that the
      // adapter accessors use.
      id = R.id.rechargeHistoryList;
      if ((RecyclerView) ViewComposeUtils.findChildViewById(id, rootView) == null) {
        break missingId;
      }

      id = R.id.switchContainer;
      if ((LinearLayout) ViewComposeUtils.findChildViewById(id, rootView) == null) {
        break missingId;
      }

      id = R.id.summaryText;
      if ((AppCompatTextView) ViewComposeUtils.findChildViewById(id, rootView) == null) {
        break missingId;
      }

      id = R.id.noLoanFoundContainer;
      if ((LinearLayout) ViewComposeUtils.findChildViewById(id, rootView) == null) {
        break missingId;
      }

      id = R.id.amountLayout;
      if ((LinearLayout) ViewComposeUtils.findChildViewById(id, rootView) == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the twelve views checked just above
      // are not passed and are fetched again inside the constructor.
      return new FragmentAddBalanceBinding((ConstraintLayout) rootView, addBalanceTitle,
          amountInput, iconImage, contentContainer, headerLayout, forOthersInputLayout,
          mainContent, progressBar, switchView, switchViewLayout, tfAddBalAmount,
          tfAddBalCardView, tfAddBalLayout, tfAddBalLayout2, tfStep4, tfSubmit, txtPhone);
    }
    // Reached only through a break. getResourceName turns the failing ID into its full resource
    // name, and throws Resources.NotFoundException instead if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
