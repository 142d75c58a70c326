/*
 * Checks that a validation form layout contains five required children and wraps only its
 * LinearLayoutCompat root. Those children are a description, an edit text, a double and a single
 * photo attachment, and a text view. bind stops at the first missing child, and inflate builds the
 * tree without a parent and passes its root to bind.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.gardelia.korek.components.DescriptionTextView;
import com.gardelia.korek.components.PhotoDoubleAttachmentView;
import com.gardelia.korek.components.PhotoSingleAttachmentView;
import com.gardelia.korek.components.SimpleKorekEditText;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class EsimForegeinerValidationViewBinding implements ViewBinding {

    public final LinearLayoutCompat rootView;

    public EsimForegeinerValidationViewBinding(LinearLayoutCompat rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static EsimForegeinerValidationViewBinding bind(@NonNull View rootView) {
        int id = 2131361797;
        // None of the found children is stored; each lookup only has to return non-null for bind
        // to continue.
        DescriptionTextView it = (DescriptionTextView) ViewComposeUtils.findViewInChildren(id, rootView);
        if (it != null) {
            id = 2131362372;
            SimpleKorekEditText it1 = (SimpleKorekEditText) ViewComposeUtils.findViewInChildren(id, rootView);
            if (it1 != null) {
                id = 2131362669;
                // The passport binding casts the view under this same id to
                // PhotoSingleAttachmentView, while here it is cast to PhotoDoubleAttachmentView,
                // so the two layouts must declare different view types under it.
                PhotoDoubleAttachmentView it2 = (PhotoDoubleAttachmentView) ViewComposeUtils.findViewInChildren(id, rootView);
                if (it2 != null) {
                    id = 2131362696;
                    PhotoSingleAttachmentView it3 = (PhotoSingleAttachmentView) ViewComposeUtils.findViewInChildren(id, rootView);
                    if (it3 != null) {
                        id = 2131363099;
                        AppCompatTextView it4 = (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, rootView);
                        if (it4 != null) {
                            return new EsimForegeinerValidationViewBinding((LinearLayoutCompat)rootView);
                        }
                    }
                }
            }
        }

        // If the double attachment is missing, id holds the third value and the message names that
        // resource.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }



    @NonNull
    public static EsimForegeinerValidationViewBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(2131558534, null, false));
    }



    @Override
    public final View getRoot() {
        return (View)this.rootView;
    }
}
