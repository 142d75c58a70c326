package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.appsflyer.R;

import app.context.ViewComposeUtils;

/**
 * References to the text and image views of a bill row under a CardView root; all non-null after
 * bind.
 */
public final class BillRowBinding implements ViewBinding {

    /**
     * The root view.
     */
    public final CardView root;
    public final TextView firstTextView;
    public final TextView secondTextView;
    public final ImageView firstImage;
    public final TextView thirdTextView;
    public final ImageView secondImage;

    public BillRowBinding(CardView root, TextView firstTextView, TextView secondTextView, ImageView firstImage, TextView thirdTextView, ImageView secondImage) {
        this.root = root;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.firstImage = firstImage;
        this.thirdTextView = thirdTextView;
        this.secondImage = secondImage;
    }

    /**
     * Eleven children are required in this fixed order; six are only checked for presence, five
     * are stored. The first null lookup ends the chain and its ID is reported.
     */
    @NonNull
    public static BillRowBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup so it always matches the most recent check.
        int id = 2131361913;
        TextView firstTextView = (TextView) ViewComposeUtils.findChildViewById(2131361913, rootView);
        if (firstTextView != null) {
            id = 2131361932;
            if ((AppCompatImageView) ViewComposeUtils.findChildViewById(2131361932, rootView) != null) {
                id = 2131362043;
                if ((LinearLayout) ViewComposeUtils.findChildViewById(2131362043, rootView) != null) {
                    id = 2131362150;
                    // This view must exist and be a TextView, though no field keeps it.
                    if ((TextView) ViewComposeUtils.findChildViewById(2131362150, rootView) != null) {
                        id = 2131362155;
                        TextView secondTextView = (TextView) ViewComposeUtils.findChildViewById(2131362155, rootView);
                        if (secondTextView != null) {
                            id = 2131362201;
                            // A view under this ID that is not an ImageView makes the cast throw
                            // ClassCastException rather than a missing-view error.
                            ImageView firstImage = (ImageView) ViewComposeUtils.findChildViewById(2131362201, rootView);
                            if (firstImage != null) {
                                id = 2131362245;
                                if ((LinearLayout) ViewComposeUtils.findChildViewById(2131362245, rootView) != null) {
                                    id = R.id.image;
                                    if ((AppCompatImageView) ViewComposeUtils.findChildViewById(R.id.image, rootView) != null) {
                                        id = 2131362383;
                                        if ((CardView) ViewComposeUtils.findChildViewById(2131362383, rootView) != null) {
                                            id = 2131362948;
                                            TextView thirdTextView = (TextView) ViewComposeUtils.findChildViewById(2131362948, rootView);
                                            if (thirdTextView != null) {
                                                id = 2131363135;
                                                ImageView secondImage = (ImageView) ViewComposeUtils.findChildViewById(2131363135, rootView);
                                                if (secondImage != null) {
                                                    // Throws ClassCastException if the root is not a
                                                    // CardView.
                                                    return new BillRowBinding((CardView) rootView, firstTextView, secondTextView, firstImage, thirdTextView, secondImage);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; id names that view.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static BillRowBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes yield no layout params.
        return bind(inflater.inflate(2131558458, null, false));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
