/*
 * Gives a spin-to-win screen typed access to an empty-state container, two LuckyWheelViews, a
 * loader and an image in one inflated layout. inflate creates the tree and passes it to bind. bind
 * checks eleven children in a fixed order and passes five of them, with the root, to the
 * constructor. The first null lookup raises a NullPointerException naming that id. The constructor
 * sets all fields once; fakeWheel is not a separate view but a second name for firstWheelView.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.gardelia.korek.components.Loader;
import com.gardelia.korek.components.lucky_wheel.LuckyWheelView;
import com.karumi.dexter.R;

import app.context.ViewComposeUtils;

public final class FragmentSpinAndWinBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout clNoData;

    @NonNull
    public final LuckyWheelView firstWheelView;

    @NonNull
    public final Loader loader;

    @NonNull
    public final LuckyWheelView secondWheelView;

    /**
     * Receives the view that bind finds as plusIcon.
     */
    @NonNull
    public final ImageView imageView;

    /** The wheel that turns while a spin result is loading (the first wheel view). */
    @NonNull
    public final LuckyWheelView fakeWheel;

    public FragmentSpinAndWinBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout clNoData, @NonNull LuckyWheelView firstWheelView,
            @NonNull Loader loader, @NonNull LuckyWheelView secondWheelView,
            @NonNull ImageView imageView) {
        // fakeWheel and firstWheelView refer to one instance, so any change made through either
        // field shows in the other.
        this.fakeWheel = firstWheelView;
        this.rootView = rootView;
        this.clNoData = clNoData;
        this.firstWheelView = firstWheelView;
        this.loader = loader;
        this.secondWheelView = secondWheelView;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSpinAndWinBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent and not attached; the caller must add getRoot() to a
        // container.
        return bind(inflater.inflate(2131558609, null, false));
    }

    @NonNull
    public static FragmentSpinAndWinBinding bind(@NonNull View rootView) {
        // Look up each required child view; the first missing one breaks out and is reported.
        int id;
        missingId: {
            id = 2131362059;
            LinearLayout linearLayout = (LinearLayout) ViewComposeUtils.findChildViewById(id, rootView);
            if (linearLayout == null) {
                break missingId;
            }

            // The container id comes from an imported library's R class, and the view found must
            // be a ConstraintLayout or the cast throws ClassCastException.
            id = R.id.container;
            ConstraintLayout container = (ConstraintLayout) ViewComposeUtils.findChildViewById(id, rootView);
            if (container == null) {
                break missingId;
            }

            // The description, the logo, the scroll view, the title and the text view must exist
            // for bind to succeed, but none of them is passed on.
            id = 2131362170;
            AppCompatTextView description = (AppCompatTextView) ViewComposeUtils.findChildViewById(id, rootView);
            if (description == null) {
                break missingId;
            }

            id = 2131362273;
            LuckyWheelView firstWheelView = (LuckyWheelView) ViewComposeUtils.findChildViewById(id, rootView);
            if (firstWheelView == null) {
                break missingId;
            }

            id = 2131362394;
            AppCompatImageView logoView = (AppCompatImageView) ViewComposeUtils.findChildViewById(id, rootView);
            if (logoView == null) {
                break missingId;
            }

            id = 2131362481;
            Loader loader = (Loader) ViewComposeUtils.findChildViewById(id, rootView);
            if (loader == null) {
                break missingId;
            }

            id = 2131362497;
            LuckyWheelView secondWheelView = (LuckyWheelView) ViewComposeUtils.findChildViewById(id, rootView);
            if (secondWheelView == null) {
                break missingId;
            }

            id = 2131362916;
            ImageView plusIcon = (ImageView) ViewComposeUtils.findChildViewById(id, rootView);
            if (plusIcon == null) {
                break missingId;
            }

            id = 2131362969;
            NestedScrollView scrollView = (NestedScrollView) ViewComposeUtils.findChildViewById(id, rootView);
            if (scrollView == null) {
                break missingId;
            }

            id = com.appsflyer.R.id.title;
            AppCompatTextView title = (AppCompatTextView) ViewComposeUtils.findChildViewById(id, rootView);
            if (title == null) {
                break missingId;
            }

            id = 2131363103;
            TextView textView = (TextView) ViewComposeUtils.findChildViewById(id, rootView);
            if (textView == null) {
                break missingId;
            }

            // Arguments map by position: linearLayout becomes clNoData and plusIcon becomes
            // imageView. Passing the two wheels in the other order would swap firstWheelView and
            // fakeWheel with secondWheelView.
            return new FragmentSpinAndWinBinding((ConstraintLayout) rootView, linearLayout,
                    firstWheelView, loader, secondWheelView, plusIcon);
        }
        // getResourceName gives package:type/entry, or throws Resources.NotFoundException if the
        // id has no entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
