/*
 * Binds a page indicator strip: a LinearLayoutCompat root holding two divider views and three
 * IconPageIndicatorView icons. bind looks up the five children in order, keeps the dividers as
 * plain View without a cast, and aborts with a NullPointerException naming the first id that
 * returns null. inflate creates the strip detached from any parent and delegates to bind, and
 * getRoot returns the root for attaching.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.gardelia.korek.components.indicator.icon.IconPageIndicatorView;

import app.context.ViewComposeUtils;

public final class PageIndicatorViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat root;

    @NonNull
    public final View leftDivider;

    @NonNull
    public final View rightDivider;

    @NonNull
    public final IconPageIndicatorView indicatorOne;

    @NonNull
    public final IconPageIndicatorView indicatorTwo;

    @NonNull
    public final IconPageIndicatorView indicatorThree;

    /**
     * Both dividers share the type View and the three indicators share one type, so arguments in
     * the wrong order would still compile; keep left before right and one, two, three.
     */
    public PageIndicatorViewBinding(@NonNull LinearLayoutCompat root,
            @NonNull View leftDivider, @NonNull View rightDivider,
            @NonNull IconPageIndicatorView indicatorOne,
            @NonNull IconPageIndicatorView indicatorTwo,
            @NonNull IconPageIndicatorView indicatorThree) {
        this.root = root;
        this.leftDivider = leftDivider;
        this.rightDivider = rightDivider;
        this.indicatorOne = indicatorOne;
        this.indicatorTwo = indicatorTwo;
        this.indicatorThree = indicatorThree;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static PageIndicatorViewBinding bind(@NonNull View view) {
        int id;
        missingId: {
            id = 2131362151;
            // No cast is applied, so any view class with this id is accepted as a divider.
            View leftDivider = ViewComposeUtils.findViewInChildren(id, view);
            if (leftDivider == null) {
                break missingId;
            }

            id = 2131362152;
            View rightDivider = ViewComposeUtils.findViewInChildren(id, view);
            if (rightDivider == null) {
                break missingId;
            }

            id = 2131362294;
            // A view with this id but another class throws ClassCastException rather than the
            // missing-view error.
            IconPageIndicatorView indicatorOne = (IconPageIndicatorView) ViewComposeUtils.findViewInChildren(id, view);
            if (indicatorOne == null) {
                break missingId;
            }

            id = 2131362866;
            IconPageIndicatorView indicatorTwo = (IconPageIndicatorView) ViewComposeUtils.findViewInChildren(id, view);
            if (indicatorTwo == null) {
                break missingId;
            }

            id = 2131363026;
            IconPageIndicatorView indicatorThree = (IconPageIndicatorView) ViewComposeUtils.findViewInChildren(id, view);
            if (indicatorThree == null) {
                break missingId;
            }

            // The root is cast last, once all five children are in hand.
            return new PageIndicatorViewBinding((LinearLayoutCompat) view, leftDivider, rightDivider,
                    indicatorOne, indicatorTwo, indicatorThree);
        }
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @NonNull
    public static PageIndicatorViewBinding inflate(@NonNull LayoutInflater inflater) {
        // The strip is inflated with no parent and not attached; bind then resolves its children.
        View root = inflater.inflate(2131558733, null, false);
        return bind(root);
    }
}
