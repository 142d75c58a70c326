/*
 * Binds a LinearLayoutCompat that carries four AllOfferTopItem children, each found by id in bind.
 * Five lookups run in a fixed order, and the first that yields null aborts with an exception
 * naming that id. A GridLayout id is among them, so that view must be present too, though only the
 * four items and the root are kept. inflate creates the layout detached and delegates to bind.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.gardelia.korek.components.AllOfferTopItem;

import app.context.ViewComposeUtils;

public final class OffersTopItemsBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final AllOfferTopItem firstItem;

    @NonNull
    public final AllOfferTopItem secondItem;

    @NonNull
    public final AllOfferTopItem thirdItem;

    @NonNull
    public final AllOfferTopItem fourthItem;

    /**
     * Items arrive first to fourth; bind takes them from four different ids and maps each one to
     * its field by position.
     */
    public OffersTopItemsBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AllOfferTopItem firstItem, @NonNull AllOfferTopItem secondItem,
            @NonNull AllOfferTopItem thirdItem, @NonNull AllOfferTopItem fourthItem) {
        this.rootView = rootView;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
        this.fourthItem = fourthItem;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static OffersTopItemsBinding bind(@NonNull View view) {
        int id;
        missingId: {
            id = 2131361891;
            AllOfferTopItem firstItem = (AllOfferTopItem) ViewComposeUtils.findViewInChildren(id, view);
            if (firstItem == null) {
                break missingId;
            }

            id = 2131361969;
            AllOfferTopItem secondItem = (AllOfferTopItem) ViewComposeUtils.findViewInChildren(id, view);
            if (secondItem == null) {
                break missingId;
            }

            id = 2131362269;
            AllOfferTopItem thirdItem = (AllOfferTopItem) ViewComposeUtils.findViewInChildren(id, view);
            if (thirdItem == null) {
                break missingId;
            }

            // This lookup is required like the others, and a null here stops bind, but its result
            // is not stored in the binding.
            id = 2131362338;
            GridLayout recyclerView = (GridLayout) ViewComposeUtils.findViewInChildren(id, view);
            if (recyclerView == null) {
                break missingId;
            }

            id = 2131362915;
            AllOfferTopItem fourthItem = (AllOfferTopItem) ViewComposeUtils.findViewInChildren(id, view);
            if (fourthItem == null) {
                break missingId;
            }

            // The root is cast only after all five children were found, so a wrong root class
            // shows up only when every id resolves.
            return new OffersTopItemsBinding((LinearLayoutCompat) view,
                    firstItem, secondItem, thirdItem, fourthItem);
        }
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @NonNull
    public static OffersTopItemsBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated without a parent, so its root is unattached when bind wraps it.
        View root = inflater.inflate(2131558729, null, false);
        return bind(root);
    }
}
