/*
 * Checks a spinner dropdown row for two required text views and wraps its ConstraintLayout root,
 * which getRoot returns. bind reports the first missing id by resource name through a
 * NullPointerException. inflate creates the row with no parent and passes it to bind.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.appsflyer.R;

import app.context.ViewComposeUtils;

public final class PackageSpinnerItemDropdownBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    public PackageSpinnerItemDropdownBinding(@NonNull ConstraintLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static PackageSpinnerItemDropdownBinding bind(@NonNull View view) {
        int id;
        missingId: {
            // The same numeric id is also required in the offer and spinner item bindings, so
            // these layouts share one view id for this text.
            id = 2131362724;
            AppCompatTextView label = (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, view);
            if (label == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, view);
            if (title == null) {
                break missingId;
            }

            // Neither text view is kept; a root that is not a ConstraintLayout throws
            // ClassCastException here.
            return new PackageSpinnerItemDropdownBinding((ConstraintLayout) view);
        }
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @NonNull
    public static PackageSpinnerItemDropdownBinding inflate(@NonNull LayoutInflater inflater) {
        // The row is inflated unattached, so a caller must add getRoot to a parent itself.
        View root = inflater.inflate(2131558732, null, false);
        return bind(root);
    }
}
