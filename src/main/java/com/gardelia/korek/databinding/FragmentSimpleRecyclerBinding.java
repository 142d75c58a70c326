/*
 * Gives a pull-to-refresh list screen typed access to an empty-state container, a loader, a list,
 * a title, a text view and a view-all label. Here the root of the inflated layout is itself the
 * SwipeRefreshLayout. inflate builds the tree and passes it to bind, which resolves the children
 * in a fixed order. A null from any lookup ends with a NullPointerException naming that id. The
 * constructor assigns seven final fields once, and two of them hold the same root object.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.appsflyer.R;
import com.gardelia.korek.components.CustomRecyclerView;
import com.gardelia.korek.components.Loader;

import app.context.ViewComposeUtils;

public final class FragmentSimpleRecyclerBinding implements ViewBinding {
    /**
     * Holds the same object as refreshLayout, because bind passes the root for both parameters.
     */
    @NonNull
    public final SwipeRefreshLayout rootView;

    @NonNull
    public final LinearLayout clNoData;

    @NonNull
    public final Loader loader;

    @NonNull
    public final CustomRecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final TextView textView;

    @NonNull
    public final AppCompatTextView viewAll;

    public FragmentSimpleRecyclerBinding(@NonNull SwipeRefreshLayout rootView,
            @NonNull LinearLayout clNoData, @NonNull Loader loader,
            @NonNull CustomRecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull AppCompatTextView title, @NonNull TextView textView,
            @NonNull AppCompatTextView viewAll) {
        this.rootView = rootView;
        this.clNoData = clNoData;
        this.loader = loader;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.title = title;
        this.textView = textView;
        this.viewAll = viewAll;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSimpleRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false leaves the tree detached; the caller attaches
        // getRoot() itself.
        return bind(inflater.inflate(2131558608, null, false));
    }

    @NonNull
    public static FragmentSimpleRecyclerBinding bind(@NonNull View rootView) {
        // Look up each required child view; the first missing one breaks out and is reported.
        int id;
        missingId: {
            id = 2131362059;
            LinearLayout linearLayout = (LinearLayout) ViewComposeUtils.findChildViewById(id, rootView);
            if (linearLayout == null) {
                break missingId;
            }

            id = 2131362394;
            AppCompatImageView logoView = (AppCompatImageView) ViewComposeUtils.findChildViewById(id, rootView);
            if (logoView == null) {
                break missingId;
            }

            id = 2131362481;
            Loader loader = (Loader) ViewComposeUtils.findChildViewById(id, rootView);
            if (loader == null) {
                break missingId;
            }

            id = 2131362767;
            CustomRecyclerView recyclerView = (CustomRecyclerView) ViewComposeUtils.findChildViewById(id, rootView);
            if (recyclerView == null) {
                break missingId;
            }

            // This cast leaves id unchanged. A root that is not a SwipeRefreshLayout therefore
            // throws ClassCastException here, after the first four lookups and before the title
            // lookup.
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

            // The title id is read from an imported library's R class rather than written as a
            // literal.
            id = R.id.title;
            AppCompatTextView labelView = (AppCompatTextView) ViewComposeUtils.findChildViewById(id, rootView);
            if (labelView == null) {
                break missingId;
            }

            id = 2131363103;
            TextView textView = (TextView) ViewComposeUtils.findChildViewById(id, rootView);
            if (textView == null) {
                break missingId;
            }

            id = 2131363138;
            AppCompatTextView captionView = (AppCompatTextView) ViewComposeUtils.findChildViewById(id, rootView);
            if (captionView == null) {
                break missingId;
            }

            // Arguments map by position: labelView becomes title and captionView becomes viewAll.
            // rootView is cast again for the first parameter, so rootView and refreshLayout are
            // the same instance.
            return new FragmentSimpleRecyclerBinding((SwipeRefreshLayout) rootView, linearLayout,
                    loader, recyclerView, refreshLayout, labelView, textView, captionView);
        }
        // getResourceName returns package:type/entry, or throws Resources.NotFoundException for an
        // id with no entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
