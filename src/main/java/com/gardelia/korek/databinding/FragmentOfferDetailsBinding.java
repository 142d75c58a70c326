/*
 * Holds typed references into one inflated view tree whose root must be a NestedScrollView: a
 * Loader, an ActiveOffreComponent and a CustomRecyclerView. bind checks their three IDs in order
 * and throws with the first absent one's resource name. Otherwise it stores all three plus the
 * root. inflate builds the tree without a parent and delegates to bind.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.gardelia.korek.components.ActiveOffreComponent;
import com.gardelia.korek.components.CustomRecyclerView;
import com.gardelia.korek.components.Loader;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class FragmentOfferDetailsBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final Loader loaderScroll;

    @NonNull
    public final ActiveOffreComponent offerImage;

    @NonNull
    public final CustomRecyclerView offers;

    public FragmentOfferDetailsBinding(@NonNull NestedScrollView rootView,
            @NonNull Loader loaderScroll, @NonNull ActiveOffreComponent offerImage,
            @NonNull CustomRecyclerView offers) {
        this.rootView = rootView;
        this.loaderScroll = loaderScroll;
        this.offerImage = offerImage;
        this.offers = offers;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOfferDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates the layout resource 2131558588 detached, so the root passed to bind has no
        // parent.
        return bind(inflater.inflate(2131558588, null, false));
    }

    @NonNull
    public static FragmentOfferDetailsBinding bind(@NonNull View rootView) {
        // id is updated before each lookup so the error path names the failing view. For example,
        // a null at the second lookup reports 2131362640.
        int id;
        missingId: {
            id = 2131362481;
            Loader loaderScroll = ViewComposeUtils.findViewInChildren(2131362481, rootView);
            if (loaderScroll == null) {
                break missingId;
            }

            id = 2131362640;
            ActiveOffreComponent offerImage = ViewComposeUtils.findViewInChildren(2131362640, rootView);
            if (offerImage == null) {
                break missingId;
            }

            id = 2131362767;
            CustomRecyclerView offers = ViewComposeUtils.findViewInChildren(2131362767, rootView);
            if (offers == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a NestedScrollView.
            return new FragmentOfferDetailsBinding((NestedScrollView) rootView, loaderScroll, offerImage, offers);
        }
        // A break from the block lands here. getResourceName throws Resources.NotFoundException if
        // the id has no entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
