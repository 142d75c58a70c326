/*
 * Binds a screen layout whose root is an AdvanceDrawerLayout holding an app bar, a main
 * LinearLayout and a NavigationView. bind finds the app bar first and wraps it in its own
 * AppBarDefaultBinding, then requires the other two children. rootView and drawerLayout end up as
 * the same object.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.gardelia.korek.components.AdvanceDrawerLayout;
import com.google.android.material.navigation.NavigationView;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class DrawerLayoutBinding implements ViewBinding {

    public final AdvanceDrawerLayout rootView;
    public final AppBarDefaultBinding appBar;
    public final AdvanceDrawerLayout drawerLayout;
    public final LinearLayout mainLayout;
    public final NavigationView navigationView;

    public DrawerLayoutBinding(
            AdvanceDrawerLayout rootView,
            AppBarDefaultBinding appBar,
            AdvanceDrawerLayout drawerLayout,
            LinearLayout mainLayout,
            NavigationView navigationView
    ) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.drawerLayout = drawerLayout;
        this.mainLayout = mainLayout;
        this.navigationView = navigationView;
    }

    @NonNull
    public static DrawerLayoutBinding bind(@NonNull View rootView) {
        int id = 2131361926;
        // The app bar is bound through AppBarDefaultBinding before the remaining lookups, so any
        // exception from that nested bind propagates and the missing-view message below is not
        // reached.
        View appBarView = ViewComposeUtils.findViewInChildren(id, rootView);
        if (appBarView != null) {
            AppBarDefaultBinding appBar = AppBarDefaultBinding.bind(appBarView);
            // The cast runs before mainLayout is looked up, so a root of another type fails with
            // ClassCastException even if later children are also missing.
            AdvanceDrawerLayout drawerLayout = (AdvanceDrawerLayout)rootView;
            id = 2131362538;
            LinearLayout mainLayout = (LinearLayout) ViewComposeUtils.findViewInChildren(id, rootView);
            if (mainLayout != null) {
                id = 2131362597;
                NavigationView navigationView = (NavigationView) ViewComposeUtils.findViewInChildren(id, rootView);
                if (navigationView != null) {
                    return new DrawerLayoutBinding(
                            drawerLayout,
                            appBar,
                            drawerLayout,
                            mainLayout,
                            navigationView
                    );
                }
            }
        }

        // id holds the last id tried, which names the first child that was not found.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }



    @NonNull
    public static DrawerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(2131558531, null, false));
    }



    @Override
    public final View getRoot() {
        return (View)this.rootView;
    }
}
