/*
 * Binds a draw entry card rooted at a CardView, exposing an entry number, an image, a title and a
 * subtitle. bind first checks for an inner card view, then the four kept views, in that order. It
 * throws a NullPointerException naming the first missing ID. Only after all five lookups succeed
 * does it cast the root and build the binding. inflate builds the layout with no parent and hands
 * it to bind.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.appsflyer.R;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class DrawEntryViewBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;
    @NonNull
    public final TextView entryNumber;
    @NonNull
    public final AppCompatImageView image;
    @NonNull
    public final AppCompatTextView subtitle;
    @NonNull
    public final AppCompatTextView title;

    /**
     * Parameters are stored one to one in the fields of the same names.
     */
    public DrawEntryViewBinding(@NonNull CardView rootView, @NonNull TextView entryNumber, @NonNull AppCompatImageView image, @NonNull AppCompatTextView subtitle, @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.entryNumber = entryNumber;
        this.image = image;
        this.subtitle = subtitle;
        this.title = title;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static DrawEntryViewBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each lookup, so the throw below names the view that was not found.
        missingId:
        {
            id = 2131362146;
            // This inner card is required by bind but is not stored in the binding.
            CardView cardView = (CardView) ViewComposeUtils.findViewInChildren(id, rootView);
            if (cardView != null) {
                id = 2131362180;
                TextView entryNumber = (TextView) ViewComposeUtils.findViewInChildren(id, rootView);
                if (entryNumber != null) {
                    id = R.id.image;
                    AppCompatImageView image = (AppCompatImageView) ViewComposeUtils.findViewInChildren(id, rootView);
                    if (image != null) {
                        id = 2131362724;
                        AppCompatTextView subtitle = (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, rootView);
                        if (subtitle != null) {
                            id = R.id.title;
                            AppCompatTextView title = (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, rootView);
                            if (title != null) {
                                // The root must itself be a CardView; otherwise the cast throws
                                // ClassCastException after every lookup has succeeded.
                                return new DrawEntryViewBinding((CardView) rootView, entryNumber, image, subtitle, title);
                            }
                        }
                    }
                }
            }
        }
        // Turns the failing ID into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DrawEntryViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated detached; the caller must add getRoot() to a parent.
        View root = inflater.inflate(2131558527, null, false);
        return bind(root);
    }
}
