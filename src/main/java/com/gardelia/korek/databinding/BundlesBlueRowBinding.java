/*
 * Binds a ConstraintLayout-rooted row that exposes a single image. bind makes one lookup and
 * throws with the image id's resource name if it returns null. Otherwise it casts the root and
 * builds the binding, and inflate feeds it a newly inflated, unattached tree.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.appsflyer.R;

import app.context.ViewComposeUtils;

public final class BundlesBlueRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView image;

    public BundlesBlueRowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static BundlesBlueRowBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(2131558481, null, false));
    }

    @NonNull
    public static BundlesBlueRowBinding bind(@NonNull View root_view) {
        // With only one required view there is no running id variable; the error path uses the
        // image id directly.
        ImageView image = (ImageView) ViewComposeUtils.findViewInChildren(R.id.image, root_view);
        if ( image == null ) {
            String missingId1 = root_view.getResources().getResourceName(R.id.image);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
        }
        ConstraintLayout root = (ConstraintLayout) root_view;
        return new BundlesBlueRowBinding(root, image);
    }
}
