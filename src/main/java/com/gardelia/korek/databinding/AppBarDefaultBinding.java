/*
 * Wraps a view tree rooted at a CoordinatorLayout and exposes a bottom app bar, a bottom
 * navigation view, a floating action button, a toolbar and a nested DrawerContentBinding. inflate
 * builds it from layout 2131558445 and passes it to bind, which looks up five child IDs in order.
 * The view under R.id.content is not kept itself; it is handed to DrawerContentBinding.bind, and
 * that result is stored. A null lookup raises NullPointerException naming the first missing ID.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.appsflyer.R;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class AppBarDefaultBinding
implements ViewBinding {
    public final CoordinatorLayout rootLayout;
    public final BottomAppBar bottomAppBar;
    public final BottomNavigationView bottomNavigationView;
    /**
     * Binding built from the R.id.content child during bind, so its views sit inside this tree.
     */
    public final DrawerContentBinding drawerContentBinding;
    public final FloatingActionButton floatingActionButton;
    public final Toolbar toolbar;

    public AppBarDefaultBinding(CoordinatorLayout rootLayout, BottomAppBar bottomAppBar, BottomNavigationView bottomNavigationView, DrawerContentBinding drawerContentBinding, FloatingActionButton floatingActionButton, Toolbar toolbar) {
        this.rootLayout = rootLayout;
        this.bottomAppBar = bottomAppBar;
        this.bottomNavigationView = bottomNavigationView;
        this.drawerContentBinding = drawerContentBinding;
        this.floatingActionButton = floatingActionButton;
        this.toolbar = toolbar;
    }

    /**
     * Lookup order is bottom app bar, bottom navigation view, R.id.content, floating action
     * button, then toolbar. n is updated before each lookup so the error names the one being
     * sought.
     */
    @NonNull
    public static AppBarDefaultBinding bind(@NonNull View rootView) {
        int n = 2131361995;
        BottomAppBar bottomAppBar = (BottomAppBar)ViewComposeUtils.findViewInChildren(2131361995, rootView);
        if (bottomAppBar != null) {
            n = 2131361999;
            BottomNavigationView bottomNavigationView = (BottomNavigationView)ViewComposeUtils.findViewInChildren(2131361999, rootView);
            if (bottomNavigationView != null) {
                n = R.id.content;
                // Looked up as a plain View because it is passed on to another binding rather than
                // stored.
                View contentView = ViewComposeUtils.findViewInChildren(R.id.content, rootView);
                if (contentView != null) {
                    // Runs before the root cast and the remaining lookups. Any exception from this
                    // nested bind propagates out of this method, so a problem inside the content
                    // view surfaces ahead of a missing button or toolbar.
                    DrawerContentBinding drawerContentBinding = DrawerContentBinding.bind(contentView);
                    // A root that is not a CoordinatorLayout throws ClassCastException here, after
                    // the content is bound but before the last two lookups.
                    CoordinatorLayout coordinatorLayout = (CoordinatorLayout)rootView;
                    n = 2131362270;
                    FloatingActionButton floatingActionButton = (FloatingActionButton)ViewComposeUtils.findViewInChildren(2131362270, rootView);
                    if (floatingActionButton != null) {
                        n = 2131363056;
                        Toolbar toolbar = (Toolbar)ViewComposeUtils.findViewInChildren(2131363056, rootView);
                        if (toolbar != null) {
                            return new AppBarDefaultBinding(coordinatorLayout, bottomAppBar, bottomNavigationView, drawerContentBinding, floatingActionButton, toolbar);
                        }
                    }
                }
            }
        }
        // Example: if everything through the floating action button is found but the toolbar is
        // not, n is 2131363056 and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(n)));
    }

    @NonNull
    public static AppBarDefaultBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching.
        return AppBarDefaultBinding.bind(inflater.inflate(2131558445, null, false));
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
