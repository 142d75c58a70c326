/*
 * Binds a ConstraintLayout root to a TextView and a ViewPager2. bind checks three IDs in order and
 * throws an exception naming the first missing one; the middle lookup must exist but is not kept.
 * inflate creates the tree without a parent.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.appsflyer.R;

import app.context.ViewComposeUtils;

public final class BannerLayoutBinding implements ViewBinding {

    /**
     * The root view.
     */
    public final ConstraintLayout root;
    public final TextView textView;
    public final ViewPager2 pager;

    public BannerLayoutBinding(ConstraintLayout root, TextView textView, ViewPager2 pager) {
        this.root = root;
        this.textView = textView;
        this.pager = pager;
    }

    @NonNull
    public static BannerLayoutBinding bind(@NonNull View rootView) {
        int id = 2131362382;
        TextView textView = (TextView) ViewComposeUtils.findChildViewById(2131362382, rootView);
        if (textView != null) {
            id = R.id.title;
            // The view under R.id.title is only tested for presence. It must also be castable to
            // ImageView, or the cast throws ClassCastException before the null check runs.
            if ((ImageView) ViewComposeUtils.findChildViewById(R.id.title, rootView) != null) {
                id = 2131363137;
                ViewPager2 pager = (ViewPager2) ViewComposeUtils.findChildViewById(2131363137, rootView);
                if (pager != null) {
                    // Reached only when all three lookups succeed; the root is cast to
                    // ConstraintLayout here.
                    return new BannerLayoutBinding((ConstraintLayout) rootView, textView, pager);
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static BannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(2131558452, null, false));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
