/*
 * Binds a layout whose root is a ScrollView to five typed children: a loader, a strength meter, a
 * submit button, a message text and a password input. inflate produces the unattached tree, and
 * bind looks up seven ids in order, keeping five and only requiring two DescriptionTextView ids to
 * exist. The first null result ends the chain with a NullPointerException.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.gardelia.korek.components.DescriptionTextView;
import com.gardelia.korek.components.KorekButton;
import com.gardelia.korek.components.Loader;
import com.gardelia.korek.components.PasswordEditText;
import com.gardelia.korek.components.password_meter.PasswordStrengthView;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class FragmentCreateNewPasswordBinding implements ViewBinding{
    public final ScrollView root;
    public final Loader loader;
    public final PasswordStrengthView passwordStrength;
    public final KorekButton submitButton;
    public final AppCompatTextView messageText;
    public final PasswordEditText passwordInput;

    /**
     * Assigns the references with no checks; bind is what guarantees they are non-null.
     */
    public FragmentCreateNewPasswordBinding(
            ScrollView root,
            Loader loader,
            PasswordStrengthView passwordStrength,
            KorekButton submitButton,
            AppCompatTextView messageText,
            PasswordEditText passwordInput) {
        this.root = root;
        this.loader = loader;
        this.passwordStrength = passwordStrength;
        this.submitButton = submitButton;
        this.messageText = messageText;
        this.passwordInput = passwordInput;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.root;
    }

    @NonNull
    public static FragmentCreateNewPasswordBinding bind(
            @NonNull View view) {
        // Each id is written to id before its lookup, so the throw below can name whichever lookup
        // failed first.
        int id = 2131362481;
        Loader loader = (Loader) ViewComposeUtils.findViewInChildren(2131362481, view);
        if (loader != null) {
            id = 2131362610;
            PasswordStrengthView passwordStrength = (PasswordStrengthView) ViewComposeUtils.findViewInChildren(2131362610, view);
            if (passwordStrength != null) {
                id = 2131362611;
                // A required DescriptionTextView that no field exposes; a later
                // DescriptionTextView id, after the password input, is treated the same way.
                if ((DescriptionTextView) ViewComposeUtils.findViewInChildren(2131362611, view) != null) {
                    id = 2131362960;
                    KorekButton submitButton = (KorekButton) ViewComposeUtils.findViewInChildren(2131362960, view);
                    if (submitButton != null) {
                        id = 2131363087;
                        AppCompatTextView messageText = (AppCompatTextView) ViewComposeUtils.findViewInChildren(2131363087, view);
                        if (messageText != null) {
                            id = 2131363129;
                            PasswordEditText passwordInput = (PasswordEditText) ViewComposeUtils.findViewInChildren(2131363129, view);
                            if (passwordInput != null) {
                                id = 2131363130;
                                if ((DescriptionTextView) ViewComposeUtils.findViewInChildren(2131363130, view) != null) {
                                    // view is cast to ScrollView here, so binding a tree with a
                                    // different root type throws ClassCastException after all the
                                    // children were found.
                                    return new FragmentCreateNewPasswordBinding((ScrollView) view, loader, passwordStrength, submitButton, messageText, passwordInput);
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, a missing password input leaves id at 2131363129, and that resource's name
        // is appended to the message. An id with no resource entry would instead make
        // getResourceName throw Resources.NotFoundException.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentCreateNewPasswordBinding inflate(
            @NonNull LayoutInflater layoutInflater) {
        // The tree is created unattached with no parent; callers attach getRoot() themselves.
        return bind(layoutInflater.inflate(2131558558, null, false));
    }
}
