/*
 * Binds a layout whose root is a ConstraintLayout to six typed children, including an
 * ExpandableLayout and a KorekSeekbar. bind walks the IDs in a fixed order, nesting each lookup
 * inside the success of the previous one. It therefore stops at the first view that cannot be
 * found and reports that view by resource name. inflate builds the tree without a parent before
 * binding, and getRoot returns the stored root.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.appsflyer.R;
import com.gardelia.korek.components.ExpandableLayout;
import com.gardelia.korek.components.KorekSeekbar;

import app.context.ViewComposeUtils;

public final class BalanceViewBinding implements ViewBinding {

    /**
     * The root view.
     */
    public final ConstraintLayout root;
    public final AppCompatTextView textView;
    public final AppCompatImageView btnDetails;
    public final ExpandableLayout expandableLayout;
    public final AppCompatImageView iconImage;
    public final KorekSeekbar progress;
    public final AppCompatTextView titleText;

    /**
     * The seekBar argument is stored in the field named progress; the other arguments keep their
     * names.
     */
    public BalanceViewBinding(ConstraintLayout root, AppCompatTextView textView, AppCompatImageView btnDetails, ExpandableLayout expandableLayout, AppCompatImageView iconImage, KorekSeekbar seekBar, AppCompatTextView titleText) {
        this.root = root;
        this.textView = textView;
        this.btnDetails = btnDetails;
        this.expandableLayout = expandableLayout;
        this.iconImage = iconImage;
        this.progress = seekBar;
        this.titleText = titleText;
    }

    /**
     * rootView must be a ConstraintLayout, because the cast in the success branch throws
     * ClassCastException otherwise, even after all six lookups succeed.
     */
    @NonNull
    public static BalanceViewBinding bind(@NonNull View rootView) {
        int id = 2131361913;
        AppCompatTextView textView = (AppCompatTextView) ViewComposeUtils.findChildViewById(2131361913, rootView);
        if (textView != null) {
            id = 2131362017;
            AppCompatImageView btnDetails = (AppCompatImageView) ViewComposeUtils.findChildViewById(2131362017, rootView);
            if (btnDetails != null) {
                id = 2131362262;
                ExpandableLayout expandableLayout = (ExpandableLayout) ViewComposeUtils.findChildViewById(2131362262, rootView);
                if (expandableLayout != null) {
                    // Two of the six IDs come from the imported R class rather than literal
                    // numbers, and they are looked up the same way.
                    id = R.id.image;
                    AppCompatImageView iconImage = (AppCompatImageView) ViewComposeUtils.findChildViewById(R.id.image, rootView);
                    if (iconImage != null) {
                        id = 2131362736;
                        KorekSeekbar seekBar = (KorekSeekbar) ViewComposeUtils.findChildViewById(2131362736, rootView);
                        if (seekBar != null) {
                            id = R.id.title;
                            AppCompatTextView titleText = (AppCompatTextView) ViewComposeUtils.findChildViewById(R.id.title, rootView);
                            if (titleText != null) {
                                return new BalanceViewBinding((ConstraintLayout) rootView, textView, btnDetails, expandableLayout, iconImage, seekBar, titleText);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the last tried ID into
        // its name and throws Resources.NotFoundException if the view's resources do not know that
        // ID.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static BalanceViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, root layout parameters from the XML are not applied until the caller
        // adds the view to a parent.
        return bind(inflater.inflate(2131558448, null, false));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
