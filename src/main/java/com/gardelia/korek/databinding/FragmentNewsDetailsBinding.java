/*
 * Holds typed references into one inflated view tree whose root must be a NestedScrollView: an
 * image, two text views and a WebView. bind looks up four IDs through nested checks and constructs
 * the binding only when all are found; otherwise it throws with the resource name of the first one
 * absent. inflate builds the tree with no parent and delegates to bind.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class FragmentNewsDetailsBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final ShapeableImageView image;

    @NonNull
    public final TextView newsTitle;

    @NonNull
    public final TextView newsDetail;

    @NonNull
    public final WebView webView;

    public FragmentNewsDetailsBinding(@NonNull NestedScrollView rootView,
            @NonNull ShapeableImageView image, @NonNull TextView newsTitle, @NonNull TextView newsDetail,
            @NonNull WebView webView) {
        this.rootView = rootView;
        this.image = image;
        this.newsTitle = newsTitle;
        this.newsDetail = newsDetail;
        this.webView = webView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNewsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates the layout resource 2131558586 detached, with no parent, then binds it.
        return bind(inflater.inflate(2131558586, null, false));
    }

    @NonNull
    public static FragmentNewsDetailsBinding bind(@NonNull View rootView) {
        // Nested ifs replace the labeled block used elsewhere. Any null leaves the nest and
        // reaches the throw, with id still set to the ID that failed. For example, if the image is
        // found but the title is not, id is 2131363090.
        int id;
        id = 2131362430;
        ShapeableImageView image = ViewComposeUtils.findViewInChildren(2131362430, rootView);
        if (image != null) {
            id = 2131363090;
            TextView newsTitle = ViewComposeUtils.findViewInChildren(2131363090, rootView);
            if (newsTitle != null) {
                id = 2131363113;
                TextView newsDetail = ViewComposeUtils.findViewInChildren(2131363113, rootView);
                if (newsDetail != null) {
                    id = 2131363168;
                    WebView webView = ViewComposeUtils.findViewInChildren(2131363168, rootView);
                    if (webView != null) {
                        // Reached only when all four lookups succeed. The cast throws
                        // ClassCastException if the root is not a NestedScrollView.
                        return new FragmentNewsDetailsBinding((NestedScrollView) rootView, image, newsTitle, newsDetail, webView);
                    }
                }
            }
        }
        // If the id has no resource entry, Resources.NotFoundException is thrown here in place of
        // the NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
