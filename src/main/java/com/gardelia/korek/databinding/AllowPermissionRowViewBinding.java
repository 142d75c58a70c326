/*
 * Wraps a LinearLayoutCompat root holding two AppCompatTextViews, of which only the one under
 * R.id.title is kept. inflate builds the tree from layout 2131558444 and hands it to bind. bind
 * checks the view under 2131362180 first, then the title, and throws NullPointerException naming
 * the first one absent.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.appsflyer.R;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class AllowPermissionRowViewBinding
implements ViewBinding {
    public final LinearLayoutCompat rootLayout;
    /**
     * The view found under R.id.title, not the one under 2131362180.
     */
    public final AppCompatTextView titleView;

    public AllowPermissionRowViewBinding(LinearLayoutCompat rootLayout, AppCompatTextView titleView) {
        this.rootLayout = rootLayout;
        this.titleView = titleView;
    }

    /**
     * The first text view is required but dropped after the null check. If it is missing, n is
     * still 2131362180 and the message names it.
     */
    @NonNull
    public static AllowPermissionRowViewBinding bind(@NonNull View rootView) {
        int n = 2131362180;
        AppCompatTextView appCompatTextView = (AppCompatTextView)ViewComposeUtils.findViewInChildren(2131362180, rootView);
        if (appCompatTextView != null) {
            n = R.id.title;
            AppCompatTextView appCompatTextView2 = (AppCompatTextView)ViewComposeUtils.findViewInChildren(R.id.title, rootView);
            if (appCompatTextView2 != null) {
                // The root cast comes after both lookups, so a wrong root type throws
                // ClassCastException here.
                return new AllowPermissionRowViewBinding((LinearLayoutCompat)rootView, appCompatTextView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(n)));
    }

    @NonNull
    public static AllowPermissionRowViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach.
        return AllowPermissionRowViewBinding.bind(inflater.inflate(2131558444, null, false));
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
