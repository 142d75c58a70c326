/*
 * Wraps an inflated offer card whose root is a CardView and exposes six of its child views as
 * final fields. inflate builds the layout with no parent and hands it to bind. bind looks up each
 * required child by id and stops at the first one that is absent, reporting that id by its
 * resource name; when all are found it builds the binding. getRoot returns the card so callers can
 * place it in a hierarchy.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.appsflyer.R;

import app.context.ViewComposeUtils;

/**
 * bind fills every field before it returns, so a binding it produces has no null fields.
 */
public final class OfferViewBinding implements ViewBinding {
    @NonNull
    public final CardView root;

    @NonNull
    public final TextView label;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final AppCompatTextView description;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final LinearLayoutCompat container;

    /**
     * Arguments are positional: root is the sixth parameter and layout the seventh, so a call must
     * follow this order rather than the field order.
     */
    public OfferViewBinding(@NonNull TextView label, @NonNull AppCompatImageView image,
            @NonNull AppCompatTextView description, @NonNull AppCompatTextView title,
            @NonNull LinearLayoutCompat container, CardView root, @NonNull ConstraintLayout layout) {
        this.root = root;
        this.label = label;
        this.image = image;
        this.layout = layout;
        this.description = description;
        this.title = title;
        this.container = container;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static OfferViewBinding bind(@NonNull View view) {
        // id is declared outside the labeled block so that after a break it still holds the id of
        // the lookup that failed, and the code after the block turns that id into a name.
        int id;
        missingId: {
            id = 2131361885;
            TextView label = (TextView) ViewComposeUtils.findViewInChildren(id, view);
            if (label == null) {
                break missingId;
            }

            id = R.id.image;
            AppCompatImageView image = (AppCompatImageView) ViewComposeUtils.findViewInChildren(id, view);
            if (image == null) {
                break missingId;
            }

            id = 2131362637;
            ConstraintLayout layout = (ConstraintLayout) ViewComposeUtils.findViewInChildren(id, view);
            if (layout == null) {
                break missingId;
            }

            id = 2131362724;
            AppCompatTextView description = (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, view);
            if (description == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, view);
            if (title == null) {
                break missingId;
            }

            id = 2131363136;
            LinearLayoutCompat container = (LinearLayoutCompat) ViewComposeUtils.findViewInChildren(id, view);
            if (container == null) {
                break missingId;
            }

            // The root is cast to CardView only here, after every child was found; a root of
            // another class throws ClassCastException.
            return new OfferViewBinding(label, image, description, title, container, (CardView) view, layout);
        }
        // getResourceName throws Resources.NotFoundException instead if the id is unknown to the
        // view's resources.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @NonNull
    public static OfferViewBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the inflated root itself, unattached,
        // which lets bind cast it directly.
        View root = inflater.inflate(2131558726, null, false);
        return bind(root);
    }
}
