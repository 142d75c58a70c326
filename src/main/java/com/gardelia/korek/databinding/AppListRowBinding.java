/*
 * Wraps a view tree rooted at a CardView and exposes a KorekSmallButton, two image views and a
 * text view. inflate builds it from layout 2131558446 and hands it to bind, which checks seven
 * child IDs in order and builds the binding only when each returns a view. The two LinearLayouts
 * and the nested CardView are required but not kept. The first missing ID is named in a
 * NullPointerException.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.appsflyer.R;
import com.gardelia.korek.components.KorekSmallButton;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class AppListRowBinding
implements ViewBinding {
    /**
     * Root passed to bind, separate from the nested CardView found under 2131362383.
     */
    public final CardView rootCard;
    public final KorekSmallButton korekSmallButton;
    /**
     * View found under R.id.image.
     */
    public final AppCompatImageView appCompatImageView;
    public final TextView textView;
    /**
     * View found under 2131362874, the last lookup.
     */
    public final AppCompatImageView appCompatImageView2;

    public AppListRowBinding(CardView rootCard, KorekSmallButton korekSmallButton, AppCompatImageView appCompatImageView, TextView textView, AppCompatImageView appCompatImageView2) {
        this.rootCard = rootCard;
        this.korekSmallButton = korekSmallButton;
        this.appCompatImageView = appCompatImageView;
        this.textView = textView;
        this.appCompatImageView2 = appCompatImageView2;
    }

    /**
     * n is set before each of the seven lookups so that it names the view being sought when one
     * returns null.
     */
    @NonNull
    public static AppListRowBinding bind(@NonNull View rootView) {
        int n = 2131362021;
        LinearLayout linearLayout = (LinearLayout)ViewComposeUtils.findViewInChildren(2131362021, rootView);
        if (linearLayout != null) {
            n = 2131362043;
            LinearLayout linearLayout2 = (LinearLayout)ViewComposeUtils.findViewInChildren(2131362043, rootView);
            if (linearLayout2 != null) {
                n = 2131362201;
                // This is the first view kept; the two LinearLayouts before it are only checked.
                KorekSmallButton korekSmallButton = (KorekSmallButton)ViewComposeUtils.findViewInChildren(2131362201, rootView);
                if (korekSmallButton != null) {
                    n = R.id.image;
                    AppCompatImageView appCompatImageView = (AppCompatImageView)ViewComposeUtils.findViewInChildren(R.id.image, rootView);
                    if (appCompatImageView != null) {
                        n = 2131362383;
                        // Required but dropped; the binding holds no reference to this nested
                        // card.
                        CardView cardView = (CardView)ViewComposeUtils.findViewInChildren(2131362383, rootView);
                        if (cardView != null) {
                            n = 2131362587;
                            TextView textView = (TextView)ViewComposeUtils.findViewInChildren(2131362587, rootView);
                            if (textView != null) {
                                n = 2131362874;
                                AppCompatImageView appCompatImageView2 = (AppCompatImageView)ViewComposeUtils.findViewInChildren(2131362874, rootView);
                                if (appCompatImageView2 != null) {
                                    // The root cast to CardView happens only here, so a root of
                                    // another type throws ClassCastException after all seven
                                    // lookups pass.
                                    return new AppListRowBinding((CardView)rootView, korekSmallButton, appCompatImageView, textView, appCompatImageView2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if the first six lookups succeed and the last image view is absent, n is
        // 2131362874 and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(n)));
    }

    @NonNull
    public static AppListRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and no attach; the caller places the returned root.
        return AppListRowBinding.bind(inflater.inflate(2131558446, null, false));
    }

    @Override
    public final View getRoot() {
        return this.rootCard;
    }
}
