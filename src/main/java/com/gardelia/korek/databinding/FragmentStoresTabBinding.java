/*
 * Gives a screen typed access to two radio buttons and a ViewPager2 in one inflated layout.
 * inflate creates the tree and passes its root to bind. bind resolves four children by id in a
 * fixed order and throws a NullPointerException naming the first one missing. The constructor
 * assigns the three child fields and the root once.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.context.ViewComposeUtils;

public final class FragmentStoresTabBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RadioButton firstRadioButton;

    @NonNull
    public final RadioButton secondRadioButton;

    @NonNull
    public final ViewPager2 viewPager;

    public FragmentStoresTabBinding(@NonNull ConstraintLayout rootView,
            @NonNull RadioButton firstRadioButton, @NonNull RadioButton secondRadioButton,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.firstRadioButton = firstRadioButton;
        this.secondRadioButton = secondRadioButton;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStoresTabBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and attachToRoot false, the tree comes back detached; the caller adds
        // getRoot() to a container.
        return bind(inflater.inflate(2131558611, null, false));
    }

    @NonNull
    public static FragmentStoresTabBinding bind(@NonNull View rootView) {
        // Look up each required child view; the first missing one breaks out and is reported.
        int id;
        missingId: {
            // The error reports the last id tried: if only the second radio button is missing,
            // this lookup passes and the message names the second one's id.
            id = 2131361889;
            RadioButton firstRB = (RadioButton) ViewComposeUtils.findChildViewById(id, rootView);
            if (firstRB == null) {
                break missingId;
            }

            id = 2131362396;
            RadioButton secondRB = (RadioButton) ViewComposeUtils.findChildViewById(id, rootView);
            if (secondRB == null) {
                break missingId;
            }

            // The radio group must exist for bind to succeed, though it is not kept; callers reach
            // the buttons only through the two fields.
            id = 2131362558;
            RadioGroup radioGroup = (RadioGroup) ViewComposeUtils.findChildViewById(id, rootView);
            if (radioGroup == null) {
                break missingId;
            }

            id = 2131363147;
            ViewPager2 viewPager = (ViewPager2) ViewComposeUtils.findChildViewById(id, rootView);
            if (viewPager == null) {
                break missingId;
            }

            // firstRB and secondRB fill firstRadioButton and secondRadioButton in that order;
            // swapping the arguments would swap the fields.
            return new FragmentStoresTabBinding((ConstraintLayout) rootView, firstRB, secondRB,
                    viewPager);
        }
        // getResourceName throws Resources.NotFoundException if the id has no entry, replacing the
        // NullPointerException below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
