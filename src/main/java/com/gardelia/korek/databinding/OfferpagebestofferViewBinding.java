/*
 * Checks that an inflated best-offer card holds four required children, a KorekSmallButton, an
 * image and two text views, and wraps only the root CardView. bind throws a NullPointerException
 * naming the first id that is not found. When all are present, the binding exposes nothing but
 * getRoot.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.appsflyer.R;
import com.gardelia.korek.components.KorekSmallButton;

import app.context.ViewComposeUtils;

public final class OfferpagebestofferViewBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    public OfferpagebestofferViewBinding(@NonNull CardView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static OfferpagebestofferViewBinding bind(@NonNull View view) {
        int id;
        missingId: {
            id = 2131361885;
            // Each hit is cast to its expected class, so a view with a matching id but a different
            // type throws ClassCastException instead of the missing-view error.
            KorekSmallButton label = (KorekSmallButton) ViewComposeUtils.findViewInChildren(id, view);
            if (label == null) {
                break missingId;
            }

            id = R.id.image;
            AppCompatImageView image = (AppCompatImageView) ViewComposeUtils.findViewInChildren(id, view);
            if (image == null) {
                break missingId;
            }

            id = 2131362724;
            AppCompatTextView description = (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, view);
            if (description == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, view);
            if (title == null) {
                break missingId;
            }

            // Only the root is passed on; the child lookups decide just whether construction is
            // reached.
            return new OfferpagebestofferViewBinding((CardView) view);
        }
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @NonNull
    public static OfferpagebestofferViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates the card with no parent and attachToRoot false, then runs the same presence
        // checks through bind.
        View root = inflater.inflate(2131558728, null, false);
        return bind(root);
    }
}
