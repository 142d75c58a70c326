/*
 * Wraps a layout tree in four typed references: a ConstraintLayout root, a LinearLayout, a Loader
 * and a RecyclerView. inflate builds the tree from a fixed layout with no parent and passes it to
 * bind, which checks seven ids in order and throws on the first one that is missing.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.gardelia.korek.components.Loader;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class FragmentConnectedDevicesBinding implements ViewBinding{
    public final ConstraintLayout root;
    public final LinearLayout clNoData;
    public final Loader loader;
    public final RecyclerView recyclerView;

    public FragmentConnectedDevicesBinding(ConstraintLayout root, LinearLayout clNoData,
            Loader loader, RecyclerView recyclerView) {
        this.root = root;
        this.clNoData = clNoData;
        this.loader = loader;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.root;
    }

    @NonNull
    public static FragmentConnectedDevicesBinding bind(
            @NonNull View view) {
        int id = 2131362059;
        // Kept as clNoData. The AppCompatImageView id and the three TextView ids checked later are
        // required but not stored.
        LinearLayout containerLayout = (LinearLayout) ViewComposeUtils.findViewInChildren(2131362059, view);
        if (containerLayout != null) {
            id = 2131362394;
            if ((AppCompatImageView) ViewComposeUtils.findViewInChildren(2131362394, view) != null) {
                id = 2131362481;
                Loader loader = (Loader) ViewComposeUtils.findViewInChildren(2131362481, view);
                if (loader != null) {
                    id = 2131362767;
                    RecyclerView devicesList = (RecyclerView) ViewComposeUtils.findViewInChildren(2131362767, view);
                    if (devicesList != null) {
                        id = 2131362956;
                        if ((TextView) ViewComposeUtils.findViewInChildren(2131362956, view) != null) {
                            id = 2131363034;
                            if ((TextView) ViewComposeUtils.findViewInChildren(2131363034, view) != null) {
                                id = 2131363103;
                                if ((TextView) ViewComposeUtils.findViewInChildren(2131363103, view) != null) {
                                    // Reached only when all seven lookups succeeded; view itself
                                    // must be a ConstraintLayout, or this cast throws
                                    // ClassCastException.
                                    return new FragmentConnectedDevicesBinding((ConstraintLayout) view, containerLayout, loader, devicesList);
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the last value assigned, which is the id whose lookup failed; for a
        // missing list it would be 2131362767.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentConnectedDevicesBinding inflate(
            @NonNull LayoutInflater layoutInflater) {
        // Null parent and no attach: the caller adds getRoot() to a hierarchy, and the layout_
        // attributes on the layout's root are not applied.
        return bind(layoutInflater.inflate(2131558557, null, false));
    }
}
