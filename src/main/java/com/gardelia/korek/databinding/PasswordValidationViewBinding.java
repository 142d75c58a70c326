/*
 * Binds five rule text views under a LinearLayout root. bind looks up rule1 to rule5 by five
 * separate ids in ascending order, and the first that returns null ends the chain with a
 * NullPointerException carrying that id's resource name. inflate creates the layout without a
 * parent and hands it to bind, which sets every field from the views it found.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class PasswordValidationViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final AppCompatTextView rule1;

    @NonNull
    public final AppCompatTextView rule2;

    @NonNull
    public final AppCompatTextView rule3;

    @NonNull
    public final AppCompatTextView rule4;

    @NonNull
    public final AppCompatTextView rule5;

    /**
     * All five rules share one type, so the compiler cannot catch a swapped argument; each
     * position must match its rule number.
     */
    public PasswordValidationViewBinding(@NonNull LinearLayout root, @NonNull AppCompatTextView rule1,
            @NonNull AppCompatTextView rule2, @NonNull AppCompatTextView rule3,
            @NonNull AppCompatTextView rule4, @NonNull AppCompatTextView rule5) {
        this.root = root;
        this.rule1 = rule1;
        this.rule2 = rule2;
        this.rule3 = rule3;
        this.rule4 = rule4;
        this.rule5 = rule5;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static PasswordValidationViewBinding bind(@NonNull View view) {
        // After a break, this holds the id of the rule that was not found, which the failure path
        // turns into a name.
        int id;
        missingId: {
            id = 2131363101;
            AppCompatTextView rule1 = (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, view);
            if (rule1 == null) {
                break missingId;
            }

            id = 2131363104;
            AppCompatTextView rule2 = (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, view);
            if (rule2 == null) {
                break missingId;
            }

            id = 2131363110;
            AppCompatTextView rule3 = (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, view);
            if (rule3 == null) {
                break missingId;
            }

            id = 2131363112;
            AppCompatTextView rule4 = (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, view);
            if (rule4 == null) {
                break missingId;
            }

            id = 2131363114;
            AppCompatTextView rule5 = (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, view);
            if (rule5 == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all five rules were found.
            return new PasswordValidationViewBinding((LinearLayout) view, rule1, rule2, rule3, rule4, rule5);
        }
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @NonNull
    public static PasswordValidationViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated detached from any parent, then bound through the same lookup chain.
        View root = inflater.inflate(2131558735, null, false);
        return bind(root);
    }
}
