/*
 * Checks that a pay-all button layout rooted at a LinearLayout contains one required text view and
 * wraps the root; a missing text view throws a NullPointerException naming its id.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class PayAllButtonBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    public PayAllButtonBinding(@NonNull LinearLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static PayAllButtonBinding bind(@NonNull View view) {
        String name;
        // With only one lookup there is no labeled block, so the failure is raised right where the
        // null is seen.
        int id = 2131361885;
        AppCompatTextView label = (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, view);
        if (label == null) {
            name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        // The text view is only checked; the binding keeps just the root, cast here to
        // LinearLayout.
        return new PayAllButtonBinding((LinearLayout) view);
    }

    @NonNull
    public static PayAllButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false yields the unattached root, which bind then checks
        // and wraps.
        View root = inflater.inflate(2131558736, null, false);
        return bind(root);
    }
}
