/*
 * Binds a ConstraintLayout-rooted layout to a LinearLayout, a Loader and a CustomRecyclerView.
 * inflate builds the tree unattached, and bind checks six ids in order. It keeps three and
 * requires an AppCompatImageView, an inner ConstraintLayout and a TextView to exist. The first
 * null lookup throws a NullPointerException naming that id.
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

public final class FragmentDrawBinding implements ViewBinding{
    public final ConstraintLayout root;
    public final LinearLayout clNoData;
    public final Loader loader;
    public final CustomRecyclerView drawList;

    public FragmentDrawBinding(ConstraintLayout root, LinearLayout clNoData,
            Loader loader, CustomRecyclerView drawList) {
        this.root = root;
        this.clNoData = clNoData;
        this.loader = loader;
        this.drawList = drawList;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.root;
    }

    @NonNull
    public static FragmentDrawBinding bind(
            @NonNull View view) {
        int id = 2131362059;
        // Exposed as clNoData; it is looked up first, so its absence is reported before any other
        // missing view.
        LinearLayout containerLayout = (LinearLayout) ViewComposeUtils.findViewInChildren(2131362059, view);
        if (containerLayout != null) {
            id = 2131362394;
            if ((AppCompatImageView) ViewComposeUtils.findViewInChildren(2131362394, view) != null) {
                id = 2131362481;
                Loader loader = (Loader) ViewComposeUtils.findViewInChildren(2131362481, view);
                if (loader != null) {
                    id = 2131362767;
                    CustomRecyclerView drawList = (CustomRecyclerView) ViewComposeUtils.findViewInChildren(2131362767, view);
                    if (drawList != null) {
                        id = 2131362969;
                        // An inner ConstraintLayout id that must exist but is not kept; it is
                        // distinct from the root, which is never looked up, only cast.
                        if ((ConstraintLayout) ViewComposeUtils.findViewInChildren(2131362969, view) != null) {
                            id = 2131363103;
                            if ((TextView) ViewComposeUtils.findViewInChildren(2131363103, view) != null) {
                                // The root cast throws ClassCastException if view is not a
                                // ConstraintLayout.
                                return new FragmentDrawBinding((ConstraintLayout) view, containerLayout, loader, drawList);
                            }
                        }
                    }
                }
            }
        }
        // id holds the failed lookup's id, for example 2131362481 when the loader is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentDrawBinding inflate(
            @NonNull LayoutInflater layoutInflater) {
        // The tree is not attached; the caller adds getRoot() to a parent.
        return bind(layoutInflater.inflate(2131558560, null, false));
    }
}
