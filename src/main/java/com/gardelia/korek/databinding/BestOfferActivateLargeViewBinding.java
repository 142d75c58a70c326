/*
 * Binds a CardView root to a KorekSmallButton, an image and two text views. bind tries the button,
 * image, text and title IDs in that order, each nested inside the previous success. A missing view
 * therefore stops the chain, and its resource name goes into the thrown NullPointerException.
 * inflate creates the tree with no parent, and getRoot returns the card.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.appsflyer.R;
import com.gardelia.korek.components.KorekSmallButton;

import app.context.ViewComposeUtils;

public final class BestOfferActivateLargeViewBinding implements ViewBinding {

    /**
     * The root view.
     */
    public final CardView root;
    public final KorekSmallButton button;
    public final AppCompatImageView image;
    public final AppCompatTextView textView;
    public final AppCompatTextView titleText;

    /**
     * Callers outside bind must pass views that are already found and non-null; the constructor
     * does no checking of its own.
     */
    public BestOfferActivateLargeViewBinding(CardView root, KorekSmallButton button, AppCompatImageView image, AppCompatTextView textView, AppCompatTextView titleText) {
        this.root = root;
        this.button = button;
        this.image = image;
        this.textView = textView;
        this.titleText = titleText;
    }

    @NonNull
    public static BestOfferActivateLargeViewBinding bind(@NonNull View rootView) {
        // The first ID tried here, 2131361885, must resolve to a KorekSmallButton, or the cast
        // fails. BestofferActiveViewBinding checks the same ID as a plain TextView.
        int id = 2131361885;
        KorekSmallButton button = (KorekSmallButton) ViewComposeUtils.findChildViewById(2131361885, rootView);
        if (button != null) {
            id = R.id.image;
            AppCompatImageView image = (AppCompatImageView) ViewComposeUtils.findChildViewById(R.id.image, rootView);
            if (image != null) {
                id = 2131362724;
                AppCompatTextView textView = (AppCompatTextView) ViewComposeUtils.findChildViewById(2131362724, rootView);
                if (textView != null) {
                    id = R.id.title;
                    AppCompatTextView titleText = (AppCompatTextView) ViewComposeUtils.findChildViewById(R.id.title, rootView);
                    if (titleText != null) {
                        return new BestOfferActivateLargeViewBinding((CardView) rootView, button, image, textView, titleText);
                    }
                }
            }
        }
        // getResourceName receives whichever of the four IDs failed. If the layout lacked the
        // title, for example, the message ends with the name of R.id.title.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static BestOfferActivateLargeViewBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(2131558454, null, false));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
