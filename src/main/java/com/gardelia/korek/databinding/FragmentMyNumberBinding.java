/*
 * Binds the my-number layout, whose root is a NestedScrollView, and keeps only its ViewPager2.
 * inflate builds the tree with no parent, and bind checks a card, an image and the pager in that
 * order. The first two must exist but are not stored, and a missing one is named in a
 * NullPointerException.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager2.widget.ViewPager2;

import com.appsflyer.R;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class FragmentMyNumberBinding implements ViewBinding {
    public final NestedScrollView rootView;

    /**
     * Set from the local viewPager that bind finds last, so it is non-null whenever bind returns.
     */
    public final ViewPager2 mViewPager;

    public FragmentMyNumberBinding(NestedScrollView rootView,
            ViewPager2 mViewPager
    ) {
        this.rootView = rootView;
        this.mViewPager = mViewPager;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyNumberBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(2131558582, null, false));
    }

    @NonNull
    public static FragmentMyNumberBinding bind(@NonNull View rootView) {
        // A missing required view breaks out with its id, which is reported below.
        int id;
        missingId: {
            id = 2131362146;
            CardView animation = (CardView) ViewComposeUtils.findChildViewById(id, rootView);
            if (animation == null) {
                break missingId;
            }

            id = R.id.image;
            AppCompatImageView image = (AppCompatImageView) ViewComposeUtils.findChildViewById(id, rootView);
            if (image == null) {
                break missingId;
            }

            id = 2131363147;
            // Only this lookup ends up in a field; the card and the image before it only have to
            // be present.
            ViewPager2 viewPager = (ViewPager2) ViewComposeUtils.findChildViewById(id, rootView);
            if (viewPager == null) {
                break missingId;
            }

            // The root is cast to NestedScrollView only after all three lookups succeed; any other
            // root type throws ClassCastException here.
            return new FragmentMyNumberBinding((NestedScrollView) rootView,
                    viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
