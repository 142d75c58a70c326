/*
 * Binds a NestedScrollView-rooted layout with a container, two buttons, a message and a title.
 * bind checks seven children in turn: container, get-code button, message, header, image, second
 * button and title. It throws for the first one absent. header and image must be present but are
 * not kept as fields. bind can also wrap a root built elsewhere, as long as that root is a
 * NestedScrollView.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.appsflyer.R;

import app.context.ViewComposeUtils;

public final class BottomsheetBoostersBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final LinearLayoutCompat container;

    @NonNull
    public final AppCompatButton getCode;

    @NonNull
    public final TextView message;

    @NonNull
    public final AppCompatButton secondButton;

    @NonNull
    public final TextView title;

    public BottomsheetBoostersBinding(
            @NonNull NestedScrollView rootView,
            @NonNull LinearLayoutCompat container,
            @NonNull AppCompatButton getCode,
            @NonNull TextView message,
            @NonNull AppCompatButton secondButton,
            @NonNull TextView title
    ) {
        this.rootView = rootView;
        this.container = container;
        this.getCode = getCode;
        this.message = message;
        this.secondButton = secondButton;
        this.title = title;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomsheetBoostersBinding inflate(@NonNull LayoutInflater inflater) {
        // The view passed to bind is whatever inflate returns for a null parent, which is the
        // layout's own root.
        return bind(inflater.inflate(2131558472, null, false));
    }

    @NonNull
    public static BottomsheetBoostersBinding bind(@NonNull View root_view) {
        // Each nested if runs only once the previous view was found, so later ids are not looked
        // up after a miss. id is updated before every lookup so the message names the exact view.
        int id = 2131361992;
        LinearLayoutCompat container = (LinearLayoutCompat) ViewComposeUtils.findViewInChildren(2131361992, root_view);
        if ( container != null ) {
            id = 2131362016;
            AppCompatButton get_code = (AppCompatButton) ViewComposeUtils.findViewInChildren(2131362016, root_view);
            if ( get_code != null ) {
                id = 2131362170;
                TextView message = (TextView) ViewComposeUtils.findViewInChildren(2131362170, root_view);
                if ( message != null ) {
                    id = 2131362337;
                    TextView header = (TextView) ViewComposeUtils.findViewInChildren(2131362337, root_view);
                    if ( header != null ) {
                        id = R.id.image;
                        // image must exist and be an AppCompatImageView, yet it is dropped after
                        // this check; the binding has no image field.
                        AppCompatImageView image = (AppCompatImageView) ViewComposeUtils.findViewInChildren(R.id.image, root_view);
                        if ( image != null ) {
                            id = 2131362889;
                            AppCompatButton second_button = (AppCompatButton) ViewComposeUtils.findViewInChildren(2131362889, root_view);
                            if ( second_button != null ) {
                                id = R.id.title;
                                TextView title = (TextView) ViewComposeUtils.findViewInChildren(R.id.title, root_view);
                                if ( title != null ) {
                                    // The root is cast only here, after all lookups succeed, so a
                                    // wrong root type shows up as a ClassCastException instead of
                                    // a missing-view error.
                                    return new BottomsheetBoostersBinding((NestedScrollView) root_view, container, get_code, message, second_button, title);
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId1 = root_view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}
