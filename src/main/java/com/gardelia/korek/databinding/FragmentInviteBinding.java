/*
 * Binds the invite screen layout. inflate builds the tree with no parent, and bind runs eight
 * lookups in order, stopping at the first null and naming that id in a NullPointerException. Of
 * the eight children, only the invitation code view, the loader and the share view are kept,
 * beside the ConstraintLayout root. The other five must exist with the right types, or the bind
 * fails.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.appsflyer.R;
import com.gardelia.korek.components.Loader;
import com.gardelia.korek.components.fields.MyInvitationCodeView;
import com.gardelia.korek.components.fields.ShareSocialMediaView;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class FragmentInviteBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final MyInvitationCodeView invitationCode;

    public final Loader loader;

    public final ShareSocialMediaView shareView;

    /**
     * Takes the three kept children and the root as given; bind supplies them only after every
     * lookup succeeded.
     */
    public FragmentInviteBinding(ConstraintLayout rootView,
            MyInvitationCodeView invitationCode,
            Loader loader,
            ShareSocialMediaView shareView
    ) {
        this.rootView = rootView;
        this.invitationCode = invitationCode;
        this.loader = loader;
        this.shareView = shareView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentInviteBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(2131558578, null, false));
    }

    @NonNull
    public static FragmentInviteBinding bind(@NonNull View rootView) {
        // A missing required view breaks out with its id, which is reported below.
        int id;
        missingId: {
            id = 2131362146;
            // Looked up as a CardView under the local name animation. It is required for the bind
            // to succeed but is not passed to the constructor.
            CardView animation = (CardView) ViewComposeUtils.findChildViewById(id, rootView);
            if (animation == null) {
                break missingId;
            }

            id = 2131362170;
            AppCompatTextView description = (AppCompatTextView) ViewComposeUtils.findChildViewById(id, rootView);
            if (description == null) {
                break missingId;
            }

            // Both R.id.image here and R.id.title below come from the imported com.appsflyer R
            // class. The views found must be AppCompatImageView and AppCompatTextView, or the
            // casts throw ClassCastException.
            id = R.id.image;
            AppCompatImageView image = (AppCompatImageView) ViewComposeUtils.findChildViewById(id, rootView);
            if (image == null) {
                break missingId;
            }

            id = 2131362411;
            MyInvitationCodeView invitationCode = (MyInvitationCodeView) ViewComposeUtils.findChildViewById(id, rootView);
            if (invitationCode == null) {
                break missingId;
            }

            id = 2131362481;
            Loader loader = (Loader) ViewComposeUtils.findChildViewById(id, rootView);
            if (loader == null) {
                break missingId;
            }

            id = 2131362874;
            ShareSocialMediaView shareView = (ShareSocialMediaView) ViewComposeUtils.findChildViewById(id, rootView);
            if (shareView == null) {
                break missingId;
            }

            id = 2131362969;
            ConstraintLayout content = (ConstraintLayout) ViewComposeUtils.findChildViewById(id, rootView);
            if (content == null) {
                break missingId;
            }

            // The last required lookup. A layout lacking it fails only after all seven earlier
            // checks passed, and the message names this id.
            id = R.id.title;
            AppCompatTextView title = (AppCompatTextView) ViewComposeUtils.findChildViewById(id, rootView);
            if (title == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only here, so a wrong root type is reported
            // after all eight children were found.
            return new FragmentInviteBinding((ConstraintLayout) rootView, invitationCode, loader, shareView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
