/*
 * Binds a CardView row layout to three TextViews and two ImageViews while requiring eleven
 * children in total. bind checks the eleven IDs one after another, each nested inside the success
 * of the previous one. It stops at the first missing ID and names it in a NullPointerException.
 * Six of the lookups only confirm that a view exists and are not stored. inflate builds the row
 * with no parent and passes it to bind.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.appsflyer.R;

import app.context.ViewComposeUtils;

public final class BillRowBinding implements ViewBinding {

    /**
     * The root view.
     */
    public final CardView root;
    public final TextView firstTextView;
    public final TextView secondTextView;
    public final ImageView download;
    public final TextView thirdTextView;
    public final ImageView view;

    /**
     * The ImageView parameter named view is stored in a field also called view. That field is
     * separate from the View returned by getRoot.
     */
    public BillRowBinding(CardView root, TextView firstTextView, TextView secondTextView, ImageView download, TextView thirdTextView, ImageView view) {
        this.root = root;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.download = download;
        this.thirdTextView = thirdTextView;
        this.view = view;
    }

    @NonNull
    public static BillRowBinding bind(@NonNull View rootView) {
        // The first, fifth and tenth lookups give the stored text views; the sixth and eleventh
        // give the stored images.
        int id = 2131361913;
        TextView firstTextView = (TextView) ViewComposeUtils.findChildViewById(2131361913, rootView);
        if (firstTextView != null) {
            id = 2131361932;
            // Presence-only checks start here. This one, the two LinearLayout checks, the TextView
            // check, the second image check and the CardView check must all succeed but are not
            // kept.
            if ((AppCompatImageView) ViewComposeUtils.findChildViewById(2131361932, rootView) != null) {
                id = 2131362043;
                if ((LinearLayout) ViewComposeUtils.findChildViewById(2131362043, rootView) != null) {
                    id = 2131362150;
                    if ((TextView) ViewComposeUtils.findChildViewById(2131362150, rootView) != null) {
                        id = 2131362155;
                        TextView secondTextView = (TextView) ViewComposeUtils.findChildViewById(2131362155, rootView);
                        if (secondTextView != null) {
                            id = 2131362201;
                            ImageView download = (ImageView) ViewComposeUtils.findChildViewById(2131362201, rootView);
                            if (download != null) {
                                id = 2131362245;
                                if ((LinearLayout) ViewComposeUtils.findChildViewById(2131362245, rootView) != null) {
                                    id = R.id.image;
                                    if ((AppCompatImageView) ViewComposeUtils.findChildViewById(R.id.image, rootView) != null) {
                                        id = 2131362383;
                                        if ((CardView) ViewComposeUtils.findChildViewById(2131362383, rootView) != null) {
                                            id = 2131362948;
                                            TextView thirdTextView = (TextView) ViewComposeUtils.findChildViewById(2131362948, rootView);
                                            if (thirdTextView != null) {
                                                id = 2131363135;
                                                ImageView view = (ImageView) ViewComposeUtils.findChildViewById(2131363135, rootView);
                                                if (view != null) {
                                                    // Reached only after all eleven lookups succeed, so
                                                    // every field of the returned binding is non-null.
                                                    return new BillRowBinding((CardView) rootView, firstTextView, secondTextView, download, thirdTextView, view);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For instance, a row missing the view under 2131363135 passes the first ten checks and
        // reports that ID's resource name here.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static BillRowBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(2131558458, null, false));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
