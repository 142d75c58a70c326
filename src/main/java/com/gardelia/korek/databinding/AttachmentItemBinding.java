/*
 * Holds typed references to the views of one inflated layout, so callers can reach them without
 * repeated lookups. inflate creates the view tree with no parent and hands it to bind. bind looks
 * up each required child by resource ID in a fixed order and builds the binding only if every
 * lookup returns a view. Otherwise it throws an exception naming the first missing ID. The
 * resulting object keeps the root and four child views, and getRoot meets the ViewBinding
 * contract.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import app.context.ViewComposeUtils;

public final class AttachmentItemBinding implements ViewBinding {

    /**
     * The root view.
     */
    public final ConstraintLayout root;
    public final AppCompatImageView attachment;
    public final AppCompatImageView closeBtn;
    public final AppCompatTextView fileName;
    public final AppCompatTextView fileSize;

    /**
     * Parameters map by position: the first image becomes attachment, the second closeBtn, the
     * first text fileName and the second fileSize.
     */
    public AttachmentItemBinding(ConstraintLayout root, AppCompatImageView firstImage, AppCompatImageView secondImage, AppCompatTextView firstText, AppCompatTextView secondText) {
        this.root = root;
        this.attachment = firstImage;
        this.closeBtn = secondImage;
        this.fileName = firstText;
        this.fileSize = secondText;
    }

    @NonNull
    public static AttachmentItemBinding bind(@NonNull View rootView) {
        // id is set to each ID just before that ID is looked up, so when a check fails the error
        // message below names exactly that view.
        int id = 2131361947;
        AppCompatImageView firstImage = (AppCompatImageView) ViewComposeUtils.findChildViewById(2131361947, rootView);
        if (firstImage != null) {
            id = 2131362034;
            // This card view only has to be present; the binding does not keep it.
            if ((MaterialCardView) ViewComposeUtils.findChildViewById(2131362034, rootView) != null) {
                id = 2131362068;
                AppCompatImageView secondImage = (AppCompatImageView) ViewComposeUtils.findChildViewById(2131362068, rootView);
                if (secondImage != null) {
                    id = 2131362387;
                    AppCompatTextView firstText = (AppCompatTextView) ViewComposeUtils.findChildViewById(2131362387, rootView);
                    if (firstText != null) {
                        id = 2131362388;
                        AppCompatTextView secondText = (AppCompatTextView) ViewComposeUtils.findChildViewById(2131362388, rootView);
                        if (secondText != null) {
                            return new AttachmentItemBinding((ConstraintLayout) rootView, firstImage, secondImage, firstText, secondText);
                        }
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static AttachmentItemBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(2131558447, null, false));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
