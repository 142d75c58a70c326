/*
 * Binds the six child views of a notification info dialog under a LinearLayout root: two buttons,
 * a close icon, message and title texts and an image. bind searches for them in a fixed order and
 * stops at the first one that is absent, throwing an exception that carries its resource name.
 * Only when all six are present does it cast the root and build the binding. inflate creates the
 * layout without a parent and passes its root straight to bind.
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

public final class DialogNotificationInfoBinding implements ViewBinding {
    @NonNull
    public final AppCompatButton redirect;
    @NonNull
    public final LinearLayout rootView1;
    @NonNull
    public final AppCompatImageView closeBtn;
    @NonNull
    public final TextView message;
    @NonNull
    public final AppCompatImageView image;
    @NonNull
    public final AppCompatButton cancel;
    @NonNull
    public final TextView title;

    /**
     * Parameter and field names differ: button is stored as redirect, icon as closeBtn and
     * secondaryButton as cancel. New call sites must pass views in this parameter order, not in
     * field order.
     */
    public DialogNotificationInfoBinding(LinearLayout rootView1, @NonNull AppCompatButton button, @NonNull AppCompatImageView icon, @NonNull TextView message, @NonNull AppCompatImageView image, @NonNull AppCompatButton secondaryButton, @NonNull TextView title) {
        this.rootView1 = rootView1;
        this.redirect = button;
        this.closeBtn = icon;
        this.message = message;
        this.image = image;
        this.cancel = secondaryButton;
        this.title = title;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView1;
    }

    @NonNull
    public static DialogNotificationInfoBinding bind(@NonNull View rootView) {
        int id;
        // The label sends every failed null check to the shared throw below. id holds the ID of
        // the lookup that failed, because it is assigned just before each search.
        missingId:
        {
            id = 2131362031;
            AppCompatButton button = (AppCompatButton) ViewComposeUtils.findViewInChildren(id, rootView);
            if (button != null) {
                id = 2131362067;
                AppCompatImageView icon = (AppCompatImageView) ViewComposeUtils.findViewInChildren(id, rootView);
                if (icon != null) {
                    id = 2131362170;
                    TextView message = (TextView) ViewComposeUtils.findViewInChildren(id, rootView);
                    if (message != null) {
                        id = R.id.image;
                        AppCompatImageView image = (AppCompatImageView) ViewComposeUtils.findViewInChildren(id, rootView);
                        if (image != null) {
                            id = 2131362772;
                            AppCompatButton secondaryButton = (AppCompatButton) ViewComposeUtils.findViewInChildren(id, rootView);
                            if (secondaryButton != null) {
                                id = R.id.title;
                                TextView title = (TextView) ViewComposeUtils.findViewInChildren(id, rootView);
                                if (title != null) {
                                    // The arguments follow the lookup order, which matches the
                                    // constructor's parameter order. Swapping the two
                                    // AppCompatButtons would still compile but would wire the
                                    // wrong button to redirect and cancel.
                                    return new DialogNotificationInfoBinding((LinearLayout) rootView, button, icon, message, image, secondaryButton, title);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if the title lookup fails, id
        // still holds R.id.title, and that name appears in the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogNotificationInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with a null parent, so the root is detached; the caller must place getRoot() in
        // a window or container.
        View root = inflater.inflate(2131558519, null, false);
        return bind(root);
    }
}
