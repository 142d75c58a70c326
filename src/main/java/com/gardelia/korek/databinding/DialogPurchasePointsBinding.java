/*
 * Binds a purchase-points dialog whose LinearLayout root holds four buttons, message, title and
 * subtitle texts, an image and a RateEditRatingView. bind checks nine children in a fixed order,
 * each lookup nested inside the success of the one before it. It returns a binding only when all
 * nine are present; otherwise it throws a NullPointerException naming the first missing ID. Every
 * field is final and assigned once in the constructor, so a binding does not change after bind
 * returns it. inflate creates the layout with no parent and hands the root to bind.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.appsflyer.R;
import com.gardelia.korek.components.rating.RateEditRatingView;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class DialogPurchasePointsBinding implements ViewBinding {
    @NonNull
    public final AppCompatButton cancel;
    @NonNull
    public final AppCompatButton confirm;
    @NonNull
    public final LinearLayout rootView1;
    @NonNull
    public final AppCompatButton points;
    @NonNull
    public final TextView message;
    @NonNull
    public final AppCompatImageView image;
    @NonNull
    public final AppCompatTextView subtitle;
    @NonNull
    public final RateEditRatingView rating;
    @NonNull
    public final TextView title;
    /**
     * The only view resolved through the app's own R class rather than a numeric literal or the
     * imported R; bind checks it last.
     */
    @NonNull
    public final AppCompatButton additionalButton;

    /**
     * Three AppCompatButton parameters sit next to each other: cancelButton, confirmButton and
     * pointsButton map to cancel, confirm and points. Passing them in another order compiles but
     * wires the wrong buttons.
     */
    public DialogPurchasePointsBinding(LinearLayout rootView1, @NonNull AppCompatButton cancelButton, @NonNull AppCompatButton confirmButton, @NonNull AppCompatButton pointsButton, @NonNull TextView message, @NonNull AppCompatImageView image, @NonNull AppCompatTextView subtitle, @NonNull RateEditRatingView ratingView, @NonNull TextView title, @NonNull AppCompatButton additionalButton) {
        this.rootView1 = rootView1;
        this.cancel = cancelButton;
        this.confirm = confirmButton;
        this.points = pointsButton;
        this.message = message;
        this.image = image;
        this.subtitle = subtitle;
        this.rating = ratingView;
        this.title = title;
        this.additionalButton = additionalButton;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView1;
    }

    @NonNull
    public static DialogPurchasePointsBinding bind(@NonNull View rootView) {
        int id;
        // id is written before every lookup, so at the throw it names the view that failed. For
        // example, if the rating view is absent, id still holds the ID assigned just before that
        // lookup.
        missingId:
        {
            id = 2131361899;
            AppCompatButton cancelButton = (AppCompatButton) ViewComposeUtils.findViewInChildren(id, rootView);
            if (cancelButton != null) {
                id = 2131362031;
                AppCompatButton confirmButton = (AppCompatButton) ViewComposeUtils.findViewInChildren(id, rootView);
                if (confirmButton != null) {
                    id = 2131362091;
                    AppCompatButton pointsButton = (AppCompatButton) ViewComposeUtils.findViewInChildren(id, rootView);
                    if (pointsButton != null) {
                        id = 2131362170;
                        TextView message = (TextView) ViewComposeUtils.findViewInChildren(id, rootView);
                        if (message != null) {
                            id = R.id.image;
                            AppCompatImageView image = (AppCompatImageView) ViewComposeUtils.findViewInChildren(id, rootView);
                            if (image != null) {
                                id = 2131362704;
                                AppCompatTextView subtitle = (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, rootView);
                                if (subtitle != null) {
                                    id = 2131362750;
                                    RateEditRatingView ratingView = (RateEditRatingView) ViewComposeUtils.findViewInChildren(id, rootView);
                                    if (ratingView != null) {
                                        id = R.id.title;
                                        TextView title = (TextView) ViewComposeUtils.findViewInChildren(id, rootView);
                                        if (title != null) {
                                            id = com.gardelia.korek.R.id.additionalButton;
                                            AppCompatButton additionalButton = (AppCompatButton) ViewComposeUtils.findViewInChildren(id, rootView);
                                            // This last check leaves the labeled block with an
                                            // explicit break instead of an enclosing if. The
                                            // effect is the same: control reaches the throw with
                                            // id set to additionalButton's ID.
                                            if (additionalButton == null) {
                                                break missingId;
                                            }
                                            // The root is cast only after all nine lookups
                                            // succeed, so a wrongly typed root surfaces as
                                            // ClassCastException only when every child exists.
                                            return new DialogPurchasePointsBinding((LinearLayout) rootView, cancelButton, confirmButton, pointsButton, message, image, subtitle, ratingView, title, additionalButton);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Converts the failing numeric ID to its resource name so the exception message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogPurchasePointsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent; getRoot() must be added to a container or dialog by the
        // caller.
        View root = inflater.inflate(2131558521, null, false);
        return bind(root);
    }
}
