/*
 * Gives a screen typed access to an empty-state container, a loader, a list, a search field and a
 * text view in one inflated layout. inflate creates the tree and passes its root to bind. bind
 * resolves six children by id in a set order. A null from any of them jumps to a
 * NullPointerException that names that id, so a binding exists only when every required child is
 * present. All fields are final and assigned once in the constructor.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gardelia.korek.components.CustomRecyclerView;
import com.gardelia.korek.components.Loader;
import com.gardelia.korek.components.SearchKorekEditText;

import app.context.ViewComposeUtils;

public final class FragmentSearchBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout clNoData;

    @NonNull
    public final Loader loader;

    @NonNull
    public final CustomRecyclerView recyclerView;

    @NonNull
    public final SearchKorekEditText searchEditText;

    @NonNull
    public final TextView textView;

    public FragmentSearchBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout clNoData, @NonNull Loader loader,
            @NonNull CustomRecyclerView recyclerView,
            @NonNull SearchKorekEditText searchEditText, @NonNull TextView textView) {
        this.rootView = rootView;
        this.clNoData = clNoData;
        this.loader = loader;
        this.recyclerView = recyclerView;
        this.searchEditText = searchEditText;
        this.textView = textView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false returns a detached root with no parent layout
        // params; the caller attaches getRoot() itself.
        return bind(inflater.inflate(2131558605, null, false));
    }

    @NonNull
    public static FragmentSearchBinding bind(@NonNull View rootView) {
        // Look up each required child view; the first missing one breaks out and is reported.
        int id;
        // Each step overwrites id just before its lookup, so a break leaves id equal to the one
        // that failed. For example, if the search field is absent, the first four lookups pass and
        // the error names the search field's id.
        missingId: {
            id = 2131362059;
            LinearLayout linearLayout = (LinearLayout) ViewComposeUtils.findChildViewById(id, rootView);
            if (linearLayout == null) {
                break missingId;
            }

            id = 2131362394;
            // The image view is required but not kept; if it is missing, bind fails even though no
            // field refers to it.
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

            id = 2131362836;
            // If a view with this id exists but is not a SearchKorekEditText, the cast throws
            // ClassCastException rather than the missing-view error.
            SearchKorekEditText searchEditText = (SearchKorekEditText) ViewComposeUtils.findChildViewById(id,
                    rootView);
            if (searchEditText == null) {
                break missingId;
            }

            id = 2131363103;
            TextView textView = (TextView) ViewComposeUtils.findChildViewById(id, rootView);
            if (textView == null) {
                break missingId;
            }

            // Arguments bind by position: linearLayout becomes clNoData and the rest keep their
            // names; the image view is the only child left out.
            return new FragmentSearchBinding((ConstraintLayout) rootView, linearLayout, loader,
                    recyclerView, searchEditText, textView);
        }
        // Resources.getResourceName throws NotFoundException for an id with no entry, which would
        // replace the message built below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
