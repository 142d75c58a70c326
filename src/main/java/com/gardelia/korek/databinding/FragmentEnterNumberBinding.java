/*
 * Holds typed references to the views of one inflated layout rooted in a ConstraintLayout. inflate
 * builds the tree and bind looks up nine child IDs in a fixed order. bind keeps five of them as
 * fields alongside the root and only checks the other four. The first null result throws a
 * NullPointerException naming that ID, so a binding exists only when every listed view is present.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gardelia.korek.components.DescriptionTextView;
import com.gardelia.korek.components.DotsIndicator;
import com.gardelia.korek.components.KorekButton;
import com.gardelia.korek.components.Loader;
import com.gardelia.korek.components.PhoneNumberEditText;
import com.gardelia.korek.components.SpannableTextView;
import com.gardelia.korek.components.SubTitleTextView;
import com.gardelia.korek.components.TitleTextView;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class FragmentEnterNumberBinding implements ViewBinding {
    /**
     * Button taken from ID 2131362613, directly after the spannable text view.
     */
    @NonNull
    public final KorekButton continueButton;
    /**
     * Taken from ID 2131363105, the last lookup in bind.
     */
    @NonNull
    public final AppCompatTextView labelTextView;
    /**
     * Loader under ID 2131362481, the same ID the other bindings here use.
     */
    @NonNull
    public final Loader loader;
    /**
     * Taken from ID 2131362706, the final field found before the two title checks.
     */
    @NonNull
    public final PhoneNumberEditText phoneNumberEditText;
    /**
     * The view passed to bind, cast to ConstraintLayout. Another root type throws
     * ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Taken from ID 2131362489, right after the loader.
     */
    @NonNull
    public final SpannableTextView spannableTextView;

    /**
     * bind passes these positionally, so the parameter order here must match that call exactly.
     */
    public FragmentEnterNumberBinding(@NonNull ConstraintLayout rootView, @NonNull Loader loader, @NonNull SpannableTextView spannableTextView, @NonNull KorekButton continueButton, @NonNull PhoneNumberEditText phoneNumberEditText, @NonNull AppCompatTextView labelTextView) {
        this.rootLayout = rootView;
        this.loader = loader;
        this.spannableTextView = spannableTextView;
        this.continueButton = continueButton;
        this.phoneNumberEditText = phoneNumberEditText;
        this.labelTextView = labelTextView;
    }

    @Override // h4.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static FragmentEnterNumberBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, leaving the tree unattached for bind to
        // validate.
        return bind(inflater.inflate(2131558565, null, false));
    }

    /**
     * id is set before each lookup so the throw names the one that failed. Example: if the phone
     * input is missing, the first five lookups pass, id becomes 2131362706, the lookup returns
     * null, and that resource is reported. The first two lookups are checks only.
     */
    @NonNull
    public static FragmentEnterNumberBinding bind(@NonNull View view) {
        int id = 2131362172;
        if (((DescriptionTextView) ViewComposeUtils.findViewInChildren(id, view)) != null) {
            id = 2131362200;
            // Requires a DotsIndicator under this ID without keeping it.
            if (((DotsIndicator) ViewComposeUtils.findViewInChildren(id, view)) != null) {
                id = 2131362481;
                Loader loader = (Loader) ViewComposeUtils.findViewInChildren(id, view);
                if (loader != null) {
                    id = 2131362489;
                    SpannableTextView spannableTextView = (SpannableTextView) ViewComposeUtils.findViewInChildren(id, view);
                    if (spannableTextView != null) {
                        id = 2131362613;
                        KorekButton continueButton = (KorekButton) ViewComposeUtils.findViewInChildren(id, view);
                        if (continueButton != null) {
                            id = 2131362706;
                            PhoneNumberEditText phoneNumberEditText = (PhoneNumberEditText) ViewComposeUtils.findViewInChildren(id, view);
                            if (phoneNumberEditText != null) {
                                id = 2131362775;
                                // TitleTextView and SubTitleTextView lookups only confirm that
                                // those views exist.
                                if (((TitleTextView) ViewComposeUtils.findViewInChildren(id, view)) != null) {
                                    id = 2131362956;
                                    if (((SubTitleTextView) ViewComposeUtils.findViewInChildren(id, view)) != null) {
                                        id = 2131363105;
                                        AppCompatTextView labelTextView = (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, view);
                                        if (labelTextView != null) {
                                            // Reached only when all nine lookups succeeded.
                                            return new FragmentEnterNumberBinding((ConstraintLayout) view, loader, spannableTextView, continueButton, phoneNumberEditText, labelTextView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
