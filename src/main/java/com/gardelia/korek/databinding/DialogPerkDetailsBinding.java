/*
 * Checks that a perk details layout rooted at a CardView contains five required child views, then
 * wraps only that root. bind looks the children up one at a time and throws on the first one
 * missing, naming it by resource name. The views it finds are used for that check and then
 * dropped, so code that needs them must search getRoot() itself. inflate builds the layout with no
 * parent before binding it.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.appsflyer.R;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class DialogPerkDetailsBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    public DialogPerkDetailsBinding(@NonNull CardView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPerkDetailsBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each of the five lookups, so the throw after this block reports
        // whichever view was not found.
        missingId:
        {
            id = 2131362146;
            CardView cardView = (CardView) ViewComposeUtils.findViewInChildren(id, rootView);
            if (cardView != null) {
                id = 2131362170;
                AppCompatTextView message = (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, rootView);
                if (message != null) {
                    id = 2131362180;
                    TextView title = (TextView) ViewComposeUtils.findViewInChildren(id, rootView);
                    if (title != null) {
                        id = R.id.image;
                        AppCompatImageView image = (AppCompatImageView) ViewComposeUtils.findViewInChildren(id, rootView);
                        if (image != null) {
                            id = 2131362587;
                            AppCompatTextView validDate = (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, rootView);
                            if (validDate != null) {
                                // All five children must be present even though none is passed on;
                                // removing any of them from the layout makes bind throw.
                                return new DialogPerkDetailsBinding((CardView) rootView);
                            }
                        }
                    }
                }
            }
        }
        // The resource name of the failing ID goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogPerkDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root is not attached and keeps no container layout parameters until
        // added somewhere.
        View root = inflater.inflate(2131558520, null, false);
        return bind(root);
    }
}
