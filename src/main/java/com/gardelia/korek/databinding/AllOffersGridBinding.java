/*
 * Wraps a ConstraintLayout root that must contain a RecyclerView under 2131362767. inflate builds
 * it from layout 2131558442, and bind checks for that view before keeping only the root.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class AllOffersGridBinding
implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public AllOffersGridBinding(ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    /**
     * The RecyclerView is required but not stored, so callers reach it only through the root. If
     * it is absent, the exception names 2131362767, since n never changes.
     */
    @NonNull
    public static AllOffersGridBinding bind(@NonNull View rootView) {
        int n = 2131362767;
        RecyclerView recyclerView = (RecyclerView)ViewComposeUtils.findViewInChildren(2131362767, rootView);
        if (recyclerView != null) {
            // The root cast comes after the lookup, so a wrong root type throws ClassCastException
            // here.
            return new AllOffersGridBinding((ConstraintLayout)rootView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(n)));
    }

    @NonNull
    public static AllOffersGridBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent.
        return AllOffersGridBinding.bind(inflater.inflate(2131558442, null, false));
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
