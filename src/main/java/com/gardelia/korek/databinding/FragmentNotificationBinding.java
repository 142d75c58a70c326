/*
 * Checks that one inflated view tree contains five specific views, then wraps its ConstraintLayout
 * root. bind looks up the IDs in a fixed order and throws, naming the first one absent. None of
 * the found views is stored, so the binding exposes only the root through rootView and getRoot.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gardelia.korek.components.CustomRecyclerView;
import com.gardelia.korek.components.Loader;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class FragmentNotificationBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Takes only the root, so a caller needing a child view must find it itself.
     */
    public FragmentNotificationBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates the layout resource 2131558587 with no parent and without attaching, then
        // validates it in bind.
        return bind(inflater.inflate(2131558587, null, false));
    }

    @NonNull
    public static FragmentNotificationBinding bind(@NonNull View rootView) {
        // id holds the ID being checked, so after a break it names the view that failed. For
        // example, a null at the third lookup leaves id at 2131362481.
        int id;
        // A break from any check skips the return and goes to the error path below.
        missingId: {
            id = 2131362059;
            LinearLayout linearLayout = ViewComposeUtils.findViewInChildren(2131362059, rootView);
            if (linearLayout == null) {
                break missingId;
            }

            id = 2131362394;
            AppCompatImageView appCompatImageView = ViewComposeUtils.findViewInChildren(2131362394, rootView);
            if (appCompatImageView == null) {
                break missingId;
            }

            id = 2131362481;
            Loader loader = ViewComposeUtils.findViewInChildren(2131362481, rootView);
            if (loader == null) {
                break missingId;
            }

            id = 2131362767;
            CustomRecyclerView customRecyclerView = ViewComposeUtils.findViewInChildren(2131362767, rootView);
            if (customRecyclerView == null) {
                break missingId;
            }

            id = 2131363103;
            TextView textView = ViewComposeUtils.findViewInChildren(2131363103, rootView);
            if (textView == null) {
                break missingId;
            }

            // Reached only after all five lookups succeed. The cast throws if the root is not a
            // ConstraintLayout.
            return new FragmentNotificationBinding((ConstraintLayout) rootView);
        }
        // If the id has no resource entry, Resources.NotFoundException is thrown instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
