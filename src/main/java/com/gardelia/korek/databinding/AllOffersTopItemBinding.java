/*
 * Wraps a ConstraintLayout root holding an image view under R.id.image and a text view under
 * R.id.title, and keeps both. inflate builds the tree from layout 2131558443 and passes it to
 * bind. bind looks the two up in that order and throws NullPointerException naming the first
 * missing one.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.appsflyer.R;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class AllOffersTopItemBinding
implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView imageView;
    public final AppCompatTextView titleView;

    /**
     * Parameters map in order to imageView and titleView.
     */
    public AllOffersTopItemBinding(ConstraintLayout rootLayout, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView) {
        this.rootLayout = rootLayout;
        this.imageView = appCompatImageView;
        this.titleView = appCompatTextView;
    }

    /**
     * n starts at R.id.image and moves to R.id.title only after the image is found, so with both
     * views absent the message names R.id.image.
     */
    @NonNull
    public static AllOffersTopItemBinding bind(@NonNull View rootView) {
        int n = R.id.image;
        AppCompatImageView appCompatImageView = (AppCompatImageView)ViewComposeUtils.findViewInChildren(R.id.image, rootView);
        if (appCompatImageView != null) {
            n = R.id.title;
            AppCompatTextView appCompatTextView = (AppCompatTextView)ViewComposeUtils.findViewInChildren(R.id.title, rootView);
            if (appCompatTextView != null) {
                // The root cast happens only once both lookups pass.
                return new AllOffersTopItemBinding((ConstraintLayout)rootView, appCompatImageView, appCompatTextView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(n)));
    }

    @NonNull
    public static AllOffersTopItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching.
        return AllOffersTopItemBinding.bind(inflater.inflate(2131558443, null, false));
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
