/*
 * Holds typed references to a layout with two radio buttons and a ViewPager2 under a
 * ConstraintLayout root. bind looks up four child IDs in order, keeps three of them, and only
 * checks that the RadioGroup exists. The first null result throws a NullPointerException naming
 * that ID.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class FragmentEntertainmentBinding implements ViewBinding {
    /**
     * Pager from ID 2131363147, the last lookup. This class sets no listener linking it to the
     * radio buttons.
     */
    @NonNull
    public final ViewPager2 contentPager;
    /**
     * Both radio fields are RadioButton, so only the positional order of the constructor call
     * keeps first and second apart.
     */
    @NonNull
    public final RadioButton firstRadioButton;
    @NonNull
    public final RadioButton secondRadioButton;
    /**
     * The view passed to bind, cast to ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    public FragmentEntertainmentBinding(@NonNull ConstraintLayout rootView, @NonNull RadioButton firstRadioButton, @NonNull RadioButton secondRadioButton, @NonNull ViewPager2 contentPager) {
        this.rootLayout = rootView;
        this.firstRadioButton = firstRadioButton;
        this.secondRadioButton = secondRadioButton;
        this.contentPager = contentPager;
    }

    @Override // h4.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static FragmentEntertainmentBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(2131558566, null, false));
    }

    @NonNull
    public static FragmentEntertainmentBinding bind(@NonNull View view) {
        // id changes before each lookup. For example, a missing pager leaves id at 2131363147 when
        // the throw runs.
        int id = 2131361889;
        RadioButton firstRadioButton = (RadioButton) ViewComposeUtils.findViewInChildren(id, view);
        if (firstRadioButton != null) {
            id = 2131362396;
            RadioButton secondRadioButton = (RadioButton) ViewComposeUtils.findViewInChildren(id, view);
            if (secondRadioButton != null) {
                id = 2131362558;
                // The RadioGroup must exist but is not kept.
                if (((RadioGroup) ViewComposeUtils.findViewInChildren(id, view)) != null) {
                    id = 2131363147;
                    ViewPager2 contentPager = (ViewPager2) ViewComposeUtils.findViewInChildren(id, view);
                    if (contentPager != null) {
                        return new FragmentEntertainmentBinding((ConstraintLayout) view, firstRadioButton, secondRadioButton, contentPager);
                    }
                }
            }
        }
        // Reached by falling out of any failed check, naming the last assigned ID.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
