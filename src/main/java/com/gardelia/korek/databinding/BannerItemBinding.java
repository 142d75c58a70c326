/*
 * Binds a RelativeLayout root and its single ImageView child, and throws at bind time if that
 * child is absent.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class BannerItemBinding implements ViewBinding {

    /**
     * The root view.
     */
    public final RelativeLayout root;
    public final ImageView image;

    public BannerItemBinding(RelativeLayout root, ImageView image) {
        this.root = root;
        this.image = image;
    }

    /**
     * With only one required child, the ID is checked directly rather than tracked in a variable.
     * A null lookup result produces the missing-view exception, and the root must be a
     * RelativeLayout for the final cast.
     */
    @NonNull
    public static BannerItemBinding bind(@NonNull View rootView) {
        ImageView image = (ImageView) ViewComposeUtils.findChildViewById(2131362429, rootView);
        if (image == null) {
            String resourceName = rootView.getResources().getResourceName(2131362429);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new BannerItemBinding((RelativeLayout) rootView, image);
    }

    @NonNull
    public static BannerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(2131558451, null, false));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
