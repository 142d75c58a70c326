/*
 * Holds typed references to the views of one layout with a confirm text, a second text and an edit
 * field under a LinearLayout root. inflate builds the view tree with no parent and hands its root
 * to bind. bind looks up each required child by id in a fixed order and returns a filled binding,
 * or throws naming the first id it could not find. Fields are final and set once by the
 * constructor, and getRoot returns the root so the caller can attach it.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.appsflyer.R;

import app.context.ViewComposeUtils;

public final class BottomSheetScratchCardBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView confirm;

    /**
     * Filled from the view that bind stores as secondary_text, not from a lookup named space.
     */
    @NonNull
    public final AppCompatTextView space;

    @NonNull
    public final AppCompatEditText input;

    public BottomSheetScratchCardBinding(
            @NonNull LinearLayout rootView,
            @NonNull AppCompatTextView confirm,
            @NonNull AppCompatTextView space,
            @NonNull AppCompatEditText input
    ) {
        this.rootView = rootView;
        this.confirm = confirm;
        this.space = space;
        this.input = input;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetScratchCardBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(2131558470, null, false));
    }

    @NonNull
    public static BottomSheetScratchCardBinding bind(@NonNull View root_view) {
        // id always holds the lookup being tried, so a failed check makes the throw below report
        // that one; for example, if confirm is found but header is null, id still holds the header
        // id.
        int id = 2131361863;
        AppCompatTextView confirm = (AppCompatTextView) ViewComposeUtils.findViewInChildren(2131361863, root_view);
        if ( confirm != null ) {
            id = 2131362337;
            TextView header = (TextView) ViewComposeUtils.findViewInChildren(2131362337, root_view);
            if ( header != null ) {
                // This cast runs before the later lookups, so a root that is not a LinearLayout
                // fails here with a ClassCastException rather than the missing-view error.
                LinearLayout root = (LinearLayout) root_view;
                id = 2131362908;
                AppCompatTextView secondary_text = (AppCompatTextView) ViewComposeUtils.findViewInChildren(2131362908, root_view);
                if ( secondary_text != null ) {
                    id = R.id.title;
                    AppCompatTextView title = (AppCompatTextView) ViewComposeUtils.findViewInChildren(R.id.title, root_view);
                    if ( title != null ) {
                        id = 2131363071;
                        AppCompatEditText input = (AppCompatEditText) ViewComposeUtils.findViewInChildren(2131363071, root_view);
                        if ( input != null ) {
                            return new BottomSheetScratchCardBinding(root, confirm, secondary_text, input);
                        }
                    }
                }
            }
        }
        String missingId1 = root_view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}
