/*
 * Wraps an inflated layout whose root view is itself the ConstraintLayout exposed as
 * drawerContent, so both fields point at one view. bind only casts the given view, and inflate
 * first creates that view from a layout resource with no parent.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class DrawerContentBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final ConstraintLayout drawerContent;

    public DrawerContentBinding(ConstraintLayout rootView, ConstraintLayout drawerContent) {
        this.rootView = rootView;
        this.drawerContent = drawerContent;
    }

    @NonNull
    public static DrawerContentBinding bind(@NonNull View rootView) {
        // The explicit check throws a NullPointerException naming rootView even when a caller
        // ignores the @NonNull annotation.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        } else {
            ConstraintLayout drawerContent = (ConstraintLayout)rootView;
            return new DrawerContentBinding(drawerContent, drawerContent);
        }
    }

    @NonNull
    public static DrawerContentBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(2131558529, null, false));
    }



    @Override
    public final View getRoot() {
        return (View)this.rootView;
    }
}
