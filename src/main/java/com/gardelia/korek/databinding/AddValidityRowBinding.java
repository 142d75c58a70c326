/*
 * Wraps a view tree rooted at a CardView and exposes two text views, a KorekSmallButton and an
 * image view. inflate builds it from layout 2131558440 and passes it to bind, which checks six
 * child IDs in order and builds the binding only if each returns a view. The LinearLayout and the
 * nested CardView are required yet not kept. On a gap bind throws NullPointerException naming the
 * first missing ID.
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

public final class AddValidityRowBinding
implements ViewBinding {
    /**
     * Root handed to bind, distinct from the nested CardView found under 2131362383.
     */
    public final CardView rootCard;
    /**
     * View found under 2131361913, the first lookup.
     */
    public final TextView textView;
    public final KorekSmallButton korekSmallButton;
    public final AppCompatImageView appCompatImageView;
    /**
     * View found under 2131362587, the last lookup.
     */
    public final TextView textView2;

    public AddValidityRowBinding(CardView rootCard, TextView textView, KorekSmallButton korekSmallButton, AppCompatImageView appCompatImageView, TextView textView2) {
        this.rootCard = rootCard;
        this.textView = textView;
        this.korekSmallButton = korekSmallButton;
        this.appCompatImageView = appCompatImageView;
        this.textView2 = textView2;
    }

    /**
     * Lookup order is the 2131361913 text view, the button, the LinearLayout, R.id.image, the
     * nested CardView, then the 2131362587 text view. n is updated before each so it names the one
     * being sought.
     */
    @NonNull
    public static AddValidityRowBinding bind(@NonNull View rootView) {
        int n = 2131361913;
        TextView textView = (TextView)ViewComposeUtils.findViewInChildren(2131361913, rootView);
        if (textView != null) {
            n = 2131361928;
            KorekSmallButton korekSmallButton = (KorekSmallButton)ViewComposeUtils.findViewInChildren(2131361928, rootView);
            if (korekSmallButton != null) {
                n = 2131362043;
                LinearLayout linearLayout = (LinearLayout)ViewComposeUtils.findViewInChildren(2131362043, rootView);
                if (linearLayout != null) {
                    n = R.id.image;
                    AppCompatImageView appCompatImageView = (AppCompatImageView)ViewComposeUtils.findViewInChildren(R.id.image, rootView);
                    if (appCompatImageView != null) {
                        n = 2131362383;
                        CardView cardView = (CardView)ViewComposeUtils.findViewInChildren(2131362383, rootView);
                        if (cardView != null) {
                            n = 2131362587;
                            TextView textView2 = (TextView)ViewComposeUtils.findViewInChildren(2131362587, rootView);
                            if (textView2 != null) {
                                // The root cast to CardView happens only here, after all six
                                // lookups, so a wrong root type yields ClassCastException rather
                                // than the missing-view error.
                                return new AddValidityRowBinding((CardView)rootView, textView, korekSmallButton, appCompatImageView, textView2);
                            }
                        }
                    }
                }
            }
        }
        // Example: if the first three lookups succeed and R.id.image is absent, n equals
        // R.id.image and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(n)));
    }

    @NonNull
    public static AddValidityRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching.
        return AddValidityRowBinding.bind(inflater.inflate(2131558440, null, false));
    }

    @Override
    public final View getRoot() {
        return this.rootCard;
    }
}
