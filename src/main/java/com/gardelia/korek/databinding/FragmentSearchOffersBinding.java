/*
 * Inflates a layout and checks that six children are present and of the expected types, but
 * exposes only the root ConstraintLayout. inflate creates the tree and passes it to bind. bind
 * resolves the children in a fixed order and throws a NullPointerException naming the first id
 * that comes back null. If every lookup succeeds, the binding is built from the root alone.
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

public final class FragmentSearchOffersBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public FragmentSearchOffersBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSearchOffersBinding inflate(@NonNull LayoutInflater inflater) {
        // The tree is inflated with no parent and not attached, so the caller must add getRoot()
        // to a container.
        return bind(inflater.inflate(2131558607, null, false));
    }

    @NonNull
    public static FragmentSearchOffersBinding bind(@NonNull View rootView) {
        // Look up each required child view; the first missing one breaks out and is reported.
        int id;
        // Only a break can leave this block without returning, so the code after it always sees
        // the failing id.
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

            id = 2131362836;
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

            // Reaching this line proves the layout holds all six children with the expected types.
            // None of them is stored, so callers that need them must look them up again from
            // getRoot().
            return new FragmentSearchOffersBinding((ConstraintLayout) rootView);
        }
        // Resources.getResourceName throws NotFoundException if the id has no entry, which would
        // replace the message built below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
