/*
 * Binds a draw winners announcement block rooted at a ConstraintLayout, exposing the winner's
 * name, prize and time and a "view all" text. bind checks eight children in a fixed order. Four of
 * them, a card, a star icon, a title and a prize card, are checked but not stored. If any lookup
 * returns null, bind throws with that view's resource name, so a returned binding holds all four
 * kept views. inflate creates the layout with no parent before binding it.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class DrawWinnersAnnoucementViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AppCompatTextView winnerName;
    @NonNull
    public final AppCompatTextView winnerPrize;
    @NonNull
    public final AppCompatTextView winnerTime;
    @NonNull
    public final AppCompatTextView previousViewAll;

    /**
     * Each parameter is stored in the field of the same name; all four are AppCompatTextViews, so
     * argument order is checked only by position, not by type.
     */
    public DrawWinnersAnnoucementViewBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView winnerName, @NonNull AppCompatTextView winnerPrize, @NonNull AppCompatTextView winnerTime, @NonNull AppCompatTextView previousViewAll) {
        this.rootView = rootView;
        this.winnerName = winnerName;
        this.winnerPrize = winnerPrize;
        this.winnerTime = winnerTime;
        this.previousViewAll = previousViewAll;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static DrawWinnersAnnoucementViewBinding bind(@NonNull View rootView) {
        int id;
        // id is set just before each of the eight lookups, so when control falls out of this
        // labeled block id holds the ID that came back null.
        missingId:
        {
            id = 2131362112;
            // The card, star icon, title and prize card lookups only confirm presence; their
            // references are discarded.
            ConstraintLayout cardView = (ConstraintLayout) ViewComposeUtils.findViewInChildren(id, rootView);
            if (cardView != null) {
                id = 2131362721;
                AppCompatImageView starIcon = (AppCompatImageView) ViewComposeUtils.findViewInChildren(id, rootView);
                if (starIcon != null) {
                    id = 2131362722;
                    AppCompatTextView title = (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, rootView);
                    if (title != null) {
                        id = 2131362723;
                        AppCompatTextView winnerName = (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, rootView);
                        if (winnerName != null) {
                            id = 2131362729;
                            ConstraintLayout winnerPrizeCard = (ConstraintLayout) ViewComposeUtils.findViewInChildren(id, rootView);
                            if (winnerPrizeCard != null) {
                                id = 2131362730;
                                AppCompatTextView winnerPrize = (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, rootView);
                                if (winnerPrize != null) {
                                    id = 2131362731;
                                    AppCompatTextView winnerTime = (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, rootView);
                                    if (winnerTime != null) {
                                        // The only ID here resolved through the app's own R class
                                        // instead of a numeric literal.
                                        id = com.gardelia.korek.R.id.previousViewAll;
                                        AppCompatTextView previousViewAll = (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, rootView);
                                        if (previousViewAll != null) {
                                            // The arguments skip the four presence-only views and
                                            // follow the constructor's order: name, prize, time,
                                            // view all.
                                            return new DrawWinnersAnnoucementViewBinding((ConstraintLayout) rootView, winnerName, winnerPrize, winnerTime, previousViewAll);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if the star icon is missing, id still holds its ID, and its resource name
        // appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DrawWinnersAnnoucementViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the ConstraintLayout root is not attached and has no container layout
        // parameters yet.
        View root = inflater.inflate(2131558528, null, false);
        return bind(root);
    }
}
