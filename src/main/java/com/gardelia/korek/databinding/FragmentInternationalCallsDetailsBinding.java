/*
 * Binds the international call details layout to typed references for the root and five children.
 * inflate builds the tree with no parent and hands it to bind. bind checks six children in order
 * and keeps all but the CardView. Lookup ids come partly from numeric literals and partly from the
 * imported R class, and every id must resolve to a view of the cast type, or bind throws.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.appsflyer.R;
import com.caverock.androidsvg.SVGImageView;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class FragmentInternationalCallsDetailsBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AppCompatTextView name;

    /**
     * Holds an SVGImageView from the androidsvg library, so code that fills it works with that
     * class, not a plain ImageView.
     */
    public final SVGImageView image;

    public final LinearLayoutCompat info;

    public final LinearLayoutCompat list;

    public final AppCompatTextView value;

    /**
     * Assigns the fields straight from the arguments; the non-null guarantee comes only from bind.
     */
    public FragmentInternationalCallsDetailsBinding(ConstraintLayout rootView,
            AppCompatTextView name,
            SVGImageView image,
            LinearLayoutCompat info, LinearLayoutCompat list,
            AppCompatTextView value) {
        this.rootView = rootView;
        this.name = name;
        this.image = image;
        this.info = info;
        this.list = list;
        this.value = value;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentInternationalCallsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(2131558577, null, false));
    }

    @NonNull
    public static FragmentInternationalCallsDetailsBinding bind(@NonNull View rootView) {
        // A missing required view breaks out with its id, which is reported below.
        int id;
        missingId: {
            id = 2131362128;
            AppCompatTextView name = (AppCompatTextView) ViewComposeUtils.findChildViewById(id, rootView);
            if (name == null) {
                break missingId;
            }

            id = 2131362146;
            // Required but not kept: a null here fails the bind even though no field holds the
            // card.
            CardView card = (CardView) ViewComposeUtils.findChildViewById(id, rootView);
            if (card == null) {
                break missingId;
            }

            // These two ids come from the R class imported from com.appsflyer, not from literals.
            // Binding works only if the inflated layout uses the same id values.
            id = R.id.image;
            SVGImageView image = (SVGImageView) ViewComposeUtils.findChildViewById(id, rootView);
            if (image == null) {
                break missingId;
            }

            id = R.id.info;
            LinearLayoutCompat info = (LinearLayoutCompat) ViewComposeUtils.findChildViewById(id, rootView);
            if (info == null) {
                break missingId;
            }

            id = 2131362402;
            LinearLayoutCompat list = (LinearLayoutCompat) ViewComposeUtils.findChildViewById(id, rootView);
            if (list == null) {
                break missingId;
            }

            id = 2131363044;
            AppCompatTextView value = (AppCompatTextView) ViewComposeUtils.findChildViewById(id, rootView);
            if (value == null) {
                break missingId;
            }

            // name and value are both AppCompatTextView, so their order against the constructor
            // matters: a swap compiles but crosses the two fields.
            return new FragmentInternationalCallsDetailsBinding((ConstraintLayout) rootView, name,
                    image, info, list, value);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
