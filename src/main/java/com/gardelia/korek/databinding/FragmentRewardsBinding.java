/*
 * Gives a screen typed access to the root, an empty-state container, a loader and a list in one
 * inflated layout. inflate builds the view tree and hands its root to bind. bind looks up five
 * children by id in a fixed order and casts each one, then passes the kept ones to the
 * constructor. A null from any lookup ends binding with a NullPointerException that names the
 * failing id. The four final fields are set once and never changed.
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

import app.context.ViewComposeUtils;

public final class FragmentRewardsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout clNoData;

    @NonNull
    public final Loader loader;

    @NonNull
    public final CustomRecyclerView recyclerView;

    public FragmentRewardsBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout clNoData, @NonNull Loader loader,
            @NonNull CustomRecyclerView recyclerView) {
        this.rootView = rootView;
        this.clNoData = clNoData;
        this.loader = loader;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRewardsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the new tree is left detached and gets no
        // layout params from a parent, so the caller must add getRoot() to a container itself.
        return bind(inflater.inflate(2131558604, null, false));
    }

    @NonNull
    public static FragmentRewardsBinding bind(@NonNull View rootView) {
        // Look up each required child view; the first missing one breaks out and is reported.
        int id;
        // The block ends with a return, so control can leave it normally only through a break.
        // Code after the block therefore always runs with id set to the lookup that came back
        // null.
        missingId: {
            id = 2131362059;
            LinearLayout linearLayout = (LinearLayout) ViewComposeUtils.findChildViewById(id, rootView);
            if (linearLayout == null) {
                break missingId;
            }

            id = 2131362394;
            // The image view here and the title below must exist for bind to succeed, but neither
            // is passed to the constructor.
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

            id = 2131363103;
            TextView title = (TextView) ViewComposeUtils.findChildViewById(id, rootView);
            if (title == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the top view is not a ConstraintLayout;
            // the child casts above fail the same way when a view with the right id has the wrong
            // type.
            return new FragmentRewardsBinding((ConstraintLayout) rootView, linearLayout, loader,
                    recyclerView);
        }
        // getResourceName returns the full package:type/entry name; an id with no resource entry
        // makes it throw Resources.NotFoundException instead of the NullPointerException below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
