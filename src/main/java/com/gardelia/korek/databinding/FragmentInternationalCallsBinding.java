/*
 * Binds the international calls layout. inflate builds the tree with no parent, and bind checks
 * that three children exist before wrapping the ConstraintLayout root. No child is kept as a
 * field, so the lookups only enforce the layout's shape, and the first absent one is named in the
 * thrown NullPointerException.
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

import app.context.ViewComposeUtils;

public final class FragmentInternationalCallsBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * Keeps only the root; callers reach the children through it, not through fields.
     */
    public FragmentInternationalCallsBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentInternationalCallsBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(2131558576, null, false));
    }

    @NonNull
    public static FragmentInternationalCallsBinding bind(@NonNull View rootView) {
        // A missing required view breaks out with its id, which is reported below.
        int id;
        missingId: {
            id = 2131362059;
            // The local names here describe nothing beyond the cast type. What the check enforces
            // is that a view with this id exists and is a LinearLayout, or the cast fails.
            LinearLayout content = (LinearLayout) ViewComposeUtils.findChildViewById(id, rootView);
            if (content == null) {
                break missingId;
            }

            id = 2131362394;
            AppCompatImageView menuButton = (AppCompatImageView) ViewComposeUtils.findChildViewById(id, rootView);
            if (menuButton == null) {
                break missingId;
            }

            id = 2131363103;
            TextView title = (TextView) ViewComposeUtils.findChildViewById(id, rootView);
            if (title == null) {
                break missingId;
            }

            // The root is cast only after all three children were found, so a root of the wrong
            // type throws ClassCastException rather than the missing-view error.
            return new FragmentInternationalCallsBinding((ConstraintLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
