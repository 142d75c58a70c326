/*
 * Binds the largest of these validation forms: under a LinearLayoutCompat root it requires eleven
 * children and keeps eight of them, among them three SimpleKorekEditText inputs and three
 * AppCompatTextView texts. bind walks the ids in a fixed order and throws a NullPointerException
 * naming the first missing resource. The three DescriptionTextView lookups are checked but not
 * stored. inflate builds the tree with no parent and passes its root to bind.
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

public final class EsimPersonelIdValidationViewBinding implements ViewBinding {

    public final LinearLayoutCompat rootView;
    public final IDAttachmentView idAttachment;
    public final SimpleKorekEditText nameInput;
    public final SimpleKorekEditText numberInput;
    public final AppCompatTextView pageNumberError;
    public final PhotoSingleAttachmentView photoAttachment;
    public final SimpleKorekEditText extraInput;
    public final AppCompatTextView registrationNumberError;
    public final AppCompatTextView tvIdError;

    /**
     * The nine parameters map one to one onto the fields in the same order, unlike the other form
     * bindings, where parameter names differ from field names.
     */
    public EsimPersonelIdValidationViewBinding(
            LinearLayoutCompat rootView,
            IDAttachmentView idAttachment,
            SimpleKorekEditText nameInput,
            SimpleKorekEditText numberInput,
            AppCompatTextView pageNumberError,
            PhotoSingleAttachmentView photoAttachment,
            SimpleKorekEditText extraInput,
            AppCompatTextView registrationNumberError,
            AppCompatTextView tvIdError
    ) {
        this.rootView = rootView;
        this.idAttachment = idAttachment;
        this.nameInput = nameInput;
        this.numberInput = numberInput;
        this.pageNumberError = pageNumberError;
        this.photoAttachment = photoAttachment;
        this.extraInput = extraInput;
        this.registrationNumberError = registrationNumberError;
        this.tvIdError = tvIdError;
    }

    @NonNull
    public static EsimPersonelIdValidationViewBinding bind(@NonNull View rootView) {
        int id = 2131361797;
        // This is the first of three DescriptionTextView lookups that gate binding but are
        // dropped; only their presence matters.
        DescriptionTextView it = (DescriptionTextView) ViewComposeUtils.findViewInChildren(id, rootView);
        if (it != null) {
            id = 2131362377;
            IDAttachmentView idAttachment = (IDAttachmentView) ViewComposeUtils.findViewInChildren(id, rootView);
            if (idAttachment != null) {
                id = 2131362372;
                // nameInput is read from the same id that the EsimNationalId and EsimPassport
                // bindings store as idNumberInput and passportInput.
                SimpleKorekEditText nameInput = (SimpleKorekEditText) ViewComposeUtils.findViewInChildren(id, rootView);
                if (nameInput != null) {
                    // Each id is assigned just before its lookup, so the nesting depth equals the
                    // number of children already confirmed.
                    id = 2131362658;
                    // nameInput, numberInput and extraInput are all SimpleKorekEditText. They are
                    // told apart only by id, so a wrong id here binds the wrong field without any
                    // error.
                    SimpleKorekEditText numberInput = (SimpleKorekEditText) ViewComposeUtils.findViewInChildren(id, rootView);
                    if (numberInput != null) {
                        id = 2131362659;
                        // pageNumberError is checked before the DescriptionTextView that follows
                        // it, so when both are missing the message names this id.
                        AppCompatTextView pageNumberError = (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, rootView);
                        if (pageNumberError != null) {
                            id = 2131362660;
                            // it2 is the second description view; like it3 below, it is required
                            // and then discarded.
                            DescriptionTextView it2 = (DescriptionTextView) ViewComposeUtils.findViewInChildren(id, rootView);
                            if (it2 != null) {
                                id = 2131362696;
                                PhotoSingleAttachmentView photoAttachment = (PhotoSingleAttachmentView) ViewComposeUtils.findViewInChildren(id, rootView);
                                if (photoAttachment != null) {
                                    // extraInput starts a second run of input, error text and
                                    // description, mirroring numberInput, pageNumberError and it2
                                    // above.
                                    id = 2131362778;
                                    SimpleKorekEditText extraInput = (SimpleKorekEditText) ViewComposeUtils.findViewInChildren(id, rootView);
                                    if (extraInput != null) {
                                        id = 2131362779;
                                        AppCompatTextView registrationNumberError = (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, rootView);
                                        if (registrationNumberError != null) {
                                            id = 2131362780;
                                            DescriptionTextView it3 = (DescriptionTextView) ViewComposeUtils.findViewInChildren(id, rootView);
                                            if (it3 != null) {
                                                id = 2131363099;
                                                // tvIdError shares its id with tvIdError in the
                                                // EsimNationalId and EsimPassport bindings.
                                                AppCompatTextView tvIdError = (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, rootView);
                                                if (tvIdError != null) {
                                                    // Argument order must match the constructor. Three
                                                    // SimpleKorekEditText values, and three
                                                    // AppCompatTextView values (two titles plus
                                                    // tvIdError), can be swapped without a
                                                    // compile error, which would bind the wrong views.
                                                    return new EsimPersonelIdValidationViewBinding(
                                                            (LinearLayoutCompat)rootView,
                                                            idAttachment,
                                                            nameInput,
                                                            numberInput,
                                                            pageNumberError,
                                                            photoAttachment,
                                                            extraInput,
                                                            registrationNumberError,
                                                            tvIdError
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

        // id is the last value assigned, which is the first missing child's id. For example, when
        // extraInput is absent it holds the eighth id and the message names that resource.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }



    @NonNull
    public static EsimPersonelIdValidationViewBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated with no parent and is not attached, so the caller adds getRoot()
        // to a hierarchy.
        return bind(inflater.inflate(2131558538, null, false));
    }



    @Override
    public final View getRoot() {
        return (View)this.rootView;
    }
}
