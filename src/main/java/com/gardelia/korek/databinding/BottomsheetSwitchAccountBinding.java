/*
 * Binds a LinearLayout-rooted layout and keeps three row containers and one text for callers.
 * inflate builds the tree without a parent. bind walks seven ids in a fixed order, stops at the
 * first lookup that returns null and throws with that id's resource name. On success, the root is
 * cast and passed with the four found children to the constructor.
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

/**
 * tvDeleteAccount holds the view found as the display-number text, not the message view. message, header and
 * title must exist but are not kept.
 */
public final class BottomsheetSwitchAccountBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Holds linear_account, the first view bind checks.
     */
    @NonNull
    public final LinearLayout accountRow;

    /**
     * Filled from the view bind calls linear_add, found at R.id.add.
     */
    @NonNull
    public final LinearLayout add;

    /**
     * Holds the view that bind calls linear_switch; the field name and the lookup name differ.
     */
    @NonNull
    public final LinearLayout create;

    @NonNull
    public final TextView tvDeleteAccount;

    public BottomsheetSwitchAccountBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout accountRow,
            @NonNull LinearLayout add,
            @NonNull LinearLayout create,
            @NonNull TextView tvDeleteAccount
    ) {
        this.rootView = rootView;
        this.accountRow = accountRow;
        this.add = add;
        this.create = create;
        this.tvDeleteAccount = tvDeleteAccount;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomsheetSwitchAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(2131558477, null, false));
    }

    @NonNull
    public static BottomsheetSwitchAccountBinding bind(@NonNull View root_view) {
        // The order is the account, add and switch rows, then message, header and title, then the
        // display-number text. If only the last one is absent, six checks pass and id ends on its
        // id, which the message then names.
        int id = 2131361846;
        LinearLayout linear_account = (LinearLayout) ViewComposeUtils.findViewInChildren(2131361846, root_view);
        if ( linear_account != null ) {
            id = R.id.add;
            LinearLayout linear_add = (LinearLayout) ViewComposeUtils.findViewInChildren(R.id.add, root_view);
            if ( linear_add != null ) {
                id = 2131362130;
                LinearLayout linear_switch = (LinearLayout) ViewComposeUtils.findViewInChildren(2131362130, root_view);
                if ( linear_switch != null ) {
                    id = 2131362170;
                    TextView message = (TextView) ViewComposeUtils.findViewInChildren(2131362170, root_view);
                    if ( message != null ) {
                        id = 2131362337;
                        TextView header = (TextView) ViewComposeUtils.findViewInChildren(2131362337, root_view);
                        if ( header != null ) {
                            id = R.id.title;
                            TextView title = (TextView) ViewComposeUtils.findViewInChildren(R.id.title, root_view);
                            if ( title != null ) {
                                id = 2131363091;
                                TextView txt_display_number = (TextView) ViewComposeUtils.findViewInChildren(2131363091, root_view);
                                if ( txt_display_number != null ) {
                                    // The arguments must follow the constructor's order: root,
                                    // then account, add, switch and the number text.
                                    return new BottomsheetSwitchAccountBinding((LinearLayout) root_view, linear_account, linear_add, linear_switch, txt_display_number);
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
