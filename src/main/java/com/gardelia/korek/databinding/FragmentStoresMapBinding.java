/*
 * Wraps an inflated layout whose only exposed view is its ConstraintLayout root; bind checks that
 * the root is not null and casts it, with no child lookups.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentStoresMapBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public FragmentStoresMapBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStoresMapBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(2131558610, null, false));
    }

    @NonNull
    public static FragmentStoresMapBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at run time. Without this check a null root would pass the cast
        // and give a binding whose getRoot() returns null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type throws ClassCastException here.
        return new FragmentStoresMapBinding((ConstraintLayout) rootView);
    }
}
