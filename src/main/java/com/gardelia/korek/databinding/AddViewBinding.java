/*
 * Wraps a view tree rooted at a ConstraintLayout holding a KorekSmallButton, an image view and a
 * title text view, all three of which it keeps. inflate builds the tree from layout 2131558441 and
 * hands it to bind. bind looks the three up in that order and throws NullPointerException naming
 * the first one missing.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.appsflyer.R;
import com.gardelia.korek.components.KorekSmallButton;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class AddViewBinding
implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final KorekSmallButton addBtn;
    public final AppCompatImageView imageView;
    public final AppCompatTextView titleView;

    /**
     * Parameters map in order to addBtn, imageView and titleView.
     */
    public AddViewBinding(ConstraintLayout rootLayout, KorekSmallButton korekSmallButton, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView) {
        this.rootLayout = rootLayout;
        this.addBtn = korekSmallButton;
        this.imageView = appCompatImageView;
        this.titleView = appCompatTextView;
    }

    /**
     * n is set before each lookup so the error names the view being sought. For example, if the
     * button and image are found but the title is not, n is R.id.title.
     */
    @NonNull
    public static AddViewBinding bind(@NonNull View rootView) {
        int n = 2131361898;
        KorekSmallButton korekSmallButton = (KorekSmallButton)ViewComposeUtils.findViewInChildren(2131361898, rootView);
        if (korekSmallButton != null) {
            n = R.id.image;
            AppCompatImageView appCompatImageView = (AppCompatImageView)ViewComposeUtils.findViewInChildren(R.id.image, rootView);
            if (appCompatImageView != null) {
                n = R.id.title;
                AppCompatTextView appCompatTextView = (AppCompatTextView)ViewComposeUtils.findViewInChildren(R.id.title, rootView);
                if (appCompatTextView != null) {
                    // The root is cast only after all three lookups pass; a root of another type
                    // throws ClassCastException here.
                    return new AddViewBinding((ConstraintLayout)rootView, korekSmallButton, appCompatImageView, appCompatTextView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(n)));
    }

    @NonNull
    public static AddViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and no attach, so the root comes back detached.
        return AddViewBinding.bind(inflater.inflate(2131558441, null, false));
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
