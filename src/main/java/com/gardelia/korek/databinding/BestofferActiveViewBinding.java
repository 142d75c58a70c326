/*
 * Checks that a CardView layout contains four required children, then wraps only the root. bind
 * looks up each ID in order and throws an exception naming the first one that is missing. None of
 * the found views are stored, so callers reach children through getRoot. inflate creates the tree
 * with no parent.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.appsflyer.R;

import app.context.ViewComposeUtils;

public final class BestofferActiveViewBinding implements ViewBinding {

    /**
     * The root view.
     */
    public final CardView root;

    /**
     * Holds only the root, so this binding exposes no typed child fields.
     */
    public BestofferActiveViewBinding(CardView root) {
        this.root = root;
    }

    @NonNull
    public static BestofferActiveViewBinding bind(@NonNull View rootView) {
        int id = 2131361885;
        // Each lookup's result is cast only to test for null, but the casts still require the
        // found view to be of the named type.
        if ((TextView) ViewComposeUtils.findChildViewById(2131361885, rootView) != null) {
            id = R.id.image;
            if ((AppCompatImageView) ViewComposeUtils.findChildViewById(R.id.image, rootView) != null) {
                id = 2131362724;
                if ((AppCompatTextView) ViewComposeUtils.findChildViewById(2131362724, rootView) != null) {
                    id = R.id.title;
                    if ((AppCompatTextView) ViewComposeUtils.findChildViewById(R.id.title, rootView) != null) {
                        return new BestofferActiveViewBinding((CardView) rootView);
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static BestofferActiveViewBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(2131558455, null, false));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
