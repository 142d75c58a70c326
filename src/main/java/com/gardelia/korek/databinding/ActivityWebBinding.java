/*
 * Wraps a view tree rooted at a ConstraintLayout and exposes an app bar, a second
 * ConstraintLayout, a close button, a toolbar and a WebView. inflate builds the tree from layout
 * 2131558436 and hands it to bind. bind looks up seven child IDs in a nested chain and constructs
 * the binding only after every one yields a view. n tracks the ID being sought, so the
 * NullPointerException raised on a gap names the first one missing.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.appsflyer.R;
import com.gardelia.korek.components.Loader;
import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class ActivityWebBinding
implements ViewBinding {
    /**
     * Root passed to bind and returned by getRoot; the five fields after it are children found
     * under it.
     */
    public final ConstraintLayout rootLayout;
    public final AppBarLayout appbar;
    public final ConstraintLayout blackToolbar;
    public final AppCompatImageView closeBtn;
    public final Toolbar toolbar;
    public final WebView webView;

    public ActivityWebBinding(ConstraintLayout rootLayout, AppBarLayout appbar, ConstraintLayout blackToolbar, AppCompatImageView closeBtn, Toolbar toolbar, WebView webView) {
        this.rootLayout = rootLayout;
        this.appbar = appbar;
        this.blackToolbar = blackToolbar;
        this.closeBtn = closeBtn;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    /**
     * Lookups run in the order app bar, second ConstraintLayout, close button, R.id.image view,
     * Loader, toolbar, WebView. A later ID is never looked up once an earlier one is missing.
     */
    @NonNull
    public static ActivityWebBinding bind(@NonNull View rootView) {
        int n = 2131361927;
        AppBarLayout appbar = (AppBarLayout)ViewComposeUtils.findViewInChildren(2131361927, rootView);
        if (appbar != null) {
            n = 2131361978;
            ConstraintLayout blackToolbar = (ConstraintLayout)ViewComposeUtils.findViewInChildren(2131361978, rootView);
            if (blackToolbar != null) {
                n = 2131362067;
                // The closeBtn field holds this view, not the R.id.image view looked up
                // next.
                AppCompatImageView closeBtn = (AppCompatImageView)ViewComposeUtils.findViewInChildren(2131362067, rootView);
                if (closeBtn != null) {
                    n = R.id.image;
                    // Required to exist but not stored in any field.
                    AppCompatImageView appCompatImageView2 = (AppCompatImageView)ViewComposeUtils.findViewInChildren(R.id.image, rootView);
                    if (appCompatImageView2 != null) {
                        n = 2131362481;
                        // The Loader is likewise only checked for presence; the binding holds no
                        // reference to it.
                        Loader loader = (Loader)ViewComposeUtils.findViewInChildren(2131362481, rootView);
                        if (loader != null) {
                            n = 2131363056;
                            Toolbar toolbar = (Toolbar)ViewComposeUtils.findViewInChildren(2131363056, rootView);
                            if (toolbar != null) {
                                n = 2131363152;
                                WebView webView = (WebView)ViewComposeUtils.findViewInChildren(2131363152, rootView);
                                if (webView != null) {
                                    // The root cast happens last, so a root of the wrong type
                                    // raises ClassCastException only after all seven lookups
                                    // succeed.
                                    return new ActivityWebBinding((ConstraintLayout)rootView, appbar, blackToolbar, closeBtn, toolbar, webView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if the first four lookups succeed and the Loader is absent, n is 2131362481 and
        // the message ends with that resource's name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(n)));
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching; the caller places the returned root.
        return ActivityWebBinding.bind(inflater.inflate(2131558436, null, false));
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
