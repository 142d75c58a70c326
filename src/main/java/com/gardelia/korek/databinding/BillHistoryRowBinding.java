/*
 * Binds a CardView row layout to four TextViews while requiring eight children in total to be
 * present. bind walks the eight IDs in a fixed nested order. Four lookups only confirm that two
 * LinearLayouts, an image and an inner CardView are present; the other four produce the stored
 * text views. Any missing child stops the chain, and the exception names it. inflate builds the
 * row with no parent.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.appsflyer.R;

import app.context.ViewComposeUtils;

public final class BillHistoryRowBinding implements ViewBinding {

    /**
     * The root view.
     */
    public final CardView root;
    public final TextView firstTextView;
    public final TextView secondTextView;
    public final TextView thirdTextView;
    public final TextView titleText;

    /**
     * The text found first becomes firstTextView, the one after the first LinearLayout check
     * becomes secondTextView, and the seventh lookup becomes thirdTextView.
     */
    public BillHistoryRowBinding(CardView root, TextView firstTextView, TextView secondTextView, TextView thirdTextView, TextView titleText) {
        this.root = root;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.titleText = titleText;
    }

    @NonNull
    public static BillHistoryRowBinding bind(@NonNull View rootView) {
        int id = 2131361913;
        TextView firstTextView = (TextView) ViewComposeUtils.findChildViewById(2131361913, rootView);
        if (firstTextView != null) {
            id = 2131362043;
            // Presence-only check: the LinearLayout must exist, but the binding does not keep it.
            if ((LinearLayout) ViewComposeUtils.findChildViewById(2131362043, rootView) != null) {
                id = 2131362155;
                TextView secondTextView = (TextView) ViewComposeUtils.findChildViewById(2131362155, rootView);
                if (secondTextView != null) {
                    id = 2131362245;
                    if ((LinearLayout) ViewComposeUtils.findChildViewById(2131362245, rootView) != null) {
                        id = R.id.image;
                        // This image and the CardView checked next are also presence-only checks.
                        if ((AppCompatImageView) ViewComposeUtils.findChildViewById(R.id.image, rootView) != null) {
                            id = 2131362383;
                            if ((CardView) ViewComposeUtils.findChildViewById(2131362383, rootView) != null) {
                                id = 2131362948;
                                TextView thirdTextView = (TextView) ViewComposeUtils.findChildViewById(2131362948, rootView);
                                if (thirdTextView != null) {
                                    id = R.id.title;
                                    TextView titleText = (TextView) ViewComposeUtils.findChildViewById(R.id.title, rootView);
                                    if (titleText != null) {
                                        // Reached only when all eight lookups succeed.
                                        return new BillHistoryRowBinding((CardView) rootView, firstTextView, secondTextView, thirdTextView, titleText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if the first six lookups succeed but the seventh returns null, id is
        // 2131362948 and that resource's name appears in the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static BillHistoryRowBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(2131558457, null, false));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
