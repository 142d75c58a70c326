/*
 * Binds a LinearLayout-rooted layout with a message text and a logout button. inflate creates the
 * tree unattached and passes it to bind. bind walks the ids in order and returns a binding, or
 * throws naming the first missing view.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.appsflyer.R;

import app.context.ViewComposeUtils;

/**
 * Keeps only message and logout. header and title must still exist, or bind throws.
 */
public final class BottomsheetConfirmLogoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView message;

    /**
     * Filled from the view that bind looks up under the id it calls okay.
     */
    @NonNull
    public final AppCompatButton logout;

    public BottomsheetConfirmLogoutBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView message,
            @NonNull AppCompatButton logout
    ) {
        this.rootView = rootView;
        this.message = message;
        this.logout = logout;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomsheetConfirmLogoutBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(2131558473, null, false));
    }

    @NonNull
    public static BottomsheetConfirmLogoutBinding bind(@NonNull View root_view) {
        // The order is message, header, okay button, title. For example, a layout lacking only
        // title passes three checks and leaves id set to the title id, so the exception names
        // title.
        int id = 2131362170;
        TextView message = (TextView) ViewComposeUtils.findViewInChildren(2131362170, root_view);
        if ( message != null ) {
            id = 2131362337;
            TextView header = (TextView) ViewComposeUtils.findViewInChildren(2131362337, root_view);
            if ( header != null ) {
                id = 2131362492;
                AppCompatButton okay = (AppCompatButton) ViewComposeUtils.findViewInChildren(2131362492, root_view);
                if ( okay != null ) {
                    id = R.id.title;
                    TextView title = (TextView) ViewComposeUtils.findViewInChildren(R.id.title, root_view);
                    if ( title != null ) {
                        // The root cast happens only after every lookup has passed.
                        return new BottomsheetConfirmLogoutBinding((LinearLayout) root_view, message, okay);
                    }
                }
            }
        }
        String missingId1 = root_view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}
