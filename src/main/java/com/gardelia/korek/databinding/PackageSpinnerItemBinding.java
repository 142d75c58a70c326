/*
 * Validates a spinner item layout rooted at a ConstraintLayout that must contain an ImageView and
 * two TextViews, then wraps only the root. A missing child makes bind throw a NullPointerException
 * naming the first absent id. inflate builds the layout detached from any parent before binding
 * it.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.appsflyer.R;

import app.context.ViewComposeUtils;

public final class PackageSpinnerItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public PackageSpinnerItemBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static PackageSpinnerItemBinding bind(@NonNull View view) {
        int id;
        missingId: {
            // Lookups run icon, then label, then title, and this order decides which id is named
            // when more than one is absent.
            id = 2131361932;
            ImageView icon = (ImageView) ViewComposeUtils.findViewInChildren(id, view);
            if (icon == null) {
                break missingId;
            }

            id = 2131362724;
            TextView label = (TextView) ViewComposeUtils.findViewInChildren(id, view);
            if (label == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) ViewComposeUtils.findViewInChildren(id, view);
            if (title == null) {
                break missingId;
            }

            // The root is cast only after all three children were found.
            return new PackageSpinnerItemBinding((ConstraintLayout) view);
        }
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @NonNull
    public static PackageSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached from any parent and lets bind check the children.
        View root = inflater.inflate(2131558731, null, false);
        return bind(root);
    }
}
