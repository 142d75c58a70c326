/*
 * Binds a package card whose root is a CardView and exposes an activate text view, a
 * PackageSpinner, its background LinearLayout and a title. bind walks six ids in order, casting
 * each hit to its expected widget class. The first null ends the walk, and the code after the
 * labeled block throws a NullPointerException naming that id. Two required children, a text view
 * and a second LinearLayout, are checked for presence only. inflate builds the layout without a
 * parent and delegates to bind.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.appsflyer.R;
import com.gardelia.korek.components.package_spinner.PackageSpinner;

import app.context.ViewComposeUtils;

/**
 * Binds a package card with a activateBtn, a spinner, a spinnerBg and a title.
 */
public final class OtherPackagesViewBinding implements ViewBinding {
    @NonNull
    public final CardView root;

    @NonNull
    public final AppCompatTextView activateBtn;

    @NonNull
    public final PackageSpinner spinner;

    @NonNull
    public final LinearLayout spinnerBg;

    @NonNull
    public final AppCompatTextView title;

    /**
     * Both text-view parameters share one type, so swapping them would still compile; callers must
     * keep activateBtn second and title last.
     */
    public OtherPackagesViewBinding(@NonNull CardView root, @NonNull AppCompatTextView activateBtn,
            @NonNull PackageSpinner spinner,
            @NonNull LinearLayout spinnerBg,
            @NonNull AppCompatTextView title) {
        this.root = root;
        this.activateBtn = activateBtn;
        this.spinner = spinner;
        this.spinnerBg = spinnerBg;
        this.title = title;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static OtherPackagesViewBinding bind(@NonNull View view) {
        // After a break this still holds the id of the failed lookup, which the failure path
        // resolves to a resource name.
        int id;
        missingId: {
            id = 2131361886;
            AppCompatTextView activateBtn = (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, view);
            if (activateBtn == null) {
                break missingId;
            }

            // The root is cast before the remaining lookups run, so a root that is not a CardView
            // fails with ClassCastException even when later children are missing.
            CardView root = (CardView) view;

            // This text view must exist for bind to succeed, yet it is not handed to the
            // constructor.
            id = 2131362423;
            AppCompatTextView label = (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, view);
            if (label == null) {
                break missingId;
            }

            id = 2131362461;
            // A different id from the spinnerBg lookup below. Only the later LinearLayout becomes
            // the spinnerBg field.
            LinearLayout container2 = (LinearLayout) ViewComposeUtils.findViewInChildren(id, view);
            if (container2 == null) {
                break missingId;
            }

            id = 2131362654;
            PackageSpinner spinner = (PackageSpinner) ViewComposeUtils.findViewInChildren(id, view);
            if (spinner == null) {
                break missingId;
            }

            id = 2131362921;
            LinearLayout spinnerBg = (LinearLayout) ViewComposeUtils.findViewInChildren(id, view);
            if (spinnerBg == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, view);
            if (title == null) {
                break missingId;
            }

            // Argument order is root, activateBtn, spinner, spinnerBg, title, which differs from the
            // lookup order.
            return new OtherPackagesViewBinding(root, activateBtn, spinner, spinnerBg, title);
        }
        // If the failing id has no entry in the view's resources, getResourceName throws
        // Resources.NotFoundException in place of this message.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @NonNull
    public static OtherPackagesViewBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the inflated card itself, ready for the
        // cast in bind.
        View root = inflater.inflate(2131558730, null, false);
        return bind(root);
    }
}
