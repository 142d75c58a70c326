/*
 * Holds direct references to the views of an info dialog: a close button, message and title texts
 * and an image, under a LinearLayout root. Callers get an instance from inflate, which builds the
 * layout with no parent, or from bind on a view that is already inflated. bind looks up each child
 * by ID in a fixed order and either returns a complete binding or throws, so a binding returned by
 * bind has every field filled.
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

public final class DialogInfoBinding implements ViewBinding {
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

    public DialogInfoBinding(LinearLayout rootView1, @NonNull AppCompatButton button, @NonNull TextView message, @NonNull AppCompatImageView image, @NonNull TextView title) {
        this.rootView1 = rootView1;
        this.close = button;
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
    public static DialogInfoBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id just before searching, so when a lookup comes back null
        // and control leaves this labeled block, id names the first view that was missing.
        missingId:
        {
            id = 2131362066;
            AppCompatButton button = (AppCompatButton) ViewComposeUtils.findViewInChildren(id, rootView);
            if (button != null) {
                id = 2131362170;
                TextView message = (TextView) ViewComposeUtils.findViewInChildren(id, rootView);
                if (message != null) {
                    id = R.id.image;
                    AppCompatImageView image = (AppCompatImageView) ViewComposeUtils.findViewInChildren(id, rootView);
                    if (image != null) {
                        id = R.id.title;
                        TextView title = (TextView) ViewComposeUtils.findViewInChildren(id, rootView);
                        if (title != null) {
                            // The root is cast only after every child was found; a root that is
                            // not a LinearLayout throws ClassCastException here instead of the
                            // missing-view error.
                            return new DialogInfoBinding((LinearLayout) rootView, button, message, image, title);
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing numeric ID into its resource name, so if the title is
        // absent the message names R.id.title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the view is not attached, and the root's XML layout parameters are
        // not applied until a caller adds it to a container.
        View root = inflater.inflate(2131558518, null, false);
        return bind(root);
    }
}
