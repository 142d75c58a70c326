/*
 * Checks that a validation form layout contains its eight required children and wraps only its
 * LinearLayoutCompat root. bind walks the ids in a fixed order and stops at the first missing one,
 * and inflate builds the tree with no parent and passes its root to bind. No child reference is
 * kept; the only field is the root.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.gardelia.korek.components.DescriptionTextView;
import com.gardelia.korek.components.IDAttachmentView;
import com.gardelia.korek.components.PhotoSingleAttachmentView;
import com.gardelia.korek.components.SimpleKorekEditText;
import com.gardelia.korek.components.spinner.MySpinner;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class EsimCitizenValidationViewBinding implements ViewBinding {

    public final LinearLayoutCompat rootView;

    public EsimCitizenValidationViewBinding(LinearLayoutCompat rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static EsimCitizenValidationViewBinding bind(@NonNull View rootView) {
        int id = 2131361797;
        // Each found view is held only long enough for its null check and the binding keeps none
        // of them, so these lookups serve purely to require each child.
        DescriptionTextView it = (DescriptionTextView) ViewComposeUtils.findViewInChildren(id, rootView);
        if (it != null) {
            id = 2131361900;
            // it is reused for a second DescriptionTextView, since the first result is not needed
            // once its check has passed.
            it = (DescriptionTextView) ViewComposeUtils.findViewInChildren(id, rootView);
            if (it != null) {
                id = 2131362372;
                SimpleKorekEditText it1 = (SimpleKorekEditText) ViewComposeUtils.findViewInChildren(id, rootView);
                if (it1 != null) {
                    id = 2131362375;
                    MySpinner it2 = (MySpinner) ViewComposeUtils.findViewInChildren(id, rootView);
                    if (it2 != null) {
                        id = 2131362403;
                        IDAttachmentView it3 = (IDAttachmentView) ViewComposeUtils.findViewInChildren(id, rootView);
                        if (it3 != null) {
                            id = 2131362590;
                            // Two IDAttachmentView children are required here, told apart only by
                            // their ids.
                            IDAttachmentView requireOldIdAttachment = (IDAttachmentView) ViewComposeUtils.findViewInChildren(id, rootView);
                            if (requireOldIdAttachment != null) {
                                id = 2131362696;
                                PhotoSingleAttachmentView it4 = (PhotoSingleAttachmentView) ViewComposeUtils.findViewInChildren(id, rootView);
                                if (it4 != null) {
                                    id = 2131363099;
                                    AppCompatTextView it5 = (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, rootView);
                                    if (it5 != null) {
                                        return new EsimCitizenValidationViewBinding((LinearLayoutCompat)rootView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // id still holds the value of the first failed lookup. For example, when the second
        // attachment view is missing it holds the sixth id, and getResourceName turns it into the
        // name shown in the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }



    @NonNull
    public static EsimCitizenValidationViewBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(2131558533, null, false));
    }



    @Override
    public final View getRoot() {
        return (View)this.rootView;
    }
}
