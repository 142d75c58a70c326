/*
 * Wraps a LinearLayout-rooted row whose binding keeps only the root. bind requires one text child
 * and throws with its resource name if that child is absent. The text itself is discarded.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class ComingSoonRowBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public ComingSoonRowBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ComingSoonRowBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(2131558488, null, false));
    }

    @NonNull
    public static ComingSoonRowBinding bind(@NonNull View root_view) {
        // The lookup uses the id that other bindings here store as message, and its result is only
        // checked for null.
        TextView comin_soon = (TextView) ViewComposeUtils.findViewInChildren(2131362170, root_view);
        if ( comin_soon == null ) {
            String missingId1 = root_view.getResources().getResourceName(2131362170);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
        }
        // The cast is deferred until the required child has been confirmed.
        return new ComingSoonRowBinding((LinearLayout) root_view);
    }
}
