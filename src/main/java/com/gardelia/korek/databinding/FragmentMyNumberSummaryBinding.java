/*
 * Holds typed references into one inflated view tree whose root must be a ConstraintLayout. bind
 * checks twenty-one resource IDs in a fixed order and throws on the first one whose lookup yields
 * null, naming that ID. When all are found, it passes eight of them plus the root to the
 * constructor by position; six of those are plain TextViews. inflate builds the tree with no
 * parent and delegates to bind.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.appsflyer.R;
import com.gardelia.korek.components.KorekButton;
import com.gardelia.korek.components.Loader;
import com.gardelia.korek.components.PageIndicatorView;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

/**
 * Fields are final and set once; the object only exposes views that bind has already found.
 */
public final class FragmentMyNumberSummaryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * bind also requires the view at 2131362102, which comes right after this one, but stores only
     * 2131362100 here.
     */
    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    /**
     * This is the only Loader that bind looks up.
     */
    @NonNull
    public final Loader loader;

    /**
     * bind also requires 2131362589, the ID after the one stored here.
     */
    @NonNull
    public final TextView labelThree;

    /**
     * bind also requires 2131362631, the ID after the one stored here.
     */
    @NonNull
    public final TextView labelFour;

    @NonNull
    public final TextView valueOne;

    @NonNull
    public final TextView valueTwo;

    /**
     * Set from the KorekButton at 2131362843, which bind holds in a local named receiverButton;
     * the existing mapping note does not list it.
     */
    @NonNull
    public final KorekButton searchByFiltersBtn;

    /**
     * Positional parameters: all six TextView arguments share one type, so the compiler cannot
     * catch a reordering.
     */
    public FragmentMyNumberSummaryBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView labelOne, @NonNull TextView labelTwo, @NonNull Loader loader,
            @NonNull TextView labelThree, @NonNull TextView labelFour, @NonNull TextView valueOne,
            @NonNull TextView valueTwo, @NonNull KorekButton searchByFiltersBtn) {
        this.rootView = rootView;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.loader = loader;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.searchByFiltersBtn = searchByFiltersBtn;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the root that bind cast to ConstraintLayout.
        return rootView;
    }

    @NonNull
    public static FragmentMyNumberSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates the layout resource 2131558585 without a parent and without attaching, so the
        // detached root goes to bind.
        return bind(inflater.inflate(2131558585, null, false));
    }

    @NonNull
    public static FragmentMyNumberSummaryBinding bind(@NonNull View rootView) {
        // Each lookup first stores its ID here, so a failure reports the right view. For example,
        // a null at the fifth lookup leaves id at 2131362239.
        int id;
        // Any break skips the return and continues at the error path after the block.
        missingId: {
            id = 2131362100;
            // The order of checks is fixed, and only the first absent view in this order is
            // reported.
            TextView textView = ViewComposeUtils.findViewInChildren(2131362100, rootView);
            if (textView == null) {
                break missingId;
            }

            id = 2131362102;
            TextView textView1 = ViewComposeUtils.findViewInChildren(2131362102, rootView);
            if (textView1 == null) {
                break missingId;
            }

            id = 2131362146;
            // The CardView, the image and the other unstored views below must still be present, or
            // bind throws.
            CardView cardView = ViewComposeUtils.findViewInChildren(2131362146, rootView);
            if (cardView == null) {
                break missingId;
            }

            id = 2131362233;
            TextView textView2 = ViewComposeUtils.findViewInChildren(2131362233, rootView);
            if (textView2 == null) {
                break missingId;
            }

            id = 2131362239;
            TextView textView3 = ViewComposeUtils.findViewInChildren(2131362239, rootView);
            if (textView3 == null) {
                break missingId;
            }

            id = 2131362370;
            TextView textView4 = ViewComposeUtils.findViewInChildren(2131362370, rootView);
            if (textView4 == null) {
                break missingId;
            }

            id = 2131362374;
            TextView textView5 = ViewComposeUtils.findViewInChildren(2131362374, rootView);
            if (textView5 == null) {
                break missingId;
            }

            // R in this file is the imported com.appsflyer class, so this ID comes from there.
            id = R.id.image;
            AppCompatImageView appCompatImageView = ViewComposeUtils.findViewInChildren(R.id.image, rootView);
            if (appCompatImageView == null) {
                break missingId;
            }

            id = 2131362481;
            // The local is named recyclerView but has type Loader, and it is passed as the loader
            // argument.
            Loader recyclerView = ViewComposeUtils.findViewInChildren(2131362481, rootView);
            if (recyclerView == null) {
                break missingId;
            }

            id = 2131362587;
            TextView textView6 = ViewComposeUtils.findViewInChildren(2131362587, rootView);
            if (textView6 == null) {
                break missingId;
            }

            id = 2131362589;
            TextView textView7 = ViewComposeUtils.findViewInChildren(2131362589, rootView);
            if (textView7 == null) {
                break missingId;
            }

            id = 2131362630;
            TextView textView8 = ViewComposeUtils.findViewInChildren(2131362630, rootView);
            if (textView8 == null) {
                break missingId;
            }

            id = 2131362631;
            TextView textView9 = ViewComposeUtils.findViewInChildren(2131362631, rootView);
            if (textView9 == null) {
                break missingId;
            }

            id = 2131362709;
            TextView textView10 = ViewComposeUtils.findViewInChildren(2131362709, rootView);
            if (textView10 == null) {
                break missingId;
            }

            id = 2131362710;
            TextView textView11 = ViewComposeUtils.findViewInChildren(2131362710, rootView);
            if (textView11 == null) {
                break missingId;
            }

            id = 2131362724;
            TextView textView12 = ViewComposeUtils.findViewInChildren(2131362724, rootView);
            if (textView12 == null) {
                break missingId;
            }

            id = 2131362725;
            TextView textView13 = ViewComposeUtils.findViewInChildren(2131362725, rootView);
            if (textView13 == null) {
                break missingId;
            }

            id = 2131362843;
            // The local name receiverButton does not match the field it fills, searchByFiltersBtn.
            KorekButton receiverButton = ViewComposeUtils.findViewInChildren(2131362843, rootView);
            if (receiverButton == null) {
                break missingId;
            }

            id = 2131362951;
            PageIndicatorView pageIndicatorView = ViewComposeUtils.findViewInChildren(2131362951, rootView);
            if (pageIndicatorView == null) {
                break missingId;
            }

            id = 2131363044;
            AppCompatTextView appCompatTextView = ViewComposeUtils.findViewInChildren(2131363044, rootView);
            if (appCompatTextView == null) {
                break missingId;
            }

            id = 2131363046;
            AppCompatTextView appCompatTextView2 = ViewComposeUtils.findViewInChildren(2131363046, rootView);
            if (appCompatTextView2 == null) {
                break missingId;
            }

            // The mapping from lookups to fields is as follows. labelOne gets 2131362100,
            // labelTwo gets 2131362370 and labelThree gets 2131362587. labelFour gets 2131362630,
            // valueOne gets 2131362709 and valueTwo gets 2131362724. The field loader gets
            // the Loader. The root must be a ConstraintLayout, or the cast throws.
            return new FragmentMyNumberSummaryBinding((ConstraintLayout) rootView, textView, textView4, recyclerView,
                    textView6, textView8, textView10, textView12, receiverButton);
        }
        // Turns the failing id into its full resource name. If the id has no entry,
        // Resources.NotFoundException is thrown instead.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException that names the absent view is raised at bind time.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
