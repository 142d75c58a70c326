/*
 * Binds the drawer header layout by looking up six child views under a ConstraintLayout root and
 * storing them in public final fields. Both inflate methods build the view tree and pass its root
 * to bind, which is the one place that checks every child exists. A missing child stops binding
 * with a NullPointerException naming its resource, so a binding made by bind holds no null view.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.R;

import androidx.viewbinding.ViewBinding;

import io.getstream.avatarview.AvatarView;

import app.context.ViewComposeUtils;

public final class DrawerHeaderComponentBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final ImageView closeBtn;
    public final AppCompatImageView dropdownMenu;
    public final TextView nameText;
    public final TextView mobileNumberText;
    public final AvatarView avatar;
    public final LinearLayout profileInfo;

    /**
     * Parameter names differ from field names: backIcon fills closeBtn, numberText fills
     * mobileNumberText, profileImage fills avatar and profileLayout fills profileInfo.
     */
    public DrawerHeaderComponentBinding(
            ConstraintLayout rootView,
            ImageView backIcon,
            AppCompatImageView dropdownMenu,
            TextView nameText,
            TextView numberText,
            AvatarView profileImage,
            LinearLayout profileLayout
    ) {
        this.rootView = rootView;
        this.closeBtn = backIcon;
        this.dropdownMenu = dropdownMenu;
        this.nameText = nameText;
        this.mobileNumberText = numberText;
        this.avatar = profileImage;
        this.profileInfo = profileLayout;
    }

    @NonNull
    public static DrawerHeaderComponentBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when a lookup returns null it still holds the id
        // that failed. If the name text is missing, id holds the third value and the message names
        // that resource.
        int id = 2131362067;
        ImageView backIcon = (ImageView) ViewComposeUtils.findViewInChildren(id, (View)rootView);
        if (backIcon != null) {
            // Unlike its neighbours, this id comes from the imported Material library R class
            // rather than a literal.
            id = R.id.dropdown_menu;
            AppCompatImageView dropdownMenu = (AppCompatImageView) ViewComposeUtils.findViewInChildren(id, (View)rootView);
            if (dropdownMenu != null) {
                id = 2131362546;
                TextView nameText = (TextView) ViewComposeUtils.findViewInChildren(id, (View)rootView);
                if (nameText != null) {
                    id = 2131362587;
                    TextView numberText = (TextView) ViewComposeUtils.findViewInChildren(id, (View)rootView);
                    if (numberText != null) {
                        id = 2131362732;
                        AvatarView profileImage = (AvatarView) ViewComposeUtils.findViewInChildren(id, (View)rootView);
                        if (profileImage != null) {
                            id = 2131362733;
                            LinearLayout profileLayout = (LinearLayout) ViewComposeUtils.findViewInChildren(id, (View)rootView);
                            if (profileLayout != null) {
                                // The root is cast only after all six children are found, so a
                                // root that is not a ConstraintLayout throws ClassCastException
                                // here and not earlier.
                                return new DrawerHeaderComponentBinding(
                                        (ConstraintLayout)rootView,
                                        backIcon,
                                        dropdownMenu,
                                        nameText,
                                        numberText,
                                        profileImage,
                                        profileLayout
                                );
                            }
                        }
                    }
                }
            }
        }

        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }



    @NonNull
    public static DrawerHeaderComponentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout's own root rather than parent, which
        // is what bind needs. parent still supplies layout parameters, and the view is added to it
        // by hand only when attachToParent is true.
        View root = inflater.inflate(2131558530, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DrawerHeaderComponentBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is not attached and its XML layout parameters are not
        // applied; the caller adds getRoot() to a hierarchy.
        return bind(inflater.inflate(2131558530, null, false));
    }



    @Override
    public final View getRoot() {
        return (View)this.rootView;
    }
}
