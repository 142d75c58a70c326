/*
 * Binds an offer-page card: inflate builds it without a parent, bind finds five required children
 * by id and wraps them with the root CardView, and getRoot hands back that card. A missing child
 * ends the lookup chain at once and raises a NullPointerException naming the resource of the first
 * id not found, so later ids are not checked.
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

public final class OfferpageOfferViewBinding implements ViewBinding {
    @NonNull
    public final CardView root;

    @NonNull
    public final AppCompatTextView label;

    @NonNull
    public final AppCompatTextView subtitle;

    @NonNull
    public final AppCompatImageView image;

    /**
     * Holds the same CardView as root, because bind passes the one instance to both parameters.
     */
    @NonNull
    public final CardView card;

    @NonNull
    public final AppCompatTextView description;

    @NonNull
    public final AppCompatTextView title;

    /**
     * Parameters follow field order, with root and card as separate arguments even though bind
     * supplies the same object to each.
     */
    public OfferpageOfferViewBinding(@NonNull CardView root, @NonNull AppCompatTextView label,
            @NonNull AppCompatTextView subtitle, @NonNull AppCompatImageView image,
            @NonNull CardView card, @NonNull AppCompatTextView description,
            @NonNull AppCompatTextView title) {
        this.root = root;
        this.label = label;
        this.subtitle = subtitle;
        this.image = image;
        this.card = card;
        this.description = description;
        this.title = title;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static OfferpageOfferViewBinding bind(@NonNull View view) {
        // Keeps the most recent id attempted, so the failure path after a break can name it.
        int id;
        missingId: {
            id = 2131362023;
            AppCompatTextView label = (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, view);
            if (label == null) {
                break missingId;
            }

            id = 2131362326;
            AppCompatTextView subtitle = (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, view);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.image;
            AppCompatImageView image = (AppCompatImageView) ViewComposeUtils.findViewInChildren(id, view);
            if (image == null) {
                break missingId;
            }

            // The cast sits between lookups, so a root that is not a CardView throws
            // ClassCastException before the description and title are searched.
            CardView card = (CardView) view;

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

            return new OfferpageOfferViewBinding(card, label, subtitle, image, card, description, title);
        }
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @NonNull
    public static OfferpageOfferViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent and not attached, so the returned binding's root has no parent
        // until a caller adds it.
        View root = inflater.inflate(2131558727, null, false);
        return bind(root);
    }
}
