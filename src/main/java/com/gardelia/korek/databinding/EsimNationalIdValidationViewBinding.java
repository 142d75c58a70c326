/*
 * Binds a validation form layout under a LinearLayoutCompat root, keeping an ID attachment view, a
 * number input, a photo attachment and an error text. bind requires five children in order,
 * including a DescriptionTextView that it checks but does not keep, and inflate builds the tree
 * without a parent and hands its root to bind.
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

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class EsimNationalIdValidationViewBinding implements ViewBinding {

    public final LinearLayoutCompat rootView;
    public final IDAttachmentView idAttachment;
    public final SimpleKorekEditText idNumberInput;
    public final PhotoSingleAttachmentView photoAttachment;
    public final AppCompatTextView tvIdError;

    /**
     * Constructor names differ from field names: idNumber fills idNumberInput and
     * sendingAttachment fills tvIdError.
     */
    public EsimNationalIdValidationViewBinding(
            LinearLayoutCompat rootView,
            IDAttachmentView idAttachment,
            SimpleKorekEditText idNumber,
            PhotoSingleAttachmentView photoAttachment,
            AppCompatTextView sendingAttachment
    ) {
        this.rootView = rootView;
        this.idAttachment = idAttachment;
        this.idNumberInput = idNumber;
        this.photoAttachment = photoAttachment;
        this.tvIdError = sendingAttachment;
    }

    @NonNull
    public static EsimNationalIdValidationViewBinding bind(@NonNull View rootView) {
        int id = 2131361797;
        // The description view is required but not stored, so a missing one still aborts binding.
        DescriptionTextView it = (DescriptionTextView) ViewComposeUtils.findViewInChildren(id, rootView);
        if (it != null) {
            id = 2131362377;
            IDAttachmentView idAttachment = (IDAttachmentView) ViewComposeUtils.findViewInChildren(id, rootView);
            if (idAttachment != null) {
                // Here the number input is looked up after the attachment, while the passport and
                // foreigner bindings check this id earlier. The order only decides which missing
                // child is reported first.
                id = 2131362372;
                SimpleKorekEditText idNumber = (SimpleKorekEditText) ViewComposeUtils.findViewInChildren(id, rootView);
                if (idNumber != null) {
                    id = 2131362696;
                    PhotoSingleAttachmentView photoAttachment = (PhotoSingleAttachmentView) ViewComposeUtils.findViewInChildren(id, rootView);
                    if (photoAttachment != null) {
                        id = 2131363099;
                        // The text view under this id is stored as tvIdError, and the same id is
                        // bound the same way in the EsimPassport and EsimPersonelId bindings.
                        AppCompatTextView sendingAttachment = (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, rootView);
                        if (sendingAttachment != null) {
                            return new EsimNationalIdValidationViewBinding(
                                    (LinearLayoutCompat)rootView,
                                    idAttachment,
                                    idNumber,
                                    photoAttachment,
                                    sendingAttachment
                            );
                        }
                    }
                }
            }
        }

        // id names the first missing child; for example, it holds the second id when the
        // attachment view is absent.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }



    @NonNull
    public static EsimNationalIdValidationViewBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(2131558536, null, false));
    }



    @Override
    public final View getRoot() {
        return (View)this.rootView;
    }
}
