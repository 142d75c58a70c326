/*
 * Binds a popup layout whose LinearLayoutCompat root contains a single RecyclerView; inflate
 * creates the tree without a parent and hands its root to bind.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class DropDownRecyclerPopUpBinding implements ViewBinding {

    public final LinearLayoutCompat rootView;
    public final RecyclerView recyclerView;

    public DropDownRecyclerPopUpBinding(LinearLayoutCompat rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static DropDownRecyclerPopUpBinding bind(@NonNull View rootView) {
        // A missing list throws NullPointerException naming its resource, so a binding never holds
        // a null recyclerView.
        RecyclerView recyclerView = (RecyclerView) ViewComposeUtils.findViewInChildren(2131362766, rootView);
        if (recyclerView == null) {
            // The id is written as a literal in both the lookup and the message rather than held
            // in a variable, so a change to one must be made to the other to keep the message
            // accurate.
            String resourceName = rootView.getResources().getResourceName(2131362766);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            // The root cast happens only after the list is found, so a root that is not a
            // LinearLayoutCompat throws ClassCastException here.
            return new DropDownRecyclerPopUpBinding((LinearLayoutCompat)rootView, recyclerView);
        }
    }



    @NonNull
    public static DropDownRecyclerPopUpBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(2131558532, null, false));
    }



    @Override
    public final View getRoot() {
        return (View)this.rootView;
    }
}
