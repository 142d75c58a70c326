/*
 * Holds typed references to the views of one inflated layout, so callers can reach them without
 * repeated lookups. inflate builds the view tree from a layout resource and hands it to bind. bind
 * looks up twenty-five child IDs under the root in a fixed order. It keeps thirteen of the results
 * as public final fields alongside the root and only checks that the other twelve exist. The first
 * lookup that yields null stops the chain and throws a NullPointerException naming that ID, so a
 * layout missing any listed view never produces a binding.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gardelia.korek.components.KorekButton;
import com.gardelia.korek.components.Loader;
import com.gardelia.korek.components.PageIndicatorView;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

/**
 * Only references are held here. No text, listeners or visibility are set by this class, so the
 * state of each screen element lives in the view objects themselves.
 */
public final class FragmentESimSummaryBinding implements ViewBinding {
    /**
     * Button taken from ID 2131362959, the last view kept by bind. Two more presence checks still
     * follow it before the binding is built.
     */
    @NonNull
    public final KorekButton submit;
    /**
     * Taken from ID 2131362776. The neighbouring ID 2131362777 is checked right after it but not
     * kept.
     */
    @NonNull
    public final TextView eighthTextView;
    /**
     * Container taken from ID 2131362663. It is looked up before ID 2131362661, the only place in
     * the chain where a lower ID follows a higher one.
     */
    @NonNull
    public final ConstraintLayout pageNumberContainer;
    /**
     * Taken from the third lookup (ID 2131362290). The two lookups before it are presence checks
     * whose results are discarded.
     */
    @NonNull
    public final TextView firstTextView;
    /**
     * Taken from ID 2131362444. The presence check on ID 2131362447 follows it.
     */
    @NonNull
    public final TextView fourthTextView;
    /**
     * Taken from ID 2131362630, right after the loader. ID 2131362631 is then checked and not
     * kept.
     */
    @NonNull
    public final TextView fifthTextView;
    /**
     * Loader found under ID 2131362481, the same ID the other bindings in this package use for
     * their loader.
     */
    @NonNull
    public final Loader loader;
    /**
     * Taken from ID 2131362864. The check on ID 2131362865 follows it.
     */
    @NonNull
    public final TextView ninthTextView;
    /**
     * The view passed to bind, cast to ConstraintLayout. A root of any other type makes that cast
     * throw ClassCastException instead of the missing-view NullPointerException.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Taken from ID 2131362371, the fifth lookup in bind.
     */
    @NonNull
    public final TextView secondTextView;
    /**
     * Taken from ID 2131362657, just before the page number container.
     */
    @NonNull
    public final TextView sixthTextView;
    /**
     * Taken from ID 2131362724. ID 2131362725 is checked right after it.
     */
    @NonNull
    public final TextView seventhTextView;
    /**
     * Container taken from ID 2131362782, looked up after the eighth text view and its neighbour
     * check.
     */
    @NonNull
    public final ConstraintLayout registrationNumberContainer;
    /**
     * Taken from ID 2131362373, directly after the second text view.
     */
    @NonNull
    public final TextView thirdTextView;

    /**
     * bind passes arguments positionally and nine of these parameters are plain TextView. Swapping
     * two of them here or in bind still compiles but points fields at the wrong views.
     */
    public FragmentESimSummaryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView firstTextView, @NonNull 
    TextView secondTextView, @NonNull 
    TextView thirdTextView, @NonNull 
    TextView fourthTextView, @NonNull 
    Loader loader, @NonNull 
    TextView fifthTextView, @NonNull 
    TextView sixthTextView, @NonNull 
    ConstraintLayout pageNumberContainer, @NonNull 
    TextView seventhTextView, @NonNull 
    TextView eighthTextView, @NonNull 
    ConstraintLayout registrationNumberContainer, @NonNull 
    TextView ninthTextView, @NonNull 
    KorekButton submit) {
        this.rootLayout = rootView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.loader = loader;
        this.fifthTextView = fifthTextView;
        this.sixthTextView = sixthTextView;
        this.pageNumberContainer = pageNumberContainer;
        this.seventhTextView = seventhTextView;
        this.eighthTextView = eighthTextView;
        this.registrationNumberContainer = registrationNumberContainer;
        this.ninthTextView = ninthTextView;
        this.submit = submit;
    }

    /**
     * Returns the root stored at construction, which is the same object bind received.
     */
    @Override // h4.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }

    /**
     * Nests each lookup inside the success of the previous one, so the first null ends the walk.
     * id is reassigned before every lookup, so at the throw it holds the ID that failed. Example:
     * if the view at ID 2131362371 is absent, the four lookups before it pass, id becomes
     * 2131362371, the lookup returns null, and control drops to the throw that names it.
     * Checked-only views are still cast, so a view of the wrong class fails with
     * ClassCastException.
     */
    @NonNull
    public static FragmentESimSummaryBinding bind(@NonNull View view) {
        // Presence check only: this view must exist, but no field keeps it.
        int id = 2131362233;
        if (((TextView) ViewComposeUtils.findViewInChildren(id, view)) != null) {
            id = 2131362239;
            if (((TextView) ViewComposeUtils.findViewInChildren(id, view)) != null) {
                id = 2131362290;
                TextView firstTextView = (TextView) ViewComposeUtils.findViewInChildren(id, view);
                if (firstTextView != null) {
                    id = 2131362293;
                    if (((TextView) ViewComposeUtils.findViewInChildren(id, view)) != null) {
                        id = 2131362371;
                        TextView secondTextView = (TextView) ViewComposeUtils.findViewInChildren(id, view);
                        if (secondTextView != null) {
                            id = 2131362373;
                            TextView thirdTextView = (TextView) ViewComposeUtils.findViewInChildren(id, view);
                            if (thirdTextView != null) {
                                id = 2131362444;
                                TextView fourthTextView = (TextView) ViewComposeUtils.findViewInChildren(id, view);
                                if (fourthTextView != null) {
                                    id = 2131362447;
                                    if (((TextView) ViewComposeUtils.findViewInChildren(id, view)) != null) {
                                        id = 2131362481;
                                        Loader loader = (Loader) ViewComposeUtils.findViewInChildren(id, view);
                                        if (loader != null) {
                                            id = 2131362630;
                                            TextView fifthTextView = (TextView) ViewComposeUtils.findViewInChildren(id, view);
                                            if (fifthTextView != null) {
                                                id = 2131362631;
                                                if (((TextView) ViewComposeUtils.findViewInChildren(id, view)) != null) {
                                                    id = 2131362657;
                                                    TextView sixthTextView = (TextView) ViewComposeUtils.findViewInChildren(id, view);
                                                    if (sixthTextView != null) {
                                                        id = 2131362663;
                                                        ConstraintLayout pageNumberContainer = (ConstraintLayout) ViewComposeUtils.findViewInChildren(id, view);
                                                        if (pageNumberContainer != null) {
                                                            id = 2131362661;
                                                            if (((TextView) ViewComposeUtils.findViewInChildren(id, view)) != null) {
                                                                id = 2131362724;
                                                                TextView seventhTextView = (TextView) ViewComposeUtils.findViewInChildren(id, view);
                                                                if (seventhTextView != null) {
                                                                    id = 2131362725;
                                                                    if (((TextView) ViewComposeUtils.findViewInChildren(id, view)) != null) {
                                                                        id = 2131362776;
                                                                        TextView eighthTextView = (TextView) ViewComposeUtils.findViewInChildren(id, view);
                                                                        if (eighthTextView != null) {
                                                                            id = 2131362777;
                                                                            if (((TextView) ViewComposeUtils.findViewInChildren(id, view)) != null) {
                                                                                id = 2131362782;
                                                                                ConstraintLayout registrationNumberContainer = (ConstraintLayout) ViewComposeUtils.findViewInChildren(id, view);
                                                                                if (registrationNumberContainer != null) {
                                                                                    id = 2131362864;
                                                                                    TextView ninthTextView = (TextView) ViewComposeUtils.findViewInChildren(id, view);
                                                                                    if (ninthTextView != null) {
                                                                                        id = 2131362865;
                                                                                        if (((TextView) ViewComposeUtils.findViewInChildren(id, view)) != null) {
                                                                                            id = 2131362951;
                                                                                            // Requires a PageIndicatorView under this ID, but
                                                                                            // the binding keeps no reference to it.
                                                                                            if (((PageIndicatorView) ViewComposeUtils.findViewInChildren(id, view)) != null) {
                                                                                                id = 2131362959;
                                                                                                KorekButton submit = (KorekButton) ViewComposeUtils.findViewInChildren(id, view);
                                                                                                if (submit != null) {
                                                                                                    id = 2131363044;
                                                                                                    // The last two lookups expect AppCompatTextView
                                                                                                    // instances and are presence checks. The binding is
                                                                                                    // built only after both pass.
                                                                                                    if (((AppCompatTextView) ViewComposeUtils.findViewInChildren(id, view)) != null) {
                                                                                                        id = 2131363046;
                                                                                                        if (((AppCompatTextView) ViewComposeUtils.findViewInChildren(id, view)) != null) {
                                                                                                            // Reached only when every lookup succeeded, so no
                                                                                                            // constructor argument is null here.
                                                                                                            return new FragmentESimSummaryBinding((ConstraintLayout) view, firstTextView, secondTextView, thirdTextView, fourthTextView, loader, fifthTextView, sixthTextView, pageNumberContainer, seventhTextView, eighthTextView, registrationNumberContainer, ninthTextView, submit);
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
        // Reached by falling out of any failed check. getResourceName turns the numeric ID into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates with no parent and attachToRoot false, so the tree is left unattached and the
     * root's XML layout parameters are not generated. Any missing view then surfaces as bind's
     * NullPointerException.
     */
    @NonNull
    public static FragmentESimSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(2131558562, null, false));
    }
}
