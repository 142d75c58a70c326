/*
 * Binds a LinearLayoutCompat-rooted layout with an actions container and two texts, and exposes
 * each of the three under two field names. bind looks up actions, the message text, header and
 * title in that order, and throws for the first one missing; header is required but not stored.
 * The constructor sets both name sets from the same three arguments, so each pair of fields refers
 * to the same view.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.appsflyer.R;

import app.context.ViewComposeUtils;

public final class BottomsheetPaymentMethodBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    /**
     * Refers to the same LinearLayoutCompat as actions, since both are set from one constructor
     * argument.
     */
    @NonNull
    public final LinearLayoutCompat parent;

    @NonNull
    public final TextView text2;

    @NonNull
    public final TextView title2;

    /** The names the sheet reads: its title, its subtitle and the buttons' container. */
    @NonNull
    public final TextView heading;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final LinearLayoutCompat actions;

    public BottomsheetPaymentMethodBinding(
            @NonNull LinearLayoutCompat rootView,
            @NonNull LinearLayoutCompat parent,
            @NonNull TextView text2,
            @NonNull TextView title2
    ) {
        // The aliases are set from the parameters, not from each other, so their order relative to
        // the lines below does not matter. heading, subtitle and actions equal title2, text2 and
        // parent.
        this.heading = title2;
        this.subtitle = text2;
        this.actions = parent;
        this.rootView = rootView;
        this.parent = parent;
        this.text2 = text2;
        this.title2 = title2;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomsheetPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(2131558474, null, false));
    }

    @NonNull
    public static BottomsheetPaymentMethodBinding bind(@NonNull View root_view) {
        // The first lookup uses the actions id and stores the result as parent. text2 comes from
        // the id that other bindings here store as message.
        int id = R.id.actions;
        LinearLayoutCompat parent = (LinearLayoutCompat) ViewComposeUtils.findViewInChildren(R.id.actions, root_view);
        if ( parent != null ) {
            id = 2131362170;
            TextView text2 = (TextView) ViewComposeUtils.findViewInChildren(2131362170, root_view);
            if ( text2 != null ) {
                id = 2131362337;
                TextView header = (TextView) ViewComposeUtils.findViewInChildren(2131362337, root_view);
                if ( header != null ) {
                    id = R.id.title;
                    TextView title2 = (TextView) ViewComposeUtils.findViewInChildren(R.id.title, root_view);
                    if ( title2 != null ) {
                        return new BottomsheetPaymentMethodBinding((LinearLayoutCompat) root_view, parent, text2, title2);
                    }
                }
            }
        }
        String missingId1 = root_view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}
