/*
 * Binds a rating dialog: two buttons, a description text, a title, an image and a
 * MaterialRatingBar under a LinearLayout root. bind walks the six child IDs in order, stops at the
 * first absent view and throws with its resource name. It builds the binding only when all six are
 * present. inflate inflates the layout with no parent and passes the result to bind, so every
 * route to an instance except direct construction goes through these checks.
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

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import app.context.ViewComposeUtils;

public final class DialogRatingBinding implements ViewBinding {
    @NonNull
    public final AppCompatButton cancel;
    @NonNull
    public final AppCompatButton confirm;
    @NonNull
    public final LinearLayout rootView1;
    @NonNull
    public final TextView description;
    @NonNull
    public final AppCompatImageView image;
    @NonNull
    public final MaterialRatingBar ratingBar;
    @NonNull
    public final TextView title;

    /**
     * The message parameter is stored in the description field and submitButton in confirm.
     * Callers of this constructor must keep this parameter order, because both buttons share a
     * type and a swap would still compile.
     */
    public DialogRatingBinding(LinearLayout rootView1, @NonNull AppCompatButton cancelButton, @NonNull AppCompatButton submitButton, @NonNull TextView message, @NonNull AppCompatImageView image, @NonNull MaterialRatingBar ratingBar, @NonNull TextView title) {
        this.rootView1 = rootView1;
        this.cancel = cancelButton;
        this.confirm = submitButton;
        this.description = message;
        this.image = image;
        this.ratingBar = ratingBar;
        this.title = title;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView1;
    }

    @NonNull
    public static DialogRatingBinding bind(@NonNull View rootView) {
        int id;
        // Assigning id before each search is what lets the single throw after this block report
        // the right view.
        missingId:
        {
            id = 2131362031;
            AppCompatButton cancelButton = (AppCompatButton) ViewComposeUtils.findViewInChildren(id, rootView);
            if (cancelButton != null) {
                id = 2131362091;
                AppCompatButton submitButton = (AppCompatButton) ViewComposeUtils.findViewInChildren(id, rootView);
                if (submitButton != null) {
                    id = 2131362170;
                    TextView message = (TextView) ViewComposeUtils.findViewInChildren(id, rootView);
                    if (message != null) {
                        id = R.id.image;
                        AppCompatImageView image = (AppCompatImageView) ViewComposeUtils.findViewInChildren(id, rootView);
                        if (image != null) {
                            id = 2131362751;
                            // The cast assumes the view at this ID is the library's
                            // MaterialRatingBar; any other view type found there throws
                            // ClassCastException instead of the missing-view error.
                            MaterialRatingBar ratingBar = (MaterialRatingBar) ViewComposeUtils.findViewInChildren(id, rootView);
                            if (ratingBar != null) {
                                id = R.id.title;
                                TextView title = (TextView) ViewComposeUtils.findViewInChildren(id, rootView);
                                if (title != null) {
                                    // Reached only after all six lookups returned non-null views;
                                    // the root is cast to LinearLayout here.
                                    return new DialogRatingBinding((LinearLayout) rootView, cancelButton, submitButton, message, image, ratingBar, title);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Builds the exception message from the resource name of the ID that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is created detached, without container layout parameters.
        View root = inflater.inflate(2131558523, null, false);
        return bind(root);
    }
}
