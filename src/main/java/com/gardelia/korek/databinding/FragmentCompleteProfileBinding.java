/*
 * Turns one inflated layout tree into an object holding fifteen typed child references plus the
 * root, so callers can reach the widgets without repeated lookups. inflate builds the tree from a
 * fixed layout resource with no parent and passes it to bind. bind runs twenty-eight lookups in a
 * fixed order, keeping fifteen of the results and only requiring the other thirteen to exist. Any
 * null lookup stops binding with a NullPointerException that names that id, so a binding returned
 * by bind has every child field non-null. The fields are final and set once by the constructor,
 * and getRoot exposes the root so it can be attached to a hierarchy.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gardelia.korek.components.DateEditText;
import com.gardelia.korek.components.DescriptionTextView;
import com.gardelia.korek.components.EmailEditText;
import com.gardelia.korek.components.KorekButton;
import com.gardelia.korek.components.KorekSecondaryButton;
import com.gardelia.korek.components.Loader;
import com.gardelia.korek.components.SimpleKorekEditText;
import com.gardelia.korek.components.SubTitleTextView;
import com.gardelia.korek.components.TitleTextView;
import com.gardelia.korek.components.spinner.MySpinner;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

/**
 * Holds references only and does no further lookups after construction, so its fields stay tied to
 * the tree that was bound.
 */
public final class FragmentCompleteProfileBinding implements ViewBinding{
    /**
     * The view passed to bind, cast to ConstraintLayout; getRoot returns it, and it is the object
     * to add to a parent or set as content.
     */
    public final ConstraintLayout root;
    public final DateEditText dateInput;
    public final EmailEditText emailInput;
    public final AppCompatRadioButton firstRadioButton;
    public final SimpleKorekEditText firstTextInput;
    /**
     * bind also requires a third AppCompatRadioButton id to exist, but no field keeps it; only
     * firstRadioButton and secondRadioButton are exposed.
     */
    public final RadioGroup optionGroup;
    public final SimpleKorekEditText secondTextInput;
    public final SimpleKorekEditText thirdTextInput;
    public final Loader loader;
    public final MySpinner spinner;
    public final AppCompatRadioButton secondRadioButton;
    public final KorekButton submitButton;
    public final KorekSecondaryButton secondaryButton;
    /**
     * Three text labels are kept; bind also requires a fourth AppCompatTextView id, looked up
     * between firstLabel and secondLabel, that has no field.
     */
    public final AppCompatTextView firstLabel;
    public final AppCompatTextView secondLabel;
    public final AppCompatTextView thirdLabel;

    /**
     * Stores each reference as passed, with no null or type checks. bind is the path that first
     * proves every view exists, so a direct caller must supply non-null views or a later field
     * access may throw.
     */
    public FragmentCompleteProfileBinding(ConstraintLayout root, DateEditText dateInput,
            EmailEditText emailInput, AppCompatRadioButton firstRadioButton,
            SimpleKorekEditText firstTextInput,
            RadioGroup optionGroup,
            SimpleKorekEditText secondTextInput, SimpleKorekEditText thirdTextInput,
            Loader loader,
            MySpinner spinner, AppCompatRadioButton secondRadioButton,
            KorekButton submitButton,
            KorekSecondaryButton secondaryButton,
            AppCompatTextView firstLabel,
            AppCompatTextView secondLabel, AppCompatTextView thirdLabel) {
        this.root = root;
        this.dateInput = dateInput;
        this.emailInput = emailInput;
        this.firstRadioButton = firstRadioButton;
        this.firstTextInput = firstTextInput;
        this.optionGroup = optionGroup;
        this.secondTextInput = secondTextInput;
        this.thirdTextInput = thirdTextInput;
        this.loader = loader;
        this.spinner = spinner;
        this.secondRadioButton = secondRadioButton;
        this.submitButton = submitButton;
        this.secondaryButton = secondaryButton;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.root;
    }

    /**
     * Requires view to be the root of the matching layout: the children are searched under it, and
     * view itself is cast to ConstraintLayout at the end. Succeeds only when all twenty-eight ids
     * resolve; otherwise it throws and creates no binding.
     */
    @NonNull
    public static FragmentCompleteProfileBinding bind(
            @NonNull View view) {
        // every required child is looked up in turn; the first missing one is reported by its id
        int id = 2131361900;
        // Views checked this way are not stored: the cast and null test only make their presence a
        // precondition. Removing such a view from the layout makes bind fail even though no field
        // refers to it. A non-null result of the wrong class throws ClassCastException at the cast
        // rather than the NullPointerException below.
        if ((DescriptionTextView) ViewComposeUtils.findViewInChildren(2131361900, view) != null) {
            id = 2131361997;
            if ((ConstraintLayout) ViewComposeUtils.findViewInChildren(2131361997, view) != null) {
                id = 2131362172;
                if ((DescriptionTextView) ViewComposeUtils.findViewInChildren(2131362172, view) != null) {
                    id = 2131362197;
                    // This is the first lookup whose result is kept. Each kept local must stay in
                    // scope until the final constructor call, which is why the checks are nested
                    // rather than sequential.
                    DateEditText dateInput = (DateEditText) ViewComposeUtils.findViewInChildren(2131362197, view);
                    if (dateInput != null) {
                        id = 2131362198;
                        if ((DescriptionTextView) ViewComposeUtils.findViewInChildren(2131362198, view) != null) {
                            id = 2131362236;
                            EmailEditText emailInput = (EmailEditText) ViewComposeUtils.findViewInChildren(2131362236, view);
                            if (emailInput != null) {
                                id = 2131362279;
                                AppCompatRadioButton firstRadioButton = (AppCompatRadioButton) ViewComposeUtils.findViewInChildren(2131362279, view);
                                if (firstRadioButton != null) {
                                    id = 2131362291;
                                    SimpleKorekEditText firstTextInput = (SimpleKorekEditText) ViewComposeUtils.findViewInChildren(2131362291, view);
                                    if (firstTextInput != null) {
                                        id = 2131362292;
                                        if ((DescriptionTextView) ViewComposeUtils.findViewInChildren(2131362292, view) != null) {
                                            id = 2131362320;
                                            RadioGroup optionGroup = (RadioGroup) ViewComposeUtils.findViewInChildren(2131362320, view);
                                            if (optionGroup != null) {
                                                id = 2131362412;
                                                SimpleKorekEditText secondTextInput = (SimpleKorekEditText) ViewComposeUtils.findViewInChildren(2131362412, view);
                                                if (secondTextInput != null) {
                                                    id = 2131362413;
                                                    if ((DescriptionTextView) ViewComposeUtils.findViewInChildren(2131362413, view) != null) {
                                                        id = 2131362445;
                                                        SimpleKorekEditText thirdTextInput = (SimpleKorekEditText) ViewComposeUtils.findViewInChildren(2131362445, view);
                                                        if (thirdTextInput != null) {
                                                            id = 2131362446;
                                                            if ((DescriptionTextView) ViewComposeUtils.findViewInChildren(2131362446, view) != null) {
                                                                id = 2131362481;
                                                                Loader loader = (Loader) ViewComposeUtils.findViewInChildren(2131362481, view);
                                                                if (loader != null) {
                                                                    id = 2131362487;
                                                                    MySpinner spinner = (MySpinner) ViewComposeUtils.findViewInChildren(2131362487, view);
                                                                    if (spinner != null) {
                                                                        id = 2131362505;
                                                                        AppCompatRadioButton secondRadioButton = (AppCompatRadioButton) ViewComposeUtils.findViewInChildren(2131362505, view);
                                                                        if (secondRadioButton != null) {
                                                                            id = 2131362619;
                                                                            // An AppCompatRadioButton id distinct from
                                                                            // secondRadioButton's is required here but dropped
                                                                            // after the check.
                                                                            if ((AppCompatRadioButton) ViewComposeUtils.findViewInChildren(2131362619, view) != null) {
                                                                                id = 2131362775;
                                                                                if ((TitleTextView) ViewComposeUtils.findViewInChildren(2131362775, view) != null) {
                                                                                    id = 2131362817;
                                                                                    KorekButton submitButton = (KorekButton) ViewComposeUtils.findViewInChildren(2131362817, view);
                                                                                    if (submitButton != null) {
                                                                                        id = 2131362890;
                                                                                        KorekSecondaryButton secondaryButton = (KorekSecondaryButton) ViewComposeUtils.findViewInChildren(2131362890, view);
                                                                                        if (secondaryButton != null) {
                                                                                            id = 2131362918;
                                                                                            // Two LinearLayout ids are required in sequence;
                                                                                            // neither is exposed, so code that needs those
                                                                                            // containers must look them up itself.
                                                                                            if ((LinearLayout) ViewComposeUtils.findViewInChildren(2131362918, view) != null) {
                                                                                                id = 2131362920;
                                                                                                if ((LinearLayout) ViewComposeUtils.findViewInChildren(2131362920, view) != null) {
                                                                                                    id = 2131362956;
                                                                                                    if ((SubTitleTextView) ViewComposeUtils.findViewInChildren(2131362956, view) != null) {
                                                                                                        id = 2131363093;
                                                                                                        AppCompatTextView firstLabel = (AppCompatTextView) ViewComposeUtils.findViewInChildren(2131363093, view);
                                                                                                        if (firstLabel != null) {
                                                                                                            id = 2131363094;
                                                                                                            // This label id comes between firstLabel and
                                                                                                            // secondLabel in the order but is only checked. For
                                                                                                            // example, a layout missing it fails with this id's
                                                                                                            // name in the message even though firstLabel was
                                                                                                            // already found.
                                                                                                            if ((AppCompatTextView) ViewComposeUtils.findViewInChildren(2131363094, view) != null) {
                                                                                                                id = 2131363097;
                                                                                                                AppCompatTextView secondLabel = (AppCompatTextView) ViewComposeUtils.findViewInChildren(2131363097, view);
                                                                                                                if (secondLabel != null) {
                                                                                                                    id = 2131363100;
                                                                                                                    AppCompatTextView thirdLabel = (AppCompatTextView) ViewComposeUtils.findViewInChildren(2131363100, view);
                                                                                                                    if (thirdLabel != null) {
                                                                                                                        // Reached only when every lookup above returned
                                                                                                                        // non-null. The arguments follow the order in which
                                                                                                                        // they were found, which matches the constructor's
                                                                                                                        // parameters. The cast of the root throws
                                                                                                                        // ClassCastException if view is not a
                                                                                                                        // ConstraintLayout.
                                                                                                                        return new FragmentCompleteProfileBinding((ConstraintLayout) view, dateInput, emailInput, firstRadioButton, firstTextInput, optionGroup, secondTextInput, thirdTextInput, loader, spinner, secondRadioButton, submitButton, secondaryButton, firstLabel, secondLabel, thirdLabel);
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
        // Reached only after a failed lookup, so id holds the first id whose result was null. For
        // example, if the loader lookup returned null, id is 2131362481 and that resource's full
        // name goes into the message. getResourceName throws Resources.NotFoundException instead
        // if the id has no resource entry.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the tree is left unattached and the
     * layout_ attributes on the layout's root have no parent to apply to; the caller attaches
     * getRoot() itself. The resulting root must pass bind's checks, or this throws too.
     */
    @NonNull
    public static FragmentCompleteProfileBinding inflate(
            @NonNull LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(2131558556, null, false));
    }
}
