/*
 * Wraps a LinearLayout-rooted layout whose only kept reference is the root. bind still requires a
 * header child and a title child, and throws naming the missing one if either lookup returns null.
 * inflate creates the tree unattached and feeds it to bind.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.appsflyer.R;

import app.context.ViewComposeUtils;

public final class BottomsheetQuickAccessBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public BottomsheetQuickAccessBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomsheetQuickAccessBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(2131558476, null, false));
    }

    @NonNull
    public static BottomsheetQuickAccessBinding bind(@NonNull View root_view) {
        // header is checked before title, so a layout missing both reports header.
        int id = 2131362337;
        TextView header = (TextView) ViewComposeUtils.findViewInChildren(2131362337, root_view);
        if ( header != null ) {
            id = R.id.title;
            TextView title = (TextView) ViewComposeUtils.findViewInChildren(R.id.title, root_view);
            if ( title != null ) {
                // The root cast runs only after both checks pass.
                return new BottomsheetQuickAccessBinding((LinearLayout) root_view);
            }
        }
        String missingId1 = root_view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}
