/*
 * Binds a ConstraintLayout root to a CardView and an AppCompatImageView. bind looks up the card
 * first and the image second, and throws a NullPointerException naming whichever is missing first.
 * inflate builds the layout with no parent and passes it to bind.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.appsflyer.R;

import app.context.ViewComposeUtils;

public final class BannerViewBinding implements ViewBinding {

    /**
     * The root view.
     */
    public final ConstraintLayout root;
    public final CardView cardView;
    public final AppCompatImageView image;

    public BannerViewBinding(ConstraintLayout root, CardView cardView, AppCompatImageView image) {
        this.root = root;
        this.cardView = cardView;
        this.image = image;
    }

    @NonNull
    public static BannerViewBinding bind(@NonNull View rootView) {
        int id = 2131362146;
        CardView cardView = (CardView) ViewComposeUtils.findChildViewById(2131362146, rootView);
        if (cardView != null) {
            // The image ID comes from the imported R class. If the card was found but this lookup
            // fails, the error reports this ID's resource name.
            id = R.id.image;
            AppCompatImageView image = (AppCompatImageView) ViewComposeUtils.findChildViewById(R.id.image, rootView);
            if (image != null) {
                // Both children are non-null in the returned binding.
                return new BannerViewBinding((ConstraintLayout) rootView, cardView, image);
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static BannerViewBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(2131558453, null, false));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
