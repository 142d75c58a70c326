/*
 * Gives typed access to the views of one inflated layout whose root is a ScrollView, built either
 * by inflating that layout or by binding a tree that already exists. inflate always finishes in
 * bind, and bind looks up seventeen child IDs in a fixed order, stopping at the first one that
 * comes back null and throwing with that ID's resource name. Fifteen of the found views are kept
 * in final fields beside the root. The other two are looked up only so that a layout lacking them
 * fails to bind.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.gardelia.korek.components.DescriptionTextView;
import com.gardelia.korek.components.KorekButton;
import com.gardelia.korek.components.Loader;
import com.gardelia.korek.components.PageIndicatorView;
import com.gardelia.korek.components.SimpleKorekEditText;
import com.gardelia.korek.components.spinner.MySpinner;
import com.gardelia.korek.components.validation.ESimNationalIDValidationView;
import com.gardelia.korek.components.validation.ESimPassportValidationView;
import com.gardelia.korek.components.validation.ESimPersonalIDValidationView;

import app.context.ViewComposeUtils;

public final class FragmentEsimCustomerInfoBinding implements ViewBinding {
  /**
   * The same view object bind received, cast to ScrollView, and the value getRoot returns.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final SimpleKorekEditText etFirstname;

  @NonNull
  public final SimpleKorekEditText etFatherName;

  @NonNull
  public final DescriptionTextView tvFirstnameError;

  @NonNull
  public final DescriptionTextView tvFatherNameError;

  @NonNull
  public final DescriptionTextView tvLastnameError;

  @NonNull
  public final MySpinner spinner;

  @NonNull
  public final SimpleKorekEditText etLastname;

  @NonNull
  public final Loader loader;

  @NonNull
  public final ESimNationalIDValidationView receiptView;

  @NonNull
  public final ESimPassportValidationView creditCardView;

  @NonNull
  public final ESimPersonalIDValidationView ePaymentView;

  @NonNull
  public final KorekButton button;

  @NonNull
  public final AppCompatTextView label1;

  @NonNull
  public final AppCompatTextView label2;

  @NonNull
  public final AppCompatTextView label3;

  /**
   * Parameters are not in field order. Three of them share the type SimpleKorekEditText and three
   * share DescriptionTextView, so swapping two same-typed arguments in the call from bind would
   * compile and put views in the wrong fields.
   */
  public FragmentEsimCustomerInfoBinding(@NonNull ScrollView rootView,
      @NonNull SimpleKorekEditText etFirstname, @NonNull SimpleKorekEditText etFatherName,
      @NonNull MySpinner spinner, @NonNull SimpleKorekEditText etLastname,
      @NonNull DescriptionTextView tvFirstnameError, @NonNull DescriptionTextView tvFatherNameError,
      @NonNull DescriptionTextView tvLastnameError,
      @NonNull Loader loader, @NonNull ESimNationalIDValidationView receiptView,
      @NonNull ESimPassportValidationView creditCardView,
      @NonNull ESimPersonalIDValidationView ePaymentView, @NonNull KorekButton button,
      @NonNull AppCompatTextView label1, @NonNull AppCompatTextView label2,
      @NonNull AppCompatTextView label3) {
    this.rootView = rootView;
    this.etFirstname = etFirstname;
    this.etFatherName = etFatherName;
    this.spinner = spinner;
    this.tvFirstnameError = tvFirstnameError;
    this.tvFatherNameError = tvFatherNameError;
    this.tvLastnameError = tvLastnameError;
    this.etLastname = etLastname;
    this.loader = loader;
    this.receiptView = receiptView;
    this.creditCardView = creditCardView;
    this.ePaymentView = ePaymentView;
    this.button = button;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEsimCustomerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the layout's root detached, so the root's
    // layout_ attributes are not applied and the caller must add getRoot() to a container itself.
    View root = inflater.inflate(2131558567, null, false);
    return bind(root);
  }

  @NonNull
  public static FragmentEsimCustomerInfoBinding bind(@NonNull View view) {
    // Each step writes the ID into id before its lookup, so after a break id names the view that
    // was not found. For example, if only the father name input is absent, the first two lookups
    // pass, id is left on the third ID, and the remaining lookups never run.
    int id;
    // The labeled block has two exits: the return at its end when every lookup is non-null, or a
    // break on the first null, which falls through to the error lines after the block.
    missingId: {
      id = 2131362274;
      SimpleKorekEditText etFirstname = (SimpleKorekEditText) ViewComposeUtils.findViewInChildren(id, view);
      if (etFirstname == null) {
        break missingId;
      }

      id = 2131362275;
      // The page indicator is required even though no field keeps it. A layout without it still
      // makes bind throw.
      DescriptionTextView tvFirstnameError = (DescriptionTextView) ViewComposeUtils.findViewInChildren(id, view);
      if (tvFirstnameError == null) {
        break missingId;
      }

      id = 2131362291;
      SimpleKorekEditText etFatherName = (SimpleKorekEditText) ViewComposeUtils.findViewInChildren(id, view);
      if (etFatherName == null) {
        break missingId;
      }

      id = 2131362292;
      DescriptionTextView tvFatherNameError = (DescriptionTextView) ViewComposeUtils.findViewInChildren(id, view);
      if (tvFatherNameError == null) {
        break missingId;
      }

      id = 2131362375;
      MySpinner spinner = (MySpinner) ViewComposeUtils.findViewInChildren(id, view);
      if (spinner == null) {
        break missingId;
      }

      // Found and null-checked but not handed to the constructor, so no field exposes it; a layout
      // without it still fails here.
      id = 2131362376;
      DescriptionTextView spinnerDescription = (DescriptionTextView) ViewComposeUtils.findViewInChildren(id, view);
      if (spinnerDescription == null) {
        break missingId;
      }

      id = 2131362445;
      SimpleKorekEditText etLastname = (SimpleKorekEditText) ViewComposeUtils.findViewInChildren(id, view);
      if (etLastname == null) {
        break missingId;
      }

      id = 2131362446;
      DescriptionTextView tvLastnameError = (DescriptionTextView) ViewComposeUtils.findViewInChildren(id, view);
      if (tvLastnameError == null) {
        break missingId;
      }

      id = 2131362481;
      Loader loader = (Loader) ViewComposeUtils.findViewInChildren(id, view);
      if (loader == null) {
        break missingId;
      }

      id = 2131362591;
      ESimNationalIDValidationView receiptView = (ESimNationalIDValidationView) ViewComposeUtils.findViewInChildren(id, view);
      if (receiptView == null) {
        break missingId;
      }

      id = 2131362670;
      ESimPassportValidationView creditCardView = (ESimPassportValidationView) ViewComposeUtils.findViewInChildren(id, view);
      if (creditCardView == null) {
        break missingId;
      }

      id = 2131362690;
      ESimPersonalIDValidationView ePaymentView = (ESimPersonalIDValidationView) ViewComposeUtils.findViewInChildren(id, view);
      if (ePaymentView == null) {
        break missingId;
      }

      id = 2131362951;
      PageIndicatorView progress = (PageIndicatorView) ViewComposeUtils.findViewInChildren(id, view);
      if (progress == null) {
        break missingId;
      }

      // From here on a miss is reported only if every earlier lookup, the page indicator included,
      // has succeeded.
      id = 2131362959;
      KorekButton button = (KorekButton) ViewComposeUtils.findViewInChildren(id, view);
      if (button == null) {
        break missingId;
      }

      id = 2131363082;
      AppCompatTextView label1 = (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, view);
      if (label1 == null) {
        break missingId;
      }

      id = 2131363097;
      AppCompatTextView label2 = (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, view);
      if (label2 == null) {
        break missingId;
      }

      id = 2131363100;
      AppCompatTextView label3 = (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, view);
      if (label3 == null) {
        break missingId;
      }

      // The cast assumes bind was given the ScrollView root. Any other root type throws
      // ClassCastException here, after all seventeen child checks have passed.
      return new FragmentEsimCustomerInfoBinding((ScrollView) view, etFirstname, etFatherName,
          spinner, etLastname, tvFirstnameError, tvFatherNameError, tvLastnameError, loader, receiptView, creditCardView, ePaymentView, button,
          label1, label2, label3);
    }
    // getResourceName turns the numeric ID left in id into its package:type/entry name for the
    // message, and throws Resources.NotFoundException instead if the ID is unknown to the view's
    // resources.
    String missingId = view.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
