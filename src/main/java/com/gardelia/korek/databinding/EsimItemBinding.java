/*
 * Binds a list item layout with a ConstraintLayout root, keeping two text views and one image.
 * bind checks six children in order and throws on the first missing one, and inflate builds the
 * tree with no parent.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.appsflyer.R;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

/**
 * Binds a list item that exposes three views. Two image views, a LinearLayout and a CardView are
 * also required, but only the image under R.id.plus is kept, as image.
 */
public final class EsimItemBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final TextView subtitle;
    public final AppCompatImageView image;
    public final TextView title;

    /**
     * Parameter order (subtitle, title, image, root) differs from field order. subtitle and title are
     * both TextViews, so swapped arguments compile but bind the wrong views.
     */
    public EsimItemBinding(TextView subtitle, TextView title, AppCompatImageView image, ConstraintLayout rootView) {
        this.rootView = rootView;
        this.subtitle = subtitle;
        this.image = image;
        this.title = title;
    }

    @NonNull
    public static EsimItemBinding bind(@NonNull View rootView) {
        // subtitle is looked up first and title last; the ids, not the lookup order, decide which
        // TextView lands in which field.
        int id = 2131361913;
        TextView subtitle = (TextView) ViewComposeUtils.findViewInChildren(id, rootView);
        if (subtitle != null) {
            id = 2131361932;
            AppCompatImageView it = (AppCompatImageView) ViewComposeUtils.findViewInChildren(id, rootView);
            if (it != null) {
                id = 2131362043;
                LinearLayout it1 = (LinearLayout) ViewComposeUtils.findViewInChildren(id, rootView);
                if (it1 != null) {
                    // This id comes from an imported library R class rather than a literal, and
                    // the view found under it becomes the image field.
                    id = R.id.plus;
                    AppCompatImageView image = (AppCompatImageView) ViewComposeUtils.findViewInChildren(id, rootView);
                    if (image != null) {
                        id = 2131362383;
                        CardView it2 = (CardView) ViewComposeUtils.findViewInChildren(id, rootView);
                        if (it2 != null) {
                            // title uses the same id as mobileNumberText in the drawer header
                            // binding, so renaming that resource affects both layouts.
                            id = 2131362587;
                            TextView title = (TextView) ViewComposeUtils.findViewInChildren(id, rootView);
                            if (title != null) {
                                // The root cast comes last, after every child check, so a wrong
                                // root type surfaces as ClassCastException only once all six
                                // children exist.
                                return new EsimItemBinding(subtitle, title, image, (ConstraintLayout)rootView);
                            }
                        }
                    }
                }
            }
        }

        // On failure id holds the first missing child's id; for example, it holds the fifth value
        // when the CardView is absent.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }



    @NonNull
    public static EsimItemBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(2131558535, null, false));
    }



    @Override
    public final View getRoot() {
        return (View)this.rootView;
    }
}
