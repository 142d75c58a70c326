/*
 * Binds a small row rooted at a LinearLayoutCompat with two icons and a text label. bind looks the
 * three up in order and throws on the first one missing, naming it by resource name. Two inflate
 * overloads exist: one inflates with no parent, and the other inflates against a given parent and
 * optionally attaches the result to it.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class DownloadShareViewBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView download;
    @NonNull
    public final LinearLayoutCompat rootView;
    @NonNull
    public final AppCompatImageView share;
    @NonNull
    public final AppCompatImageView copy;

    /**
     * Field and parameter names differ: shareIcon goes to share, label to download, and
     * downloadIcon to copy. bind passes the views in its lookup order, which matches this
     * parameter order.
     */
    public DownloadShareViewBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatImageView shareIcon, @NonNull AppCompatTextView label, @NonNull AppCompatImageView downloadIcon) {
        this.rootView = rootView;
        this.share = shareIcon;
        this.download = label;
        this.copy = downloadIcon;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static DownloadShareViewBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each of the three lookups, so the throw below names the one that
        // returned null.
        missingId:
        {
            id = 2131362124;
            AppCompatImageView shareIcon = (AppCompatImageView) ViewComposeUtils.findViewInChildren(id, rootView);
            if (shareIcon != null) {
                id = 2131362201;
                AppCompatTextView label = (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, rootView);
                if (label != null) {
                    id = 2131362874;
                    AppCompatImageView downloadIcon = (AppCompatImageView) ViewComposeUtils.findViewInChildren(id, rootView);
                    if (downloadIcon != null) {
                        // The root is cast to LinearLayoutCompat only after all three children are
                        // found.
                        return new DownloadShareViewBinding((LinearLayoutCompat) rootView, shareIcon, label, downloadIcon);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DownloadShareViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build the root's layout parameters for that container,
        // while false defers attaching so the addView below can do it. parent must be non-null
        // when attachToParent is true, or addView throws NullPointerException.
        View root = inflater.inflate(2131558526, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DownloadShareViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout parameters from the layout are not applied; use the
        // three-argument overload when the view goes into a known container.
        View root = inflater.inflate(2131558526, null, false);
        return bind(root);
    }
}
