/*
 * Gives a survey screen typed access to an empty-state container, a loader, a list and one button
 * in an inflated layout. inflate creates the tree and passes it to bind. bind resolves six
 * children in a fixed order and aborts with a NullPointerException naming the first id that comes
 * back null. Four of the six, with the root, go to the constructor, which sets each final field
 * once.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.gardelia.korek.components.KorekButton;
import com.gardelia.korek.components.Loader;

import app.context.ViewComposeUtils;

public final class FragmentSurveyCurrentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout clNoData;

    @NonNull
    public final Loader loader;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final KorekButton submit;

    /**
     * The button parameter is named korekButton, but it ends up in the submit field.
     */
    public FragmentSurveyCurrentBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout clNoData, @NonNull Loader loader,
            @NonNull RecyclerView recyclerView, @NonNull KorekButton korekButton) {
        this.rootView = rootView;
        this.clNoData = clNoData;
        this.loader = loader;
        this.recyclerView = recyclerView;
        this.submit = korekButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSurveyCurrentBinding inflate(@NonNull LayoutInflater inflater) {
        // The tree is inflated with no parent and left detached, so the caller must attach
        // getRoot().
        return bind(inflater.inflate(2131558612, null, false));
    }

    @NonNull
    public static FragmentSurveyCurrentBinding bind(@NonNull View rootView) {
        // Look up each required child view; the first missing one breaks out and is reported.
        int id;
        missingId: {
            id = 2131362059;
            LinearLayout linearLayout = (LinearLayout) ViewComposeUtils.findChildViewById(id, rootView);
            if (linearLayout == null) {
                break missingId;
            }

            // The image view here and the text view below are required for bind to succeed, but
            // neither is stored.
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

            id = 2131362767;
            // The plain RecyclerView cast accepts any subclass found under this id.
            RecyclerView recyclerView = (RecyclerView) ViewComposeUtils.findChildViewById(id, rootView);
            if (recyclerView == null) {
                break missingId;
            }

            id = 2131362959;
            KorekButton saveButton = (KorekButton) ViewComposeUtils.findChildViewById(id, rootView);
            if (saveButton == null) {
                break missingId;
            }

            id = 2131363103;
            TextView textView = (TextView) ViewComposeUtils.findChildViewById(id, rootView);
            if (textView == null) {
                break missingId;
            }

            // saveButton is stored in the submit field, which is the only button this binding
            // exposes.
            return new FragmentSurveyCurrentBinding((ConstraintLayout) rootView, linearLayout,
                    loader, recyclerView, saveButton);
        }
        // getResourceName returns package:type/entry, or throws Resources.NotFoundException for an
        // id with no entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
