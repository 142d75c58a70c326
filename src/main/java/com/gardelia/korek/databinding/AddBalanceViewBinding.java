/*
 * Wraps a view tree rooted at a CardView and exposes two LinearLayouts from it, lnScan and
 * lnScratch. inflate builds the tree from layout 2131558438 and hands it to bind, which checks six
 * child IDs in order. Only the two LinearLayouts are kept; the ConstraintLayout and the three text
 * views are required but then dropped. A gap raises a NullPointerException naming the first
 * missing ID.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class AddBalanceViewBinding
implements ViewBinding {
    /**
     * Root passed to bind; getRoot returns it.
     */
    public final CardView rootCard;
    public final LinearLayout lnScan;
    public final LinearLayout lnScratch;

    public AddBalanceViewBinding(CardView rootCard, LinearLayout lnScan, LinearLayout lnScratch) {
        this.rootCard = rootCard;
        this.lnScan = lnScan;
        this.lnScratch = lnScratch;
    }

    @NonNull
    public static AddBalanceViewBinding bind(@NonNull View rootView) {
        // Unlike the lookups, this cast runs first, so a root that is not a CardView throws
        // ClassCastException before any child is sought.
        CardView cardView = (CardView)rootView;
        // n is reassigned before each lookup so it names the view being sought when a lookup
        // returns null.
        int n = 2131362461;
        ConstraintLayout constraintLayout = (ConstraintLayout)ViewComposeUtils.findViewInChildren(2131362461, rootView);
        if (constraintLayout != null) {
            n = 2131362479;
            LinearLayout lnScan = (LinearLayout)ViewComposeUtils.findViewInChildren(2131362479, rootView);
            if (lnScan != null) {
                n = 2131362480;
                LinearLayout lnScratch = (LinearLayout)ViewComposeUtils.findViewInChildren(2131362480, rootView);
                if (lnScratch != null) {
                    n = 2131362823;
                    TextView textView = (TextView)ViewComposeUtils.findViewInChildren(2131362823, rootView);
                    if (textView != null) {
                        n = 2131362825;
                        TextView textView2 = (TextView)ViewComposeUtils.findViewInChildren(2131362825, rootView);
                        if (textView2 != null) {
                            n = 2131363037;
                            AppCompatTextView appCompatTextView = (AppCompatTextView)ViewComposeUtils.findViewInChildren(2131363037, rootView);
                            if (appCompatTextView != null) {
                                // Reached only when all six lookups return views.
                                return new AddBalanceViewBinding(cardView, lnScan, lnScratch);
                            }
                        }
                    }
                }
            }
        }
        // Example: with lnScan found and lnScratch missing, n is 2131362480 and the message names
        // that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(n)));
    }

    @NonNull
    public static AddBalanceViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so the returned root is detached.
        return AddBalanceViewBinding.bind(inflater.inflate(2131558438, null, false));
    }

    @Override
    public final View getRoot() {
        return this.rootCard;
    }
}
