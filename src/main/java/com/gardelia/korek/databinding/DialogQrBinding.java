/*
 * Confirms that a QR dialog layout rooted at a CardView contains a button and an image view, then
 * wraps only the root. bind throws a NullPointerException naming the first of the two that is
 * missing. inflate builds the layout without a parent before binding it.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class DialogQrBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    public DialogQrBinding(@NonNull CardView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogQrBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = 2131362066;
            // The button and the QR image are looked up only to prove they exist; neither is
            // stored, so callers must find them again through getRoot().
            AppCompatButton button = (AppCompatButton) ViewComposeUtils.findViewInChildren(id, rootView);
            if (button != null) {
                id = 2131362433;
                AppCompatImageView qr = (AppCompatImageView) ViewComposeUtils.findViewInChildren(id, rootView);
                if (qr != null) {
                    return new DialogQrBinding((CardView) rootView);
                }
            }
        }
        // id holds whichever of the two lookups failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogQrBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(2131558522, null, false);
        return bind(root);
    }
}
