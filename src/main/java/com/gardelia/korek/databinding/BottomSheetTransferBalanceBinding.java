/*
 * Binds the views of a layout holding a confirm text and an edit field under a LinearLayout root.
 * inflate creates the tree with no parent and passes its root to bind. bind checks the required
 * children one by one and either returns the binding or throws for the first missing id. header
 * and title are required by bind but are not kept.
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

public final class BottomSheetTransferBalanceBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView confirm;

    @NonNull
    public final AppCompatEditText input;

    public BottomSheetTransferBalanceBinding(
            @NonNull LinearLayout rootView,
            @NonNull AppCompatTextView confirm,
            @NonNull AppCompatEditText input
    ) {
        this.rootView = rootView;
        this.confirm = confirm;
        this.input = input;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetTransferBalanceBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent and false leaves the new root unattached, so the caller must add
        // getRoot() to its own container.
        return bind(inflater.inflate(2131558471, null, false));
    }

    @NonNull
    public static BottomSheetTransferBalanceBinding bind(@NonNull View root_view) {
        // Lookups run confirm, header, title, input. id moves ahead before each one, so the
        // exception names whichever lookup returned null first.
        int id = 2131361863;
        AppCompatTextView confirm = (AppCompatTextView) ViewComposeUtils.findViewInChildren(2131361863, root_view);
        if ( confirm != null ) {
            id = 2131362337;
            TextView header = (TextView) ViewComposeUtils.findViewInChildren(2131362337, root_view);
            if ( header != null ) {
                LinearLayout root = (LinearLayout) root_view;
                id = R.id.title;
                AppCompatTextView title = (AppCompatTextView) ViewComposeUtils.findViewInChildren(R.id.title, root_view);
                if ( title != null ) {
                    id = 2131363071;
                    AppCompatEditText input = (AppCompatEditText) ViewComposeUtils.findViewInChildren(2131363071, root_view);
                    if ( input != null ) {
                        return new BottomSheetTransferBalanceBinding(root, confirm, input);
                    }
                }
            }
        }
        // getResourceName turns the integer id into its resource name for the message. The failure
        // is raised as a NullPointerException carrying that name, so callers that handle a missing
        // view must catch that type.
        String missingId1 = root_view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}
