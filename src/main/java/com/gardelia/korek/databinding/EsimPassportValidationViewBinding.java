/*
 * Binds a validation form layout under a LinearLayoutCompat root, keeping one text input, two
 * single-photo attachments and an error text. bind requires five children in a fixed order, the
 * first a DescriptionTextView it does not keep, and throws on the first one missing. inflate
 * builds the tree with no parent.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.gardelia.korek.components.DescriptionTextView;
import com.gardelia.korek.components.PhotoSingleAttachmentView;
import com.gardelia.korek.components.SimpleKorekEditText;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class EsimPassportValidationViewBinding implements ViewBinding {

    public final LinearLayoutCompat rootView;
    public final PhotoSingleAttachmentView secondaryPhoto;
    public final SimpleKorekEditText passportInput;
    public final PhotoSingleAttachmentView passportPhoto;

    public final AppCompatTextView tvIdError;

    /**
     * Two PhotoSingleAttachmentView parameters sit side by side, so swapping backAttachment and
     * mainAttachment compiles but fills secondaryPhoto and passportPhoto with each other's views.
     */
    public EsimPassportValidationViewBinding(
            LinearLayoutCompat rootView,
            SimpleKorekEditText idNumber,
            PhotoSingleAttachmentView backAttachment,
            PhotoSingleAttachmentView mainAttachment,

            AppCompatTextView sendingAttachment
    ) {
        this.rootView = rootView;
        this.passportInput = idNumber;
        this.secondaryPhoto = backAttachment;
        this.passportPhoto = mainAttachment;

        this.tvIdError = sendingAttachment;
    }

    @NonNull
    public static EsimPassportValidationViewBinding bind(@NonNull View rootView) {
        int id = 2131361797;
        DescriptionTextView it = (DescriptionTextView) ViewComposeUtils.findViewInChildren(id, rootView);
        if (it != null) {
            id = 2131362372;
            SimpleKorekEditText idNumber = (SimpleKorekEditText) ViewComposeUtils.findViewInChildren(id, rootView);
            if (idNumber != null) {
                id = 2131362669;
                // This view is stored as secondaryPhoto and the next one as passportPhoto; the id,
                // not the type, decides which photo goes where.
                PhotoSingleAttachmentView backAttachment = (PhotoSingleAttachmentView) ViewComposeUtils.findViewInChildren(id, rootView);
                if (backAttachment != null) {
                    id = 2131362696;
                    PhotoSingleAttachmentView mainAttachment = (PhotoSingleAttachmentView) ViewComposeUtils.findViewInChildren(id, rootView);
                    if (mainAttachment != null) {
                        id = 2131363099;

                        AppCompatTextView sendingAttachment = (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, rootView);
                        if (sendingAttachment != null) {
                            // The root cast runs only after all five children are found, so a
                            // wrong root type shows up as ClassCastException rather than the
                            // missing-view message.
                            return new EsimPassportValidationViewBinding(
                                    (LinearLayoutCompat)rootView,
                                    idNumber,
                                    backAttachment,
                                    mainAttachment,
                                    sendingAttachment
                            );
                        }
                    }
                }
            }
        }

        // If the second photo attachment is missing, id holds the fourth value and the message
        // names that resource.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }



    @NonNull
    public static EsimPassportValidationViewBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(2131558537, null, false));
    }



    @Override
    public final View getRoot() {
        return (View)this.rootView;
    }
}
