/*
 * Binds a ConstraintLayout that holds a RecyclerView and a ScrollingPagerIndicator. Three entry
 * points inflate the same layout resource, and all of them end in bind. inflate with no arguments
 * delegates to inflateWithParent with a null parent, and the three-argument inflate can also
 * attach the result to a parent. bind requires both children and throws an exception naming the
 * first one it fails to find.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class BannerCarouselRecyclerBinding implements ViewBinding {

    /**
     * The root view.
     */
    public final ConstraintLayout root;
    public final ScrollingPagerIndicator indicator;
    public final RecyclerView recycler;

    public BannerCarouselRecyclerBinding(ConstraintLayout root, ScrollingPagerIndicator indicator, RecyclerView recycler) {
        this.root = root;
        this.indicator = indicator;
        this.recycler = recycler;
    }

    // Inflates with the given parent for layout params, without attaching to it.
    public static BannerCarouselRecyclerBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent) {
        return bind(inflater.inflate(2131558449, parent, false));
    }

    @NonNull
    public static BannerCarouselRecyclerBinding bind(@NonNull View rootView) {
        int id = 2131362400;
        ScrollingPagerIndicator indicator = (ScrollingPagerIndicator) ViewComposeUtils.findChildViewById(2131362400, rootView);
        if (indicator != null) {
            id = 2131362768;
            RecyclerView recycler = (RecyclerView) ViewComposeUtils.findChildViewById(2131362768, rootView);
            if (recycler != null) {
                return new BannerCarouselRecyclerBinding((ConstraintLayout) rootView, indicator, recycler);
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * When attachToParent is true, parent must be non-null, since addView is called on it
     * directly. The view is added before bind runs, so if bind throws, the inflated view stays in
     * the parent.
     */
    @NonNull
    public static BannerCarouselRecyclerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558449, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BannerCarouselRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no layout parameters are generated for the root.
        return inflateWithParent(inflater, null);
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
