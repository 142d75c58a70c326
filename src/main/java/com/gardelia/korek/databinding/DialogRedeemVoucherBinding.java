/*
 * Binds a voucher redemption dialog rooted at a CardView: a code input, a description, an action
 * text and an error line. bind casts the root first, then checks six children in order and throws
 * with the resource name of the first one missing. Two of the six, a content container and a
 * title, are only checked and not kept. The error view is attached after construction through a
 * mutable field rather than through the constructor, so that field is set only on instances that
 * come from bind.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.appsflyer.R;
import com.gardelia.korek.components.DescriptionTextView;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class DialogRedeemVoucherBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;
    @NonNull
    public final AppCompatEditText codeInput;
    @NonNull
    public final AppCompatTextView description;

    /** The error line under the code (errormsg); set by bind. */
    public android.widget.TextView tvNumberError;
    @NonNull
    public final AppCompatTextView redeem;

    /**
     * The constructor takes no error view and no title, so tvNumberError stays null on instances
     * built here until a caller assigns it.
     */
    public DialogRedeemVoucherBinding(@NonNull CardView rootView, @NonNull AppCompatEditText codeInput, @NonNull AppCompatTextView description, @NonNull AppCompatTextView actionText) {
        this.rootView = rootView;
        this.codeInput = codeInput;
        this.description = description;
        this.redeem = actionText;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRedeemVoucherBinding bind(@NonNull View rootView) {
        // This cast runs before any lookup, so a root that is not a CardView throws
        // ClassCastException even if all its children exist.
        CardView root = (CardView) rootView;
        int id;
        missingId:
        {
            id = 2131362464;
            LinearLayout contentHolder = (LinearLayout) ViewComposeUtils.findViewInChildren(id, rootView);
            if (contentHolder != null) {
                id = 2131362634;
                AppCompatEditText codeInput = (AppCompatEditText) ViewComposeUtils.findViewInChildren(id, rootView);
                if (codeInput != null) {
                    id = 2131362693;
                    // Found as a DescriptionTextView but afterwards held only through the
                    // TextView-typed tvNumberError field.
                    DescriptionTextView errormsg = (DescriptionTextView) ViewComposeUtils.findViewInChildren(id, rootView);
                    if (errormsg != null) {
                        id = 2131362769;
                        AppCompatTextView description = (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, rootView);
                        if (description != null) {
                            id = R.id.title;
                            AppCompatTextView title = (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, rootView);
                            if (title != null) {
                                id = 2131363105;
                                AppCompatTextView actionText = (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, rootView);
                                if (actionText != null) {
                                    // Assigning tvNumberError right after construction is what
                                    // gives bind-created bindings a non-null error view. The field
                                    // is not final, so later code can replace it.
                                    DialogRedeemVoucherBinding binding = new DialogRedeemVoucherBinding(root, codeInput, description, actionText);
                                    binding.tvNumberError = errormsg;
                                    return binding;
                                }
                            }
                        }
                    }
                }
            }
        }
        // id is the ID assigned just before the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogRedeemVoucherBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent, so the CardView root is not attached anywhere yet.
        View root = inflater.inflate(2131558524, null, false);
        return bind(root);
    }
}
