/*
 * Binds the home screen layout to typed view references. inflate turns the layout resource into a
 * view tree with no parent and passes it to bind. bind looks up each required child by id in a
 * fixed order, casts it and either builds the binding or throws. The lookups share one id
 * variable, so the first absent child is the one named in the NullPointerException. Fifteen
 * children are looked up, and twelve of them are kept as fields next to the root.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gardelia.korek.components.CustomRecyclerView;
import com.gardelia.korek.components.Loader;
import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBinding;

import io.getstream.avatarview.AvatarView;

import app.context.ViewComposeUtils;

public final class FragmentHomeBinding implements ViewBinding {
    /**
     * Root of the inflated tree and the value getRoot returns; bind supplies it as the view it was
     * given, cast to ConstraintLayout.
     */
    public final ConstraintLayout rootView;

    public final TextView title;

    public final Loader loader;

    public final AppCompatImageView notificationButton;

    public final TextView contentDate;

    public final AppCompatImageView rechargeBtn;

    public final TextView qrText;

    public final AvatarView image;

    public final TextView contentName;

    public final CustomRecyclerView recyclerView;

    public final ShimmerFrameLayout loadingPlaceholder;

    public final SwipeRefreshLayout swipeRefreshLayout;

    public final AppCompatImageView menuBtn;

    /**
     * Stores the references as given, without checks. bind calls this only after every lookup
     * returned non-null, so a direct caller must make sure of that itself.
     */
    public FragmentHomeBinding(ConstraintLayout rootView,
            TextView title, Loader loader,
            AppCompatImageView notificationButton, TextView contentDate,
            AppCompatImageView rechargeBtn, TextView qrText,
            AvatarView image, TextView contentName,
            CustomRecyclerView recyclerView,
            ShimmerFrameLayout loadingPlaceholder, SwipeRefreshLayout swipeRefreshLayout,
            AppCompatImageView menuBtn) {
        this.rootView = rootView;
        this.title = title;
        this.loader = loader;
        this.notificationButton = notificationButton;
        this.contentDate = contentDate;
        this.rechargeBtn = rechargeBtn;
        this.qrText = qrText;
        this.image = image;
        this.contentName = contentName;
        this.recyclerView = recyclerView;
        this.loadingPlaceholder = loadingPlaceholder;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.menuBtn = menuBtn;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and attachToRoot false, so the returned tree is attached
        // nowhere and the caller must add the root to a hierarchy itself.
        return bind(inflater.inflate(2131558574, null, false));
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // A missing required view breaks out with its id, which is reported below.
        int id;
        // The labeled break leaves this block and skips the return, so control falls to the error
        // path with id still set to the failed lookup. For example, if title is found but the next
        // lookup gives null, id holds 2131362313 when the message is built.
        missingId: {
            id = 2131361959;
            TextView title = (TextView) ViewComposeUtils.findChildViewById(id, rootView);
            if (title == null) {
                break missingId;
            }

            id = 2131362313;
            // This view is not stored in any field, yet a null here still fails the whole bind, so
            // the layout must contain it.
            FrameLayout animation = (FrameLayout) ViewComposeUtils.findChildViewById(id, rootView);
            if (animation == null) {
                break missingId;
            }

            id = 2131362481;
            Loader loader = (Loader) ViewComposeUtils.findChildViewById(id, rootView);
            if (loader == null) {
                break missingId;
            }

            id = 2131362501;
            ConstraintLayout content = (ConstraintLayout) ViewComposeUtils.findChildViewById(id, rootView);
            if (content == null) {
                break missingId;
            }

            // The root itself is cast here, after four child lookups have passed. A root that is
            // not a ConstraintLayout throws ClassCastException at this point instead of the
            // missing-view error.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = 2131362535;
            AppCompatImageView notificationButton = (AppCompatImageView) ViewComposeUtils.findChildViewById(id, rootView);
            if (notificationButton == null) {
                break missingId;
            }

            id = 2131362587;
            TextView contentDate = (TextView) ViewComposeUtils.findChildViewById(id, rootView);
            if (contentDate == null) {
                break missingId;
            }

            id = 2131362623;
            AppCompatImageView rechargeBtn = (AppCompatImageView) ViewComposeUtils.findChildViewById(id, rootView);
            if (rechargeBtn == null) {
                break missingId;
            }

            id = 2131362629;
            TextView qrText = (TextView) ViewComposeUtils.findChildViewById(id, rootView);
            if (qrText == null) {
                break missingId;
            }

            id = 2131362732;
            AvatarView image = (AvatarView) ViewComposeUtils.findChildViewById(id, rootView);
            if (image == null) {
                break missingId;
            }

            id = 2131362764;
            TextView contentName = (TextView) ViewComposeUtils.findChildViewById(id, rootView);
            if (contentName == null) {
                break missingId;
            }

            id = 2131362767;
            CustomRecyclerView recyclerView = (CustomRecyclerView) ViewComposeUtils.findChildViewById(id, rootView);
            if (recyclerView == null) {
                break missingId;
            }

            id = 2131362837;
            // Like the lookup near the top of the block, this view is required but kept in no
            // field.
            ImageView imageView = (ImageView) ViewComposeUtils.findChildViewById(id, rootView);
            if (imageView == null) {
                break missingId;
            }

            id = 2131362879;
            ShimmerFrameLayout loadingPlaceholder = (ShimmerFrameLayout) ViewComposeUtils.findChildViewById(id, rootView);
            if (loadingPlaceholder == null) {
                break missingId;
            }

            id = 2131362973;
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewComposeUtils.findChildViewById(id, rootView);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = 2131363025;
            AppCompatImageView menuBtn = (AppCompatImageView) ViewComposeUtils.findChildViewById(id, rootView);
            if (menuBtn == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order. Several share a type (TextView,
            // AppCompatImageView), so a swap would still compile but bind the wrong view to a
            // field.
            return new FragmentHomeBinding(contentLayout, title,
                    loader, notificationButton, contentDate,
                    rechargeBtn, qrText, image, contentName, recyclerView, loadingPlaceholder, swipeRefreshLayout, menuBtn);
        }
        // getResourceName turns the numeric id into its full resource name for the message. If
        // these resources do not know the id, it throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view always ends in an exception and never a null return, which is what keeps
        // the @NonNull contract of bind and inflate.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
