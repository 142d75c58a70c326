/*
 * Wraps a view tree rooted at a LinearLayoutCompat that must hold an AppCompatTextView under
 * R.id.text. Both inflate methods build the tree from layout 2131558439 and pass it to bind, which
 * throws NullPointerException naming R.id.text if that view is absent.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.appsflyer.R;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class AddBtnBinding
implements ViewBinding {
    public final LinearLayoutCompat rootLayout;
    public final AppCompatTextView textView;

    public AddBtnBinding(LinearLayoutCompat rootLayout, AppCompatTextView textView) {
        this.rootLayout = rootLayout;
        this.textView = textView;
    }

    /**
     * There is a single lookup, so n never changes; the root cast happens only after the text view
     * is found.
     */
    @NonNull
    public static AddBtnBinding bind(@NonNull View rootView) {
        int n = R.id.text;
        AppCompatTextView appCompatTextView = (AppCompatTextView)ViewComposeUtils.findViewInChildren(R.id.text, rootView);
        if (appCompatTextView != null) {
            return new AddBtnBinding((LinearLayoutCompat)rootView, appCompatTextView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(n)));
    }

    @NonNull
    public static AddBtnBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent lets the inflater derive LayoutParams from it; the add, if any,
        // is done explicitly below.
        View root = inflater.inflate(2131558439, parent, false);
        // A null parent with attachToParent true makes addView throw NullPointerException. Because
        // the add comes before bind, a missing text view still leaves the root attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddBtnBinding inflate(@NonNull LayoutInflater inflater) {
        // This is the no-parent form, so the root comes back detached.
        return AddBtnBinding.bind(inflater.inflate(2131558439, null, false));
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
