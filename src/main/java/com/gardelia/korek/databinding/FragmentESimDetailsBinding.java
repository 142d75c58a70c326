/*
 * Binds a ScrollView-rooted layout to eight typed children, among them a WebView, a
 * MaterialCardView, a DownloadShareView and a Loader. inflate creates the tree with no parent and
 * hands it to bind. bind checks eleven ids in order, keeps eight and only requires two
 * AppCompatButton ids and one AppCompatTextView id to exist. The first null lookup ends binding
 * with a NullPointerException naming that id, so a returned binding has every child field set.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.appsflyer.R;
import com.gardelia.korek.components.DownloadShareView;
import com.gardelia.korek.components.Loader;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class FragmentESimDetailsBinding implements ViewBinding{
    public final ScrollView root;
    public final AppCompatTextView detailsText;
    public final LinearLayoutCompat buttonsLayout;
    public final DownloadShareView downloadShareView;
    public final AppCompatImageView iconView;
    public final Loader loader;
    public final AppCompatTextView activatedDescription;
    public final WebView webView;
    public final MaterialCardView activationSteps;

    /**
     * Parameters follow field order, not lookup order: activationSteps is found before
     * downloadShareView in bind but is passed as the last argument.
     */
    public FragmentESimDetailsBinding(
                ScrollView root,
                AppCompatTextView detailsText,
                LinearLayoutCompat buttonsLayout,
                DownloadShareView downloadShareView,
                AppCompatImageView iconView,
                Loader loader,
                AppCompatTextView activatedDescription,
                WebView webView,
                MaterialCardView activationSteps) {
        this.root = root;
        this.detailsText = detailsText;
        this.buttonsLayout = buttonsLayout;
        this.downloadShareView = downloadShareView;
        this.iconView = iconView;
        this.loader = loader;
        this.activatedDescription = activatedDescription;
        this.webView = webView;
        this.activationSteps = activationSteps;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.root;
    }

    @NonNull
    public static FragmentESimDetailsBinding bind(
            @NonNull View view) {
        // Lookup starts with detailsText; each id is set before its lookup so a failure can name
        // it.
        int id = 2131361887;
        AppCompatTextView detailsText = (AppCompatTextView) ViewComposeUtils.findViewInChildren(2131361887, view);
        if (detailsText != null) {
            id = 2131361888;
            LinearLayoutCompat buttonsLayout = (LinearLayoutCompat) ViewComposeUtils.findViewInChildren(2131361888, view);
            if (buttonsLayout != null) {
                id = 2131361922;
                // Two AppCompatButton ids are required in turn here, but neither gets a field.
                if ((AppCompatButton) ViewComposeUtils.findViewInChildren(2131361922, view) != null) {
                    id = 2131362136;
                    if ((AppCompatButton) ViewComposeUtils.findViewInChildren(2131362136, view) != null) {
                        id = 2131362148;
                        MaterialCardView activationSteps = (MaterialCardView) ViewComposeUtils.findViewInChildren(2131362148, view);
                        if (activationSteps != null) {
                            id = 2131362202;
                            DownloadShareView downloadShareView = (DownloadShareView) ViewComposeUtils.findViewInChildren(2131362202, view);
                            if (downloadShareView != null) {
                                id = 2131362432;
                                AppCompatImageView iconView = (AppCompatImageView) ViewComposeUtils.findViewInChildren(2131362432, view);
                                if (iconView != null) {
                                    id = 2131362481;
                                    Loader loader = (Loader) ViewComposeUtils.findViewInChildren(2131362481, view);
                                    if (loader != null) {
                                        id = 2131362629;
                                        AppCompatTextView activatedDescription = (AppCompatTextView) ViewComposeUtils.findViewInChildren(2131362629, view);
                                        if (activatedDescription != null) {
                                            // This id comes from the imported com.appsflyer.R
                                            // class rather than a numeric literal. It is checked
                                            // like the others, so the layout must contain a view
                                            // using that library id, and the view is not stored.
                                            id = R.id.title;
                                            if ((AppCompatTextView) ViewComposeUtils.findViewInChildren(R.id.title, view) != null) {
                                                id = 2131363092;
                                                // The WebView is the last lookup; reaching the
                                                // constructor means all eleven succeeded.
                                                WebView webView = (WebView) ViewComposeUtils.findViewInChildren(2131363092, view);
                                                if (webView != null) {
                                                    // Casts view to ScrollView, so a tree with another
                                                    // root type throws ClassCastException here.
                                                    return new FragmentESimDetailsBinding((ScrollView) view, detailsText, buttonsLayout, downloadShareView, iconView, loader, activatedDescription, webView, activationSteps);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only on a null lookup. For example, a missing loader leaves id at 2131362481 and
        // its resource name ends the message, while an id with no resource entry makes
        // getResourceName throw Resources.NotFoundException.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentESimDetailsBinding inflate(
            @NonNull LayoutInflater layoutInflater) {
        // Inflates unattached with a null parent, so the layout_ attributes on the layout's root
        // are not applied and the caller attaches getRoot() itself.
        return bind(layoutInflater.inflate(2131558561, null, false));
    }
}
