/*
 * Binds a ConstraintLayout-rooted list item with a logo image and two texts. bind checks six child
 * ids in order: arrow, logo, card container, caption, description and label. It throws naming the
 * first one missing, and arrow, the card and caption must exist but are not stored. Unlike the
 * other bindings here, the constructor takes the root as its last argument.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class ConnectedDevicesItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView connectedDeviceLogo;

    @NonNull
    public final AppCompatTextView descriptionTextView;

    @NonNull
    public final AppCompatTextView labelTextView;

    /**
     * The root comes last here, so callers building this directly must pass the three children
     * first.
     */
    public ConnectedDevicesItemBinding(
            @NonNull AppCompatImageView connectedDeviceLogo,
            @NonNull AppCompatTextView descriptionTextView,
            @NonNull AppCompatTextView labelTextView,
            @NonNull ConstraintLayout rootView
    ) {
        this.rootView = rootView;
        this.connectedDeviceLogo = connectedDeviceLogo;
        this.descriptionTextView = descriptionTextView;
        this.labelTextView = labelTextView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ConnectedDevicesItemBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(2131558489, null, false));
    }

    @NonNull
    public static ConnectedDevicesItemBinding bind(@NonNull View root_view) {
        // id is reassigned before every lookup; for example, a missing card container is reported
        // after arrow and logo were found.
        int id = 2131361938;
        AppCompatImageView arrow = (AppCompatImageView) ViewComposeUtils.findViewInChildren(2131361938, root_view);
        if ( arrow != null ) {
            id = 2131362364;
            AppCompatImageView connected_device_logo = (AppCompatImageView) ViewComposeUtils.findViewInChildren(2131362364, root_view);
            if ( connected_device_logo != null ) {
                id = 2131362383;
                CardView decor_container = (CardView) ViewComposeUtils.findViewInChildren(2131362383, root_view);
                if ( decor_container != null ) {
                    id = 2131363002;
                    // caption is only checked for presence; the kept texts are the two lookups
                    // that follow.
                    AppCompatTextView caption = (AppCompatTextView) ViewComposeUtils.findViewInChildren(2131363002, root_view);
                    if ( caption != null ) {
                        id = 2131363008;
                        AppCompatTextView description = (AppCompatTextView) ViewComposeUtils.findViewInChildren(2131363008, root_view);
                        if ( description != null ) {
                            id = 2131363009;
                            AppCompatTextView label = (AppCompatTextView) ViewComposeUtils.findViewInChildren(2131363009, root_view);
                            if ( label != null ) {
                                // The cast root goes last to match the constructor, and
                                // description and label become descriptionTextView and
                                // labelTextView.
                                return new ConnectedDevicesItemBinding(connected_device_logo, description, label, (ConstraintLayout) root_view);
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
