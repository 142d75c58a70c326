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

/**
 * Ten children are required and eight are stored. The DescriptionTextViews (it, it2, it3) are only
 * checked for presence.
 */
public final class EsimPersonelIdValidationViewBinding implements ViewBinding {

    public final LinearLayoutCompat rootView;
    public final IDAttachmentView idAttachment;
    public final SimpleKorekEditText idNumber;
    public final SimpleKorekEditText idNumberConfirm;
    public final AppCompatTextView idNumberConfirmTitle;
    public final PhotoSingleAttachmentView mainAttachment;
    public final SimpleKorekEditText mobile;
    public final AppCompatTextView mobileTitle;
    public final AppCompatTextView sendingAttachment;

    public EsimPersonelIdValidationViewBinding(
            LinearLayoutCompat rootView,
            IDAttachmentView idAttachment,
            SimpleKorekEditText idNumber,
            SimpleKorekEditText idNumberConfirm,
            AppCompatTextView idNumberConfirmTitle,
            PhotoSingleAttachmentView mainAttachment,
            SimpleKorekEditText mobile,
            AppCompatTextView mobileTitle,
            AppCompatTextView sendingAttachment
    ) {
        this.rootView = rootView;
        this.idAttachment = idAttachment;
        this.idNumber = idNumber;
        this.idNumberConfirm = idNumberConfirm;
        this.idNumberConfirmTitle = idNumberConfirmTitle;
        this.mainAttachment = mainAttachment;
        this.mobile = mobile;
        this.mobileTitle = mobileTitle;
        this.sendingAttachment = sendingAttachment;
    }

    @NonNull
    public static EsimPersonelIdValidationViewBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so the exception names the first missing view.
        // Lookups stop at the first miss, so later views are never checked.
        int id = 2131361797;
        DescriptionTextView it = (DescriptionTextView) ViewComposeUtils.findViewInChildren(id, rootView);
        if (it != null) {
            id = 2131362377;
            IDAttachmentView idAttachment = (IDAttachmentView) ViewComposeUtils.findViewInChildren(id, rootView);
            if (idAttachment != null) {
                id = 2131362372;
                SimpleKorekEditText idNumber = (SimpleKorekEditText) ViewComposeUtils.findViewInChildren(id, rootView);
                if (idNumber != null) {
                    id = 2131362658;
                    // idNumber, idNumberConfirm and mobile are all SimpleKorekEditText. They are
                    // told apart only by id, so a wrong id here binds the wrong field without any
                    // error.
                    SimpleKorekEditText idNumberConfirm = (SimpleKorekEditText) ViewComposeUtils.findViewInChildren(id, rootView);
                    if (idNumberConfirm != null) {
                        id = 2131362659;
                        AppCompatTextView idNumberConfirmTitle = (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, rootView);
                        if (idNumberConfirmTitle != null) {
                            id = 2131362660;
                            // it2 is required but discarded; only its presence and type are
                            // checked.
                            DescriptionTextView it2 = (DescriptionTextView) ViewComposeUtils.findViewInChildren(id, rootView);
                            if (it2 != null) {
                                id = 2131362696;
                                PhotoSingleAttachmentView mainAttachment = (PhotoSingleAttachmentView) ViewComposeUtils.findViewInChildren(id, rootView);
                                if (mainAttachment != null) {
                                    id = 2131362778;
                                    SimpleKorekEditText mobile = (SimpleKorekEditText) ViewComposeUtils.findViewInChildren(id, rootView);
                                    if (mobile != null) {
                                        id = 2131362779;
                                        AppCompatTextView mobileTitle = (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, rootView);
                                        if (mobileTitle != null) {
                                            id = 2131362780;
                                            // it3 is checked and discarded like it2.
                                            DescriptionTextView it3 = (DescriptionTextView) ViewComposeUtils.findViewInChildren(id, rootView);
                                            if (it3 != null) {
                                                id = 2131363099;
                                                AppCompatTextView sendingAttachment = (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, rootView);
                                                if (sendingAttachment != null) {
                                                    // Argument order must match the constructor. Three
                                                    // SimpleKorekEditText values, and three
                                                    // AppCompatTextView values (two titles plus
                                                    // sendingAttachment), can be swapped without a
                                                    // compile error, which would bind the wrong views.
                                                    return new EsimPersonelIdValidationViewBinding(
                                                            (LinearLayoutCompat)rootView,
                                                            idAttachment,
                                                            idNumber,
                                                            idNumberConfirm,
                                                            idNumberConfirmTitle,
                                                            mainAttachment,
                                                            mobile,
                                                            mobileTitle,
                                                            sendingAttachment
                                                    );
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

        // Reached only after a failed lookup. getResourceName turns the failing id into a readable
        // name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }



    @NonNull
    public static EsimPersonelIdValidationViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller must add the root to a view
        // hierarchy.
        return bind(inflater.inflate(2131558538, null, false));
    }



    @Override
    public final View getRoot() {
        return (View)this.rootView;
    }
}
