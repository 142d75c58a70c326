/*
 * Binds a LinearLayoutCompat root holding two recycler-and-indicator pairs. bind checks four IDs
 * in order: indicator then recycler for the first pair, then indicator then recycler for the
 * second. It builds the binding only after all four are found, and it names the first absent one
 * in the thrown exception. inflate creates the tree with no parent, and getRoot returns the stored
 * root.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class BannerDoubleCarouselRecyclerBinding implements ViewBinding {

    /**
     * The root view.
     */
    public final LinearLayoutCompat root;
    public final ScrollingPagerIndicator indicator;
    public final RecyclerView recycler;
    public final ScrollingPagerIndicator secondIndicator;
    public final RecyclerView secondRecycler;

    /**
     * The argument order is indicator, recycler, secondIndicator, secondRecycler. Swapping the two
     * indicators or the two recyclers would still compile but would bind the wrong widgets.
     */
    public BannerDoubleCarouselRecyclerBinding(LinearLayoutCompat root, ScrollingPagerIndicator indicator, RecyclerView recycler, ScrollingPagerIndicator secondIndicator, RecyclerView secondRecycler) {
        this.root = root;
        this.indicator = indicator;
        this.recycler = recycler;
        this.secondIndicator = secondIndicator;
        this.secondRecycler = secondRecycler;
    }

    @NonNull
    public static BannerDoubleCarouselRecyclerBinding bind(@NonNull View rootView) {
        // Each failed lookup leaves id at the value just tried. For example, if the second
        // indicator is missing, id is 2131362942 when control falls out of the nested checks, and
        // that resource's name is reported.
        int id = 2131362248;
        ScrollingPagerIndicator indicator = (ScrollingPagerIndicator) ViewComposeUtils.findChildViewById(2131362248, rootView);
        if (indicator != null) {
            id = 2131362250;
            RecyclerView recycler = (RecyclerView) ViewComposeUtils.findChildViewById(2131362250, rootView);
            if (recycler != null) {
                id = 2131362942;
                ScrollingPagerIndicator secondIndicator = (ScrollingPagerIndicator) ViewComposeUtils.findChildViewById(2131362942, rootView);
                if (secondIndicator != null) {
                    id = 2131362939;
                    RecyclerView secondRecycler = (RecyclerView) ViewComposeUtils.findChildViewById(2131362939, rootView);
                    if (secondRecycler != null) {
                        return new BannerDoubleCarouselRecyclerBinding((LinearLayoutCompat) rootView, indicator, recycler, secondIndicator, secondRecycler);
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static BannerDoubleCarouselRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(2131558450, null, false));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
