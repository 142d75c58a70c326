/*
 * Holds direct references to a success dialog's close button, message and title texts and image
 * under a LinearLayout root. bind looks up the four children in a fixed order and returns a
 * binding only when all four exist; otherwise it throws a NullPointerException naming the first
 * missing ID. inflate creates the layout without a parent and passes it to bind.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.appsflyer.R;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class DialogSuccessBinding implements ViewBinding {
    @NonNull
    public final AppCompatButton close;
    @NonNull
    public final LinearLayout rootView1;
    @NonNull
    public final TextView message;
    @NonNull
    public final AppCompatImageView image;
    @NonNull
    public final TextView title;

    /**
     * The confirmButton parameter is stored in the close field; the other parameters keep their
     * field names.
     */
    public DialogSuccessBinding(LinearLayout rootView1, @NonNull AppCompatButton confirmButton, @NonNull TextView message, @NonNull AppCompatImageView image, @NonNull TextView title) {
        this.rootView1 = rootView1;
        this.close = confirmButton;
        this.message = message;
        this.image = image;
        this.title = title;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView1;
    }

    @NonNull
    public static DialogSuccessBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so leaving this block after a null result carries the
        // failing ID to the throw below.
        missingId:
        {
            id = 2131362066;
            AppCompatButton confirmButton = (AppCompatButton) ViewComposeUtils.findViewInChildren(id, rootView);
            if (confirmButton != null) {
                id = 2131362170;
                TextView message = (TextView) ViewComposeUtils.findViewInChildren(id, rootView);
                if (message != null) {
                    id = R.id.image;
                    AppCompatImageView image = (AppCompatImageView) ViewComposeUtils.findViewInChildren(id, rootView);
                    if (image != null) {
                        id = R.id.title;
                        TextView title = (TextView) ViewComposeUtils.findViewInChildren(id, rootView);
                        if (title != null) {
                            // The root is cast to LinearLayout only once every child is found;
                            // another root type throws ClassCastException here.
                            return new DialogSuccessBinding((LinearLayout) rootView, confirmButton, message, image, title);
                        }
                    }
                }
            }
        }
        // For example, if the image lookup returns null, id is R.id.image, and its resource name
        // ends up in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is not attached, so its layout parameters are not applied until a caller adds
        // it to a container.
        View root = inflater.inflate(2131558525, null, false);
        return bind(root);
    }
}
