/*
 * Binds a ConstraintLayout-rooted dialog layout with a button, a checkbox and its container, a
 * description, an image, an inner ConstraintLayout, a title and a loader. inflate creates the tree
 * unattached. bind checks nine child ids in a fixed order and returns the binding only when all
 * are present; the first missing id is named in the thrown exception. The scroll view checked
 * between the inner layout and the title must exist but is not kept, so callers cannot reach it
 * through this binding.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.appsflyer.R;
import com.gardelia.korek.components.KorekCheckBox;
import com.gardelia.korek.components.Loader;

import app.context.ViewComposeUtils;

public final class BtlOfferDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton alsoButton;

    /**
     * A KorekCheckBox; the cast in bind fails if the view found at this id is of another type.
     */
    @NonNull
    public final KorekCheckBox checkbox;

    @NonNull
    public final LinearLayout checkboxContainer;

    @NonNull
    public final AppCompatTextView description;

    @NonNull
    public final AppCompatImageView image;

    /**
     * The inner ConstraintLayout found by id and kept separately from rootView. Both have the same
     * type, so mixing them up still compiles.
     */
    @NonNull
    public final ConstraintLayout parent;

    @NonNull
    public final AppCompatTextView title2;

    /**
     * Looked up last, so a layout missing only the loader still runs all eight earlier lookups
     * before throwing.
     */
    @NonNull
    public final Loader loader;

    public BtlOfferDialogBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton alsoButton,
            @NonNull KorekCheckBox checkbox,
            @NonNull LinearLayout checkboxContainer,
            @NonNull AppCompatTextView description,
            @NonNull AppCompatImageView image,
            @NonNull ConstraintLayout parent,
            @NonNull AppCompatTextView title2,
            @NonNull Loader loader
    ) {
        this.rootView = rootView;
        this.alsoButton = alsoButton;
        this.checkbox = checkbox;
        this.checkboxContainer = checkboxContainer;
        this.description = description;
        this.image = image;
        this.parent = parent;
        this.title2 = title2;
        this.loader = loader;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static BtlOfferDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(2131558480, null, false));
    }

    @NonNull
    public static BtlOfferDialogBinding bind(@NonNull View root_view) {
        // id moves forward before each of the nine lookups, so the exception names exactly the
        // first absent view. For example, a layout without the scroll view fails with id set to
        // its id after six successful finds.
        int id = 2131361849;
        AppCompatButton also_button = (AppCompatButton) ViewComposeUtils.findViewInChildren(2131361849, root_view);
        if ( also_button != null ) {
            id = 2131362037;
            KorekCheckBox checkbox = (KorekCheckBox) ViewComposeUtils.findViewInChildren(2131362037, root_view);
            if ( checkbox != null ) {
                id = 2131362038;
                LinearLayout check_boxcontainer = (LinearLayout) ViewComposeUtils.findViewInChildren(2131362038, root_view);
                if ( check_boxcontainer != null ) {
                    id = 2131362170;
                    // description is read from the same id that other bindings here store as
                    // message.
                    AppCompatTextView description = (AppCompatTextView) ViewComposeUtils.findViewInChildren(2131362170, root_view);
                    if ( description != null ) {
                        id = R.id.image;
                        AppCompatImageView image = (AppCompatImageView) ViewComposeUtils.findViewInChildren(R.id.image, root_view);
                        if ( image != null ) {
                            id = 2131362481;
                            ConstraintLayout parent = (ConstraintLayout) ViewComposeUtils.findViewInChildren(2131362481, root_view);
                            if ( parent != null ) {
                                id = 2131362970;
                                // Required only as a presence check; nothing below uses
                                // scroll_view.
                                NestedScrollView scroll_view = (NestedScrollView) ViewComposeUtils.findViewInChildren(2131362970, root_view);
                                if ( scroll_view != null ) {
                                    id = R.id.title;
                                    AppCompatTextView title2 = (AppCompatTextView) ViewComposeUtils.findViewInChildren(R.id.title, root_view);
                                    if ( title2 != null ) {
                                        id = com.gardelia.korek.R.id.loader;
                                        Loader loader = (Loader) ViewComposeUtils.findViewInChildren(com.gardelia.korek.R.id.loader, root_view);
                                        if ( loader != null ) {
                                            // The root is cast to ConstraintLayout here, after all
                                            // lookups, and passed first. The other eight arguments
                                            // follow the constructor's parameter order.
                                            return new BtlOfferDialogBinding((ConstraintLayout) root_view, also_button, checkbox, check_boxcontainer, description, image, parent,
                                                    title2, loader);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId1 = root_view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}
