/*
 * Holds typed references to the views of one inflated profile-editing layout. inflate builds the
 * tree from a layout resource and passes it to bind. bind looks up thirty-two child IDs in a fixed
 * order under the root. It keeps eighteen of the results as public final fields together with the
 * root and only checks the other fourteen for presence. Any null result stops the chain and throws
 * a NullPointerException naming the failed ID, so a binding exists only for a layout containing
 * every listed view.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gardelia.korek.components.DateEditText;
import com.gardelia.korek.components.DescriptionTextView;
import com.gardelia.korek.components.KorekButton;
import com.gardelia.korek.components.Loader;
import com.gardelia.korek.components.SimpleKorekEditText;
import com.gardelia.korek.components.spinner.MySpinner;

import androidx.viewbinding.ViewBinding;

import io.getstream.avatarview.AvatarView;

import app.context.ViewComposeUtils;

/**
 * Only references are held here. No listeners, text or validation are applied by this class, so
 * all form behaviour lives with the code that uses these fields.
 */
public final class FragmentEditProfileBinding implements ViewBinding {
    /**
     * Taken from ID 2131362671. The following ID 2131362674 is checked as a DescriptionTextView
     * and not kept.
     */
    @NonNull
    public final SimpleKorekEditText addressEditText;
    /**
     * Image view from ID 2131362226, looked up between the date field's neighbour check and the
     * first-name field.
     */
    @NonNull
    public final AppCompatImageView editImage;
    /**
     * AvatarView from the external avatar library, found under ID 2131362732 just before the save
     * button.
     */
    @NonNull
    public final AvatarView profileImage;
    /**
     * Taken from ID 2131362197, the third lookup and the first input field in the chain.
     */
    @NonNull
    public final DateEditText dateEditText;
    /**
     * The only DescriptionTextView kept as a field. Nine other lookups cast to that type are
     * checks whose results are dropped.
     */
    @NonNull
    public final DescriptionTextView changePasswordTV;
    /**
     * Taken from ID 2131362445. ID 2131362446 is checked right after it.
     */
    @NonNull
    public final SimpleKorekEditText emailEditText;
    /**
     * Taken from ID 2131362234. ID 2131362235 is checked immediately after.
     */
    @NonNull
    public final SimpleKorekEditText firstNameEditText;
    /**
     * Taken from ID 2131363093, the first of the four error labels looked up at the end of the
     * chain.
     */
    @NonNull
    public final AppCompatTextView tvDobError;
    /**
     * Taken from ID 2131362321, right after the two FrameLayout checks.
     */
    @NonNull
    public final MySpinner firstSpinner;
    /**
     * Taken from ID 2131363100, the final lookup. So a layout lacking only this view fails after
     * everything else has been found.
     */
    @NonNull
    public final AppCompatTextView tvLastnameError;
    /**
     * Taken from ID 2131362291. ID 2131362292 is checked right after it.
     */
    @NonNull
    public final SimpleKorekEditText lastNameEditText;
    /**
     * Loader under ID 2131362481, reached only after three LinearLayout presence checks pass.
     */
    @NonNull
    public final Loader loader;
    /**
     * The view passed to bind, cast to ConstraintLayout. Another root type throws
     * ClassCastException rather than the missing-view error.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Taken from ID 2131363094, directly after the date error label.
     */
    @NonNull
    public final AppCompatTextView tvEmailError;
    /**
     * Taken from ID 2131362487, directly after the loader.
     */
    @NonNull
    public final MySpinner secondSpinner;
    /**
     * Button taken from ID 2131362816, found after the profile image.
     */
    @NonNull
    public final KorekButton saveBtn;
    /**
     * Taken from ID 2131362547. ID 2131362548 is checked right after it.
     */
    @NonNull
    public final SimpleKorekEditText phoneEditText;
    /**
     * Taken from ID 2131363097, third of the four error labels.
     */
    @NonNull
    public final AppCompatTextView tvFirstnameError;
    /**
     * Taken from ID 2131362885. ID 2131362886 is checked before the error labels are looked up.
     */
    @NonNull
    public final MySpinner thirdSpinner;

    /**
     * Each argument goes into its like-named field. Three MySpinner, five SimpleKorekEditText and
     * four AppCompatTextView parameters share types, so bind's positional call must match this
     * order exactly. Otherwise fields silently point at the wrong views.
     */
    public FragmentEditProfileBinding(@NonNull ConstraintLayout rootView, @NonNull DescriptionTextView changePasswordTV, @NonNull DateEditText dateEditText, @NonNull AppCompatImageView editImage, @NonNull SimpleKorekEditText firstNameEditText, @NonNull SimpleKorekEditText lastNameEditText, @NonNull MySpinner firstSpinner, @NonNull SimpleKorekEditText emailEditText, @NonNull Loader loader, @NonNull MySpinner secondSpinner, @NonNull SimpleKorekEditText phoneEditText, @NonNull SimpleKorekEditText addressEditText, @NonNull AvatarView profileImage, @NonNull KorekButton saveBtn, @NonNull MySpinner thirdSpinner, @NonNull AppCompatTextView tvDobError, @NonNull AppCompatTextView tvEmailError, @NonNull AppCompatTextView tvFirstnameError, @NonNull AppCompatTextView tvLastnameError) {
        this.rootLayout = rootView;
        this.changePasswordTV = changePasswordTV;
        this.dateEditText = dateEditText;
        this.editImage = editImage;
        this.firstNameEditText = firstNameEditText;
        this.lastNameEditText = lastNameEditText;
        this.firstSpinner = firstSpinner;
        this.emailEditText = emailEditText;
        this.loader = loader;
        this.secondSpinner = secondSpinner;
        this.phoneEditText = phoneEditText;
        this.addressEditText = addressEditText;
        this.profileImage = profileImage;
        this.saveBtn = saveBtn;
        this.thirdSpinner = thirdSpinner;
        this.tvDobError = tvDobError;
        this.tvEmailError = tvEmailError;
        this.tvFirstnameError = tvFirstnameError;
        this.tvLastnameError = tvLastnameError;
    }

    /**
     * Inflates with no parent and attachToRoot false, leaving the tree unattached. bind then
     * validates it, so a missing view surfaces as bind's NullPointerException.
     */
    @NonNull
    public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(2131558563, null, false));
    }

    /**
     * Returns the root stored at construction, the same object bind received.
     */
    @Override // h4.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }

    /**
     * Nests each lookup under the previous success, and id is updated before every step so the
     * throw reports the step that failed. Example: if the loader is missing, every lookup through
     * ID 2131362475 passes, id is set to 2131362481, the Loader lookup returns null, and the
     * message names that resource. A view of the wrong class at any ID throws ClassCastException
     * from its cast instead.
     */
    @NonNull
    public static FragmentEditProfileBinding bind(@NonNull View view) {
        // This first lookup is a presence check only. The stored changePasswordTV comes from
        // the next ID.
        int id = 2131361900;
        if (((DescriptionTextView) ViewComposeUtils.findViewInChildren(id, view)) != null) {
            id = 2131362050;
            DescriptionTextView changePasswordTV = (DescriptionTextView) ViewComposeUtils.findViewInChildren(id, view);
            if (changePasswordTV != null) {
                id = 2131362197;
                DateEditText dateEditText = (DateEditText) ViewComposeUtils.findViewInChildren(id, view);
                if (dateEditText != null) {
                    id = 2131362198;
                    if (((DescriptionTextView) ViewComposeUtils.findViewInChildren(id, view)) != null) {
                        id = 2131362226;
                        AppCompatImageView editImage = (AppCompatImageView) ViewComposeUtils.findViewInChildren(id, view);
                        if (editImage != null) {
                            id = 2131362234;
                            SimpleKorekEditText firstNameEditText = (SimpleKorekEditText) ViewComposeUtils.findViewInChildren(id, view);
                            if (firstNameEditText != null) {
                                id = 2131362235;
                                if (((DescriptionTextView) ViewComposeUtils.findViewInChildren(id, view)) != null) {
                                    id = 2131362291;
                                    SimpleKorekEditText lastNameEditText = (SimpleKorekEditText) ViewComposeUtils.findViewInChildren(id, view);
                                    if (lastNameEditText != null) {
                                        id = 2131362292;
                                        if (((DescriptionTextView) ViewComposeUtils.findViewInChildren(id, view)) != null) {
                                            id = 2131362301;
                                            // Two FrameLayout lookups in a row confirm containers
                                            // exist. Neither result is kept.
                                            if (((FrameLayout) ViewComposeUtils.findViewInChildren(id, view)) != null) {
                                                id = 2131362302;
                                                if (((FrameLayout) ViewComposeUtils.findViewInChildren(id, view)) != null) {
                                                    id = 2131362321;
                                                    MySpinner firstSpinner = (MySpinner) ViewComposeUtils.findViewInChildren(id, view);
                                                    if (firstSpinner != null) {
                                                        id = 2131362322;
                                                        if (((DescriptionTextView) ViewComposeUtils.findViewInChildren(id, view)) != null) {
                                                            id = 2131362445;
                                                            SimpleKorekEditText emailEditText = (SimpleKorekEditText) ViewComposeUtils.findViewInChildren(id, view);
                                                            if (emailEditText != null) {
                                                                id = 2131362446;
                                                                if (((DescriptionTextView) ViewComposeUtils.findViewInChildren(id, view)) != null) {
                                                                    id = 2131362470;
                                                                    // Three LinearLayout presence checks precede the
                                                                    // loader. A missing one stops the chain before any
                                                                    // later field is looked up.
                                                                    if (((LinearLayout) ViewComposeUtils.findViewInChildren(id, view)) != null) {
                                                                        id = 2131362472;
                                                                        if (((LinearLayout) ViewComposeUtils.findViewInChildren(id, view)) != null) {
                                                                            id = 2131362475;
                                                                            if (((LinearLayout) ViewComposeUtils.findViewInChildren(id, view)) != null) {
                                                                                id = 2131362481;
                                                                                Loader loader = (Loader) ViewComposeUtils.findViewInChildren(id, view);
                                                                                if (loader != null) {
                                                                                    id = 2131362487;
                                                                                    MySpinner secondSpinner = (MySpinner) ViewComposeUtils.findViewInChildren(id, view);
                                                                                    if (secondSpinner != null) {
                                                                                        id = 2131362547;
                                                                                        SimpleKorekEditText phoneEditText = (SimpleKorekEditText) ViewComposeUtils.findViewInChildren(id, view);
                                                                                        if (phoneEditText != null) {
                                                                                            id = 2131362548;
                                                                                            if (((DescriptionTextView) ViewComposeUtils.findViewInChildren(id, view)) != null) {
                                                                                                id = 2131362671;
                                                                                                SimpleKorekEditText addressEditText = (SimpleKorekEditText) ViewComposeUtils.findViewInChildren(id, view);
                                                                                                if (addressEditText != null) {
                                                                                                    id = 2131362674;
                                                                                                    if (((DescriptionTextView) ViewComposeUtils.findViewInChildren(id, view)) != null) {
                                                                                                        id = 2131362732;
                                                                                                        // Cast to the library's AvatarView type, so the
                                                                                                        // layout must declare that exact view class or a
                                                                                                        // subclass under this ID.
                                                                                                        AvatarView profileImage = (AvatarView) ViewComposeUtils.findViewInChildren(id, view);
                                                                                                        if (profileImage != null) {
                                                                                                            id = 2131362816;
                                                                                                            KorekButton saveBtn = (KorekButton) ViewComposeUtils.findViewInChildren(id, view);
                                                                                                            if (saveBtn != null) {
                                                                                                                id = 2131362885;
                                                                                                                MySpinner thirdSpinner = (MySpinner) ViewComposeUtils.findViewInChildren(id, view);
                                                                                                                if (thirdSpinner != null) {
                                                                                                                    id = 2131362886;
                                                                                                                    if (((DescriptionTextView) ViewComposeUtils.findViewInChildren(id, view)) != null) {
                                                                                                                        id = 2131363093;
                                                                                                                        // The four error labels come last, so they are the
                                                                                                                        // final IDs a failure message can name.
                                                                                                                        AppCompatTextView tvDobError = (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, view);
                                                                                                                        if (tvDobError != null) {
                                                                                                                            id = 2131363094;
                                                                                                                            AppCompatTextView tvEmailError = (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, view);
                                                                                                                            if (tvEmailError != null) {
                                                                                                                                id = 2131363097;
                                                                                                                                AppCompatTextView tvFirstnameError = (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, view);
                                                                                                                                if (tvFirstnameError != null) {
                                                                                                                                    id = 2131363100;
                                                                                                                                    AppCompatTextView tvLastnameError = (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, view);
                                                                                                                                    if (tvLastnameError != null) {
                                                                                                                                        // Reached only when all thirty-two lookups returned
                                                                                                                                        // non-null, so every constructor argument is
                                                                                                                                        // present.
                                                                                                                                        return new FragmentEditProfileBinding((ConstraintLayout) view, changePasswordTV, dateEditText, editImage, firstNameEditText, lastNameEditText, firstSpinner, emailEditText, loader, secondSpinner, phoneEditText, addressEditText, profileImage, saveBtn, thirdSpinner, tvDobError, tvEmailError, tvFirstnameError, tvLastnameError);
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
        // Reached by falling out of any failed check. getResourceName converts the last assigned
        // ID into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
