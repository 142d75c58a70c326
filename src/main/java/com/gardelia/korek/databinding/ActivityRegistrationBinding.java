/*
 * Wraps an inflated view tree rooted at a ConstraintLayout and keeps the root plus one image view.
 * inflate builds the tree from layout 2131558435 and passes it to bind. bind requires four child
 * views to be present and checks them one at a time in a fixed order. The first absent one ends
 * the chain with a NullPointerException naming its resource.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.appsflyer.R;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class ActivityRegistrationBinding
implements ViewBinding {
    /**
     * Root of the tree given to bind; getRoot returns it.
     */
    public final ConstraintLayout rootLayout;
    /**
     * View found under ID 2131361958, the first lookup in bind.
     */
    public final ImageView imageView;

    public ActivityRegistrationBinding(ConstraintLayout rootLayout, ImageView imageView) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
    }

    /**
     * Sets n before each lookup so that on failure it holds the ID being sought. Only the first
     * image view is kept; the R.id.image view, the FragmentContainerView and the R.id.title view
     * are checked for presence and then dropped.
     */
    @NonNull
    public static ActivityRegistrationBinding bind(@NonNull View rootView) {
        int n = 2131361958;
        ImageView imageView = (ImageView)ViewComposeUtils.findViewInChildren(2131361958, rootView);
        if (imageView != null) {
            n = R.id.image;
            ImageView imageView2 = (ImageView)ViewComposeUtils.findViewInChildren(R.id.image, rootView);
            if (imageView2 != null) {
                n = 2131362596;
                FragmentContainerView fragmentContainerView = (FragmentContainerView)ViewComposeUtils.findViewInChildren(2131362596, rootView);
                if (fragmentContainerView != null) {
                    n = R.id.title;
                    ImageView imageView3 = (ImageView)ViewComposeUtils.findViewInChildren(R.id.title, rootView);
                    if (imageView3 != null) {
                        // The root is cast only here, so a root that is not a ConstraintLayout
                        // throws ClassCastException after all four lookups pass.
                        return new ActivityRegistrationBinding((ConstraintLayout)rootView, imageView);
                    }
                }
            }
        }
        // Reached when any lookup returns null; for example, if the first two succeed and the
        // container lookup fails, n is 2131362596 and the message carries that resource's name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(n)));
    }

    @NonNull
    public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and without attaching, so the returned root stands alone until
        // the caller adds it to a hierarchy.
        return ActivityRegistrationBinding.bind(inflater.inflate(2131558435, null, false));
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
