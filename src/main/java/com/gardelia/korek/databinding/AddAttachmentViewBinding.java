/*
 * Wraps a view tree rooted at a LinearLayoutCompat and exposes an AddButtonView and a
 * FlexboxLayout from it. Both inflate methods build the tree from layout 2131558437 and end in
 * bind, which checks three child IDs in order. bind raises a NullPointerException naming the first
 * missing one. The three-argument inflate differs from the one-argument form only in measuring the
 * root against a parent and optionally adding it there.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.appsflyer.R;
import com.gardelia.korek.components.AddButtonView;
import com.gardelia.korek.components.SpannableTextView;
import com.google.android.flexbox.FlexboxLayout;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class AddAttachmentViewBinding
implements ViewBinding {
    public final LinearLayoutCompat rootLayout;
    public final AddButtonView addButtonView;
    public final FlexboxLayout flexboxLayout;

    public AddAttachmentViewBinding(LinearLayoutCompat rootLayout, AddButtonView addButtonView, FlexboxLayout flexboxLayout) {
        this.rootLayout = rootLayout;
        this.addButtonView = addButtonView;
        this.flexboxLayout = flexboxLayout;
    }

    /**
     * Also requires the SpannableTextView under R.id.title to exist, though it is not kept. n
     * holds the ID of the lookup in progress, for example 2131361948 if the FlexboxLayout is the
     * one absent.
     */
    @NonNull
    public static AddAttachmentViewBinding bind(@NonNull View rootView) {
        int n = 2131361898;
        AddButtonView addButtonView = (AddButtonView)ViewComposeUtils.findViewInChildren(2131361898, rootView);
        if (addButtonView != null) {
            n = 2131361948;
            FlexboxLayout flexboxLayout = (FlexboxLayout)ViewComposeUtils.findViewInChildren(2131361948, rootView);
            if (flexboxLayout != null) {
                n = R.id.title;
                SpannableTextView spannableTextView = (SpannableTextView)ViewComposeUtils.findViewInChildren(R.id.title, rootView);
                if (spannableTextView != null) {
                    // The root cast comes last, so a root that is not a LinearLayoutCompat raises
                    // ClassCastException only once all lookups pass.
                    return new AddAttachmentViewBinding((LinearLayoutCompat)rootView, addButtonView, flexboxLayout);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(n)));
    }

    @NonNull
    public static AddAttachmentViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Giving parent with attach false lets the inflater build LayoutParams suited to the
        // parent while leaving the actual add to the explicit call below.
        View root = inflater.inflate(2131558437, parent, false);
        // With attachToParent true, parent must be non-null or addView throws
        // NullPointerException. The root is added before bind runs, so a missing child still
        // leaves it inside parent when the exception is thrown.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddAttachmentViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no LayoutParams are derived from one and the root stays
        // detached.
        return AddAttachmentViewBinding.bind(inflater.inflate(2131558437, null, false));
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
