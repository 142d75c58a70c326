/*
 * Binds a small layout whose ConstraintLayout root contains one required filter button text view;
 * inflate builds it without a parent and passes the root to bind.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class FilterBtnViewBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final AppCompatTextView filterBtn;

    public FilterBtnViewBinding(ConstraintLayout rootView, AppCompatTextView filterBtn) {
        this.rootView = rootView;
        this.filterBtn = filterBtn;
    }

    @NonNull
    public static FilterBtnViewBinding bind(@NonNull View rootView) {
        // The root is cast before the lookup, so a root of the wrong type throws
        // ClassCastException before the button is searched for at all.
        ConstraintLayout layout = (ConstraintLayout)rootView;
        int id = 2131362285;
        AppCompatTextView filterBtn = (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, rootView);
        if (filterBtn == null) {
            // The literal repeats the value held in id, so the message names the same resource
            // that was searched for.
            String resourceName = rootView.getResources().getResourceName(2131362285);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            return new FilterBtnViewBinding(layout, filterBtn);
        }
    }



    @NonNull
    public static FilterBtnViewBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(2131558539, null, false));
    }



    @Override
    public final View getRoot() {
        return (View)this.rootView;
    }
}
