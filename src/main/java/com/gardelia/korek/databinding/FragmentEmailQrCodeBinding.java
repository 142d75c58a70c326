/*
 * Holds typed references to the views of one inflated layout whose root is a ScrollView. inflate
 * builds the tree and bind looks up six child IDs in order. bind keeps four of them as fields with
 * the root and only checks the other two. The first null result throws a NullPointerException
 * naming that ID.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.appsflyer.R;
import com.gardelia.korek.components.DescriptionTextView;
import com.gardelia.korek.components.EmailEditText;
import com.gardelia.korek.components.KorekButton;
import com.gardelia.korek.components.Loader;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class FragmentEmailQrCodeBinding implements ViewBinding {
    @NonNull
    public final EmailEditText emailEditText;
    @NonNull
    public final Loader loader;
    /**
     * The view given to bind, cast to ScrollView. A layout with a different top-level view throws
     * ClassCastException at that cast.
     */
    @NonNull
    public final ScrollView rootScrollView;
    @NonNull
    public final KorekButton send;
    @NonNull
    public final AppCompatTextView titleTextView;

    public FragmentEmailQrCodeBinding(@NonNull ScrollView rootView, @NonNull EmailEditText emailEditText, @NonNull Loader loader, @NonNull KorekButton send, @NonNull AppCompatTextView titleTextView) {
        this.rootScrollView = rootView;
        this.emailEditText = emailEditText;
        this.loader = loader;
        this.send = send;
        this.titleTextView = titleTextView;
    }

    @Override // h4.ViewBinding
    public final View getRoot() {
        return this.rootScrollView;
    }

    @NonNull
    public static FragmentEmailQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, then hands the unattached tree to bind
        // for validation.
        return bind(inflater.inflate(2131558564, null, false));
    }

    /**
     * id tracks each step so the throw names the first missing view. Example: if the send button
     * is absent, the first three lookups pass, id becomes 2131362872, the lookup returns null, and
     * that resource is reported.
     */
    @NonNull
    public static FragmentEmailQrCodeBinding bind(@NonNull View view) {
        int id = 2131362405;
        EmailEditText emailEditText = (EmailEditText) ViewComposeUtils.findViewInChildren(id, view);
        if (emailEditText != null) {
            id = 2131362406;
            if (((DescriptionTextView) ViewComposeUtils.findViewInChildren(id, view)) != null) {
                id = 2131362481;
                Loader loader = (Loader) ViewComposeUtils.findViewInChildren(id, view);
                if (loader != null) {
                    id = 2131362872;
                    KorekButton send = (KorekButton) ViewComposeUtils.findViewInChildren(id, view);
                    if (send != null) {
                        // This ID comes from a library's R class rather than a literal. Like ID
                        // 2131362406 it is only checked, while titleTextView is taken from the
                        // next ID.
                        id = R.id.title;
                        if (((AppCompatTextView) ViewComposeUtils.findViewInChildren(id, view)) != null) {
                            id = 2131363081;
                            AppCompatTextView titleTextView = (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, view);
                            if (titleTextView != null) {
                                // Reached only after all six lookups returned non-null.
                                return new FragmentEmailQrCodeBinding((ScrollView) view, emailEditText, loader, send, titleTextView);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
