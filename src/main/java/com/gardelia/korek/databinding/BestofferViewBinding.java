/*
 * Binds a CardView root to an image and two text views. bind checks three IDs in the order image,
 * text, title, and throws an exception naming the first that cannot be found. inflate supplies a
 * freshly inflated tree with no parent.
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

import app.context.ViewComposeUtils;

public final class BestofferViewBinding implements ViewBinding {

    /**
     * The root view.
     */
    public final CardView root;
    public final AppCompatImageView image;
    public final AppCompatTextView textView;
    public final AppCompatTextView titleText;

    /**
     * Unlike the field order, the root is the last parameter here. Direct callers must pass the
     * image, text and title views first and the CardView last.
     */
    public BestofferViewBinding(AppCompatImageView image, AppCompatTextView textView, AppCompatTextView titleText, CardView root) {
        this.root = root;
        this.image = image;
        this.textView = textView;
        this.titleText = titleText;
    }

    @NonNull
    public static BestofferViewBinding bind(@NonNull View rootView) {
        // Two of the three IDs come from the imported R class and one is a literal. If the first
        // lookup fails, id is still R.id.image, so that name is reported.
        int id = R.id.image;
        AppCompatImageView image = (AppCompatImageView) ViewComposeUtils.findChildViewById(R.id.image, rootView);
        if (image != null) {
            id = 2131362724;
            AppCompatTextView textView = (AppCompatTextView) ViewComposeUtils.findChildViewById(2131362724, rootView);
            if (textView != null) {
                id = R.id.title;
                AppCompatTextView titleText = (AppCompatTextView) ViewComposeUtils.findChildViewById(R.id.title, rootView);
                if (titleText != null) {
                    return new BestofferViewBinding(image, textView, titleText, (CardView) rootView);
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static BestofferViewBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(2131558456, null, false));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
