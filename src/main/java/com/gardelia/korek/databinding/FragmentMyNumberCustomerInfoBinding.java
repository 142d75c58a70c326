/*
 * Holds typed references into one inflated view tree whose root must be a NestedScrollView. bind
 * checks twenty resource IDs in a fixed order and stops at the first one whose lookup yields null,
 * then throws with that ID's resource name. When all twenty are found, it passes nine of them plus
 * the root to the constructor by position. inflate builds the tree with no parent and hands its
 * root to bind, and getRoot returns the stored root.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import com.appsflyer.R;
import com.gardelia.korek.components.DescriptionTextView;
import com.gardelia.korek.components.EmailEditText;
import com.gardelia.korek.components.KorekButton;
import com.gardelia.korek.components.PageIndicatorView;
import com.gardelia.korek.components.PhoneNumberEditText;
import com.gardelia.korek.components.SimpleKorekEditText;
import com.gardelia.korek.components.spinner.FilterDropDown;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

/**
 * Instances are built once and are not changed afterwards: every field is final and assigned only
 * in the constructor.
 */
public final class FragmentMyNumberCustomerInfoBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;

    /**
     * Set by bind from the view at 2131362101, the only PhoneNumberEditText that bind looks up.
     */
    @NonNull
    public final PhoneNumberEditText firstInput;

    /**
     * Set from the SimpleKorekEditText at 2131362141; in bind its local is named lastName.
     */
    @NonNull
    public final SimpleKorekEditText phoneNumberInput;

    /**
     * Set from the SimpleKorekEditText at 2131362372, held in bind as nationalId.
     */
    @NonNull
    public final SimpleKorekEditText secondInput;

    /**
     * Set from the KorekButton at 2131362816, held in bind as sendButton.
     */
    @NonNull
    public final KorekButton saveBtn;

    /**
     * Set from the FilterDropDown at 2131362919, the first of the two drop-downs that bind looks
     * up.
     */
    @NonNull
    public final FilterDropDown areaDropDown;

    /**
     * Set from the FilterDropDown at 2131362922, the second drop-down in lookup order.
     */
    @NonNull
    public final FilterDropDown cityDropDown;

    /**
     * Set from the AppCompatTextView at 2131363089, held in bind as textOne.
     */
    @NonNull
    public final AppCompatTextView numberError;

    /**
     * Set from the AppCompatTextView at 2131363099, held in bind as textTwo.
     */
    @NonNull
    public final AppCompatTextView nameError;

    /**
     * Set from the AppCompatTextView at 2131363105, held in bind as textThree.
     */
    @NonNull
    public final AppCompatTextView idError;

    public FragmentMyNumberCustomerInfoBinding(@NonNull NestedScrollView rootView,
            @NonNull PhoneNumberEditText firstInput, @NonNull SimpleKorekEditText phoneNumberInput,
            @NonNull SimpleKorekEditText secondInput, @NonNull KorekButton saveBtn, @NonNull FilterDropDown areaDropDown,
            @NonNull FilterDropDown cityDropDown, @NonNull AppCompatTextView numberError, @NonNull AppCompatTextView nameError,
            @NonNull AppCompatTextView idError) {
        this.rootView = rootView;
        this.firstInput = firstInput;
        this.phoneNumberInput = phoneNumberInput;
        this.secondInput = secondInput;
        this.saveBtn = saveBtn;
        this.areaDropDown = areaDropDown;
        this.cityDropDown = cityDropDown;
        this.numberError = numberError;
        this.nameError = nameError;
        this.idError = idError;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the same object that bind received as rootView, typed as NestedScrollView.
        return rootView;
    }

    @NonNull
    public static FragmentMyNumberCustomerInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent with attachToRoot false, so the view returned is the layout's own
        // root and is not attached to any parent. Any exception from bind reaches the caller
        // unchanged.
        return bind(inflater.inflate(2131558583, null, false));
    }

    @NonNull
    public static FragmentMyNumberCustomerInfoBinding bind(@NonNull View rootView) {
        // id is reassigned just before each lookup, so after a break it still holds the ID that
        // failed. For example, if the third lookup yields null, id is 2131362101 when the error is
        // built.
        int id;
        // Each break jumps past the return to the error path below. The block therefore ends
        // normally only by constructing the binding after all twenty lookups succeed.
        missingId: {
            id = 2131361797;
            // Because the lookups stop at the first null, a tree that lacks several of these views
            // reports only the earliest one in this order.
            DescriptionTextView descriptionTextView = ViewComposeUtils.findViewInChildren(2131361797, rootView);
            if (descriptionTextView == null) {
                break missingId;
            }

            id = 2131362056;
            DescriptionTextView descriptionTextView2 = ViewComposeUtils.findViewInChildren(2131362056, rootView);
            if (descriptionTextView2 == null) {
                break missingId;
            }

            id = 2131362101;
            PhoneNumberEditText firstInput = ViewComposeUtils.findViewInChildren(2131362101, rootView);
            if (firstInput == null) {
                break missingId;
            }

            id = 2131362103;
            DescriptionTextView descriptionTextView3 = ViewComposeUtils.findViewInChildren(2131362103, rootView);
            if (descriptionTextView3 == null) {
                break missingId;
            }

            id = 2131362141;
            SimpleKorekEditText lastName = ViewComposeUtils.findViewInChildren(2131362141, rootView);
            if (lastName == null) {
                break missingId;
            }

            id = 2131362142;
            DescriptionTextView descriptionTextView4 = ViewComposeUtils.findViewInChildren(2131362142, rootView);
            if (descriptionTextView4 == null) {
                break missingId;
            }

            id = 2131362146;
            // Views that bind checks but does not pass to the constructor must still be present,
            // or bind throws just as it does for stored ones.
            CardView cardView = ViewComposeUtils.findViewInChildren(2131362146, rootView);
            if (cardView == null) {
                break missingId;
            }

            id = 2131362236;
            EmailEditText emailEditText = ViewComposeUtils.findViewInChildren(2131362236, rootView);
            if (emailEditText == null) {
                break missingId;
            }

            id = 2131362238;
            DescriptionTextView descriptionTextView5 = ViewComposeUtils.findViewInChildren(2131362238, rootView);
            if (descriptionTextView5 == null) {
                break missingId;
            }

            id = 2131362372;
            SimpleKorekEditText nationalId = ViewComposeUtils.findViewInChildren(2131362372, rootView);
            if (nationalId == null) {
                break missingId;
            }

            // This ID and R.id.title below are read from the imported com.appsflyer R class, not
            // written as literals.
            id = R.id.image;
            AppCompatImageView appCompatImageView = ViewComposeUtils.findViewInChildren(R.id.image, rootView);
            if (appCompatImageView == null) {
                break missingId;
            }

            id = 2131362711;
            DescriptionTextView descriptionTextView6 = ViewComposeUtils.findViewInChildren(2131362711, rootView);
            if (descriptionTextView6 == null) {
                break missingId;
            }

            id = 2131362816;
            KorekButton sendButton = ViewComposeUtils.findViewInChildren(2131362816, rootView);
            if (sendButton == null) {
                break missingId;
            }

            id = 2131362919;
            FilterDropDown street = ViewComposeUtils.findViewInChildren(2131362919, rootView);
            if (street == null) {
                break missingId;
            }

            id = 2131362922;
            FilterDropDown zone = ViewComposeUtils.findViewInChildren(2131362922, rootView);
            if (zone == null) {
                break missingId;
            }

            id = 2131362951;
            PageIndicatorView pageIndicatorView = ViewComposeUtils.findViewInChildren(2131362951, rootView);
            if (pageIndicatorView == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView appCompatTextView = ViewComposeUtils.findViewInChildren(R.id.title, rootView);
            if (appCompatTextView == null) {
                break missingId;
            }

            id = 2131363089;
            AppCompatTextView textOne = ViewComposeUtils.findViewInChildren(2131363089, rootView);
            if (textOne == null) {
                break missingId;
            }

            id = 2131363099;
            AppCompatTextView textTwo = ViewComposeUtils.findViewInChildren(2131363099, rootView);
            if (textTwo == null) {
                break missingId;
            }

            id = 2131363105;
            AppCompatTextView textThree = ViewComposeUtils.findViewInChildren(2131363105, rootView);
            if (textThree == null) {
                break missingId;
            }

            // The constructor takes the views by position, so this argument order decides which
            // view lands in which field. The cast throws ClassCastException if the root is not a
            // NestedScrollView.
            return new FragmentMyNumberCustomerInfoBinding((NestedScrollView) rootView, firstInput, lastName,
                    nationalId, sendButton, street, zone, textOne, textTwo, textThree);
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message. If the id has no resource entry, Resources.NotFoundException is thrown here
        // instead.
        String missingId = rootView.getResources().getResourceName(id);
        // An absent view fails at bind time with its resource name, not later as a null
        // dereference on a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
