/*
 * Binds a ScrollView-rooted layout to four typed children: a password input, a strength meter, a
 * submit button and a message TextView. inflate creates the tree unattached, and bind walks nine
 * ids in a fixed order. It keeps four results and requires the other five (two
 * DescriptionTextView, a DotsIndicator, a TitleTextView and a SubTitleTextView) to exist. The
 * first null lookup stops the chain with a NullPointerException that names that id.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.gardelia.korek.components.DescriptionTextView;
import com.gardelia.korek.components.DotsIndicator;
import com.gardelia.korek.components.KorekButton;
import com.gardelia.korek.components.PasswordEditText;
import com.gardelia.korek.components.SubTitleTextView;
import com.gardelia.korek.components.TitleTextView;
import com.gardelia.korek.components.password_meter.PasswordStrengthView;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class FragmentCreatePasswordBinding implements ViewBinding{
    public final ScrollView root;
    public final PasswordEditText passwordInput;
    public final PasswordStrengthView passwordStrength;
    public final KorekButton submitButton;
    public final TextView messageText;

    /**
     * Stores the references without checking them; only bind proves they exist.
     */
    public FragmentCreatePasswordBinding(
            ScrollView root,
            PasswordEditText passwordInput,
            PasswordStrengthView passwordStrength,
            KorekButton submitButton,
            TextView messageText) {
        this.root = root;
        this.passwordInput = passwordInput;
        this.passwordStrength = passwordStrength;
        this.submitButton = submitButton;
        this.messageText = messageText;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.root;
    }

    @NonNull
    public static FragmentCreatePasswordBinding bind(
            @NonNull View view) {
        // The password input is the first id checked, so a tree missing it fails at once with this
        // id in the message, before any other view is examined.
        int id = 2131362090;
        PasswordEditText passwordInput = (PasswordEditText) ViewComposeUtils.findViewInChildren(2131362090, view);
        if (passwordInput != null) {
            id = 2131362172;
            if ((DescriptionTextView) ViewComposeUtils.findViewInChildren(2131362172, view) != null) {
                id = 2131362200;
                // The DotsIndicator must be present for binding to succeed, though no field keeps
                // it.
                if ((DotsIndicator) ViewComposeUtils.findViewInChildren(2131362200, view) != null) {
                    id = 2131362671;
                    PasswordStrengthView passwordStrength = (PasswordStrengthView) ViewComposeUtils.findViewInChildren(2131362671, view);
                    if (passwordStrength != null) {
                        id = 2131362674;
                        if ((DescriptionTextView) ViewComposeUtils.findViewInChildren(2131362674, view) != null) {
                            id = 2131362775;
                            if ((TitleTextView) ViewComposeUtils.findViewInChildren(2131362775, view) != null) {
                                id = 2131362956;
                                if ((SubTitleTextView) ViewComposeUtils.findViewInChildren(2131362956, view) != null) {
                                    id = 2131362959;
                                    KorekButton submitButton = (KorekButton) ViewComposeUtils.findViewInChildren(2131362959, view);
                                    if (submitButton != null) {
                                        id = 2131363087;
                                        // Typed as a plain TextView, so any TextView subclass with
                                        // this id passes the cast.
                                        TextView messageText = (TextView) ViewComposeUtils.findViewInChildren(2131363087, view);
                                        if (messageText != null) {
                                            // view is cast to ScrollView; a different root type
                                            // throws ClassCastException even when all nine
                                            // children were found.
                                            return new FragmentCreatePasswordBinding((ScrollView) view, passwordInput, passwordStrength, submitButton, messageText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id names the first lookup that returned null; for example, a missing submit button gives
        // 2131362959. getResourceName throws Resources.NotFoundException if the id has no entry.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentCreatePasswordBinding inflate(
            @NonNull LayoutInflater layoutInflater) {
        // Inflated with no parent and not attached; the caller adds getRoot() to a hierarchy.
        return bind(layoutInflater.inflate(2131558559, null, false));
    }
}
