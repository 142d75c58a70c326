/*
 * Binds a password entry block: a ConstraintLayout root containing a PasswordEditText, a
 * PasswordStrengthMeter and a PasswordValidationView, each required. bind finds them in that
 * order, casts each to its component class and stops at the first null with a NullPointerException
 * naming the id. inflate builds the block detached from any parent and passes it to bind.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gardelia.korek.components.PasswordEditText;
import com.gardelia.korek.components.password_meter.PasswordStrengthMeter;
import com.gardelia.korek.components.password_meter.PasswordValidationView;

import app.context.ViewComposeUtils;

public final class PasswordStregthViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final PasswordEditText passwordInput;

    @NonNull
    public final PasswordStrengthMeter strengthMeter;

    @NonNull
    public final PasswordValidationView validationView;

    /**
     * The three children are taken positionally in the same order bind looks them up.
     */
    public PasswordStregthViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull PasswordEditText passwordInput, @NonNull PasswordStrengthMeter strengthMeter,
            @NonNull PasswordValidationView validationView) {
        this.rootView = rootView;
        this.passwordInput = passwordInput;
        this.strengthMeter = strengthMeter;
        this.validationView = validationView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static PasswordStregthViewBinding bind(@NonNull View view) {
        int id;
        missingId: {
            // The input is checked first, so when several children are absent its id is the one
            // reported.
            id = 2131362671;
            PasswordEditText passwordInput = (PasswordEditText) ViewComposeUtils.findViewInChildren(id, view);
            if (passwordInput == null) {
                break missingId;
            }

            id = 2131362672;
            PasswordStrengthMeter strengthMeter = (PasswordStrengthMeter) ViewComposeUtils.findViewInChildren(id, view);
            if (strengthMeter == null) {
                break missingId;
            }

            id = 2131362676;
            PasswordValidationView validationView = (PasswordValidationView) ViewComposeUtils.findViewInChildren(id, view);
            if (validationView == null) {
                break missingId;
            }

            // The root cast happens only after the three components were found.
            return new PasswordStregthViewBinding((ConstraintLayout) view, passwordInput,
                    strengthMeter, validationView);
        }
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @NonNull
    public static PasswordStregthViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent so that bind receives the block's own root.
        View root = inflater.inflate(2131558734, null, false);
        return bind(root);
    }
}
