/*
 * Gives an eSIM search screen typed access to an input field with its error text, two spinners,
 * two buttons, a list, a scroll view, a loader, a bottom button row and two text views. inflate
 * builds the tree and passes its root to bind. bind checks twenty children in a fixed order and
 * keeps twelve of them. A null from any lookup aborts with a NullPointerException that names the
 * id. The constructor assigns all thirteen final fields once; local names in bind differ from
 * several field names, so the positional argument order decides which view each field holds.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.gardelia.korek.components.DescriptionTextView;
import com.gardelia.korek.components.KorekButton;
import com.gardelia.korek.components.Loader;
import com.gardelia.korek.components.PageIndicatorView;
import com.gardelia.korek.components.SimpleKorekEditText;
import com.gardelia.korek.components.spinner.MySpinner;
import com.karumi.dexter.R;

import app.context.ViewComposeUtils;

public final class FragmentSearchESimBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Filled from the first lookup in bind, held there as buttonsLL.
     */
    @NonNull
    public final LinearLayoutCompat bottomLayout;

    @NonNull
    public final SimpleKorekEditText digitsEt;

    @NonNull
    public final DescriptionTextView tvNumberError;

    @NonNull
    public final Loader loader;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MySpinner firstSpinner;

    @NonNull
    public final MySpinner secondSpinner;

    /**
     * The NestedScrollView located through the imported library's scrollView id.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final KorekButton firstButton;

    @NonNull
    public final KorekButton secondButton;

    @NonNull
    public final AppCompatTextView tvNoData;

    @NonNull
    public final AppCompatTextView secondTextView;

    public FragmentSearchESimBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayoutCompat bottomLayout,
            @NonNull SimpleKorekEditText digitsEt, @NonNull DescriptionTextView tvNumberError,
            @NonNull Loader loader,
            @NonNull RecyclerView recyclerView, @NonNull MySpinner firstSpinner,
            @NonNull MySpinner secondSpinner, @NonNull NestedScrollView scrollView,
            @NonNull KorekButton firstButton, @NonNull KorekButton secondButton,
            @NonNull AppCompatTextView tvNoData, @NonNull AppCompatTextView secondTextView) {
        // The constructor only assigns. @NonNull is not checked at run time, so a direct caller
        // passing null gets a binding with a null field.
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.digitsEt = digitsEt;
        this.tvNumberError = tvNumberError;
        this.loader = loader;
        this.recyclerView = recyclerView;
        this.firstSpinner = firstSpinner;
        this.secondSpinner = secondSpinner;
        this.scrollView = scrollView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.tvNoData = tvNoData;
        this.secondTextView = secondTextView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSearchESimBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and attachToRoot false leave the returned tree detached and without parent
        // layout params; the caller must add getRoot() to a container.
        return bind(inflater.inflate(2131558606, null, false));
    }

    @NonNull
    public static FragmentSearchESimBinding bind(@NonNull View rootView) {
        // Look up each required child view; the first missing one breaks out and is reported.
        int id;
        // Twenty lookups run in this order. The container, the second indicator, the magic-number
        // views, the first spinner row, the spinner title and the title must all exist, but they
        // are only checked. id always holds the last id tried, so the first missing one is
        // reported.
        missingId: {
            // Example of the reporting order: if only the container is missing, this lookup
            // passes. id then becomes R.id.container, and the thrown message names the container.
            id = 2131361997;
            LinearLayoutCompat buttonsLL = (LinearLayoutCompat) ViewComposeUtils.findChildViewById(id, rootView);
            if (buttonsLL == null) {
                break missingId;
            }

            // This id, and the scrollView and title ids further down, come from R classes of
            // imported libraries rather than from a literal. The lookup uses whatever int those
            // fields hold.
            id = R.id.container;
            LinearLayoutCompat container = (LinearLayoutCompat) ViewComposeUtils.findChildViewById(id, rootView);
            if (container == null) {
                break missingId;
            }

            id = 2131362184;
            // A view with this id but of a type other than SimpleKorekEditText makes the cast
            // throw ClassCastException before the null check runs.
            SimpleKorekEditText digitsEt = (SimpleKorekEditText) ViewComposeUtils.findChildViewById(id, rootView);
            if (digitsEt == null) {
                break missingId;
            }

            id = 2131362185;
            DescriptionTextView tvNumberError = (DescriptionTextView) ViewComposeUtils.findChildViewById(id,
                    rootView);
            if (tvNumberError == null) {
                break missingId;
            }

            id = 2131362323;
            DescriptionTextView firstMagicNumber = (DescriptionTextView) ViewComposeUtils.findChildViewById(id,
                    rootView);
            if (firstMagicNumber == null) {
                break missingId;
            }

            id = 2131362469;
            LinearLayout firstMagicNumberLL = (LinearLayout) ViewComposeUtils.findChildViewById(id, rootView);
            if (firstMagicNumberLL == null) {
                break missingId;
            }

            id = 2131362473;
            LinearLayout firstSpinnerLL = (LinearLayout) ViewComposeUtils.findChildViewById(id, rootView);
            if (firstSpinnerLL == null) {
                break missingId;
            }

            id = 2131362481;
            Loader loader = (Loader) ViewComposeUtils.findChildViewById(id, rootView);
            if (loader == null) {
                break missingId;
            }

            id = 2131362635;
            // The cast targets the plain androidx RecyclerView, so any RecyclerView subclass
            // placed under this id is accepted.
            RecyclerView recyclerView = (RecyclerView) ViewComposeUtils.findChildViewById(id, rootView);
            if (recyclerView == null) {
                break missingId;
            }

            id = 2131362713;
            MySpinner secondCountrySpinner = (MySpinner) ViewComposeUtils.findChildViewById(id, rootView);
            if (secondCountrySpinner == null) {
                break missingId;
            }

            id = 2131362714;
            DescriptionTextView secondCountrySpinnerTitle = (DescriptionTextView) ViewComposeUtils
                    .findChildViewById(id, rootView);
            if (secondCountrySpinnerTitle == null) {
                break missingId;
            }

            id = 2131362719;
            MySpinner secondOperatorSpinner = (MySpinner) ViewComposeUtils.findChildViewById(id, rootView);
            if (secondOperatorSpinner == null) {
                break missingId;
            }

            id = com.appsflyer.R.id.scrollView;
            NestedScrollView scrollView = (NestedScrollView) ViewComposeUtils.findChildViewById(id, rootView);
            if (scrollView == null) {
                break missingId;
            }

            id = 2131362843;
            // searchButton and spinView share the KorekButton type and are told apart only by
            // their ids. Swapping the two ids would swap firstButton and secondButton.
            KorekButton searchButton = (KorekButton) ViewComposeUtils.findChildViewById(id, rootView);
            if (searchButton == null) {
                break missingId;
            }

            id = 2131362869;
            AppCompatTextView secondMagicNumber = (AppCompatTextView) ViewComposeUtils.findChildViewById(id,
                    rootView);
            if (secondMagicNumber == null) {
                break missingId;
            }

            id = 2131362951;
            PageIndicatorView secondOperatorIndicator = (PageIndicatorView) ViewComposeUtils.findChildViewById(id,
                    rootView);
            if (secondOperatorIndicator == null) {
                break missingId;
            }

            // Only the indicator's presence above and this button are checked in this stretch; the
            // indicator does not reach the constructor.
            id = 2131362962;
            KorekButton spinView = (KorekButton) ViewComposeUtils.findChildViewById(id, rootView);
            if (spinView == null) {
                break missingId;
            }

            id = com.appsflyer.R.id.title;
            AppCompatTextView title = (AppCompatTextView) ViewComposeUtils.findChildViewById(id, rootView);
            if (title == null) {
                break missingId;
            }

            id = 2131363103;
            AppCompatTextView textView = (AppCompatTextView) ViewComposeUtils.findChildViewById(id, rootView);
            if (textView == null) {
                break missingId;
            }

            id = 2131363105;
            AppCompatTextView titleSuggestion = (AppCompatTextView) ViewComposeUtils.findChildViewById(id,
                    rootView);
            if (titleSuggestion == null) {
                break missingId;
            }

            // Arguments bind by position: secondCountrySpinner goes to firstSpinner,
            // secondOperatorSpinner to secondSpinner, searchButton to firstButton, spinView to
            // secondButton, textView to tvNoData and titleSuggestion to secondTextView.
            // Reordering the locals or parameters silently swaps the views.
            return new FragmentSearchESimBinding((ConstraintLayout) rootView, buttonsLL, digitsEt,
                    tvNumberError, loader, recyclerView, secondCountrySpinner, secondOperatorSpinner, scrollView,
                    searchButton, spinView, textView, titleSuggestion);
        }
        // getResourceName returns package:type/entry. An id with no resource entry makes it throw
        // Resources.NotFoundException instead of the NullPointerException below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
