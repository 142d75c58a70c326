/*
 * Binds the login screen layout, whose root is a NestedScrollView, to typed references for the
 * login controls. inflate builds the tree with no parent and passes it to bind. bind checks
 * nineteen children in order and keeps ten of them as fields. The other nine, such as description
 * texts, flag images and layout containers, must still exist with the cast type, or bind fails.
 * Every failure goes through the one id variable, so the exception names the first view that is
 * missing.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import com.gardelia.korek.components.DescriptionTextView;
import com.gardelia.korek.components.KorekButton;
import com.gardelia.korek.components.KorekCheckBox;
import com.gardelia.korek.components.KorekSecondaryButton;
import com.gardelia.korek.components.Loader;
import com.gardelia.korek.components.PasswordEditText;
import com.gardelia.korek.components.PhoneNumberEditText;
import com.gardelia.korek.components.SpannableTextView;
import com.gardelia.korek.components.SubTitleTextView;
import com.gardelia.korek.components.TitleTextView;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class FragmentLoginBinding implements ViewBinding {
    /**
     * Typed as NestedScrollView rather than ConstraintLayout, so bind's final cast needs the
     * layout root to be a NestedScrollView.
     */
    public final NestedScrollView rootView;

    public final KorekSecondaryButton addAnotherButton;

    public final SpannableTextView bottomText;

    public final Loader loader;

    public final KorekButton loginButton;

    public final PasswordEditText passwordEditText;

    public final PhoneNumberEditText phoneEditText;

    public final KorekCheckBox rememberMe;

    public final SpannableTextView rememberMeText;

    public final AppCompatTextView signInText;

    public final AppCompatTextView signUpText;

    /**
     * Stores ten children and the root without checks. The parameter order must match the call in
     * bind, because bottomText and rememberMeText share SpannableTextView, and signInText and
     * signUpText share AppCompatTextView.
     */
    public FragmentLoginBinding(NestedScrollView rootView,
            KorekSecondaryButton addAnotherButton,
            SpannableTextView bottomText,
            Loader loader,
            KorekButton loginButton,
            PasswordEditText passwordEditText,
            PhoneNumberEditText phoneEditText,
            KorekCheckBox rememberMe,
            SpannableTextView rememberMeText,
            AppCompatTextView signInText,
            AppCompatTextView signUpText
    ) {
        this.rootView = rootView;
        this.addAnotherButton = addAnotherButton;
        this.bottomText = bottomText;
        this.loader = loader;
        this.loginButton = loginButton;
        this.passwordEditText = passwordEditText;
        this.phoneEditText = phoneEditText;
        this.rememberMe = rememberMe;
        this.rememberMeText = rememberMeText;
        this.signInText = signInText;
        this.signUpText = signUpText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(2131558579, null, false));
    }

    @NonNull
    public static FragmentLoginBinding bind(@NonNull View rootView) {
        // A missing required view breaks out with its id, which is reported below.
        int id;
        missingId: {
            id = 2131361976;
            KorekSecondaryButton addAnotherButton = (KorekSecondaryButton) ViewComposeUtils.findChildViewById(id, rootView);
            if (addAnotherButton == null) {
                break missingId;
            }

            id = 2131362117;
            // DescriptionTextView lookups like this one are required but not kept; the fragment
            // gets no field for them.
            DescriptionTextView bottomDescription = (DescriptionTextView) ViewComposeUtils.findChildViewById(id, rootView);
            if (bottomDescription == null) {
                break missingId;
            }

            id = 2131362172;
            DescriptionTextView descriptionText = (DescriptionTextView) ViewComposeUtils.findChildViewById(id, rootView);
            if (descriptionText == null) {
                break missingId;
            }

            id = 2131362271;
            // Also required but not kept, even though the cast is to ShapeableImageView; phoneCode
            // two lookups later has the same type and is not kept either.
            ShapeableImageView flagView = (ShapeableImageView) ViewComposeUtils.findChildViewById(id, rootView);
            if (flagView == null) {
                break missingId;
            }

            id = 2131362309;
            SpannableTextView bottomText = (SpannableTextView) ViewComposeUtils.findChildViewById(id, rootView);
            if (bottomText == null) {
                break missingId;
            }

            id = 2131362333;
            ShapeableImageView phoneCode = (ShapeableImageView) ViewComposeUtils.findChildViewById(id, rootView);
            if (phoneCode == null) {
                break missingId;
            }

            id = 2131362481;
            Loader loader = (Loader) ViewComposeUtils.findChildViewById(id, rootView);
            if (loader == null) {
                break missingId;
            }

            id = 2131362491;
            KorekButton loginButton = (KorekButton) ViewComposeUtils.findChildViewById(id, rootView);
            if (loginButton == null) {
                break missingId;
            }

            id = 2131362671;
            // The password and phone inputs use the custom PasswordEditText and
            // PhoneNumberEditText types. A layout that declares a plain EditText under these ids
            // fails the cast with ClassCastException, not with the missing-view error.
            PasswordEditText passwordEditText = (PasswordEditText) ViewComposeUtils.findChildViewById(id, rootView);
            if (passwordEditText == null) {
                break missingId;
            }

            id = 2131362674;
            DescriptionTextView passwordText = (DescriptionTextView) ViewComposeUtils.findChildViewById(id, rootView);
            if (passwordText == null) {
                break missingId;
            }

            id = 2131362706;
            PhoneNumberEditText phoneEditText = (PhoneNumberEditText) ViewComposeUtils.findChildViewById(id, rootView);
            if (phoneEditText == null) {
                break missingId;
            }

            id = 2131362741;
            LinearLayout phoneLayout = (LinearLayout) ViewComposeUtils.findChildViewById(id, rootView);
            if (phoneLayout == null) {
                break missingId;
            }

            id = 2131362775;
            TitleTextView phoneText = (TitleTextView) ViewComposeUtils.findChildViewById(id, rootView);
            if (phoneText == null) {
                break missingId;
            }

            id = 2131362783;
            // Kept as a KorekCheckBox; its label is the separate SpannableTextView found next, and
            // both must be present.
            KorekCheckBox rememberMe = (KorekCheckBox) ViewComposeUtils.findChildViewById(id, rootView);
            if (rememberMe == null) {
                break missingId;
            }

            id = 2131362884;
            SpannableTextView rememberMeText = (SpannableTextView) ViewComposeUtils.findChildViewById(id, rootView);
            if (rememberMeText == null) {
                break missingId;
            }

            id = 2131362904;
            LinearLayout secondaryText = (LinearLayout) ViewComposeUtils.findChildViewById(id, rootView);
            if (secondaryText == null) {
                break missingId;
            }

            id = 2131362956;
            SubTitleTextView subtitleText = (SubTitleTextView) ViewComposeUtils.findChildViewById(id, rootView);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131363105;
            AppCompatTextView signInText = (AppCompatTextView) ViewComposeUtils.findChildViewById(id, rootView);
            if (signInText == null) {
                break missingId;
            }

            id = 2131363107;
            AppCompatTextView signUpText = (AppCompatTextView) ViewComposeUtils.findChildViewById(id, rootView);
            if (signUpText == null) {
                break missingId;
            }

            // Reached only when all nineteen lookups returned non-null. The root cast happens
            // last, so a non-NestedScrollView root surfaces as ClassCastException here.
            return new FragmentLoginBinding((NestedScrollView) rootView,
                    addAnotherButton, bottomText, loader, loginButton, passwordEditText,
                    phoneEditText, rememberMe, rememberMeText,
                    signInText, signUpText);
        }
        // Builds the message from whichever id was set last before the break. For example, a
        // missing loader leaves id at 2131362481, and that resource name is what gets reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
