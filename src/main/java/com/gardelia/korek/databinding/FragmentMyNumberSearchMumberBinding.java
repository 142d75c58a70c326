/*
 * Holds typed references into one inflated view tree whose root must be a ConstraintLayout. bind
 * checks twenty-eight resource IDs in a fixed order and throws on the first one whose lookup
 * yields null. Otherwise it passes eighteen of the found views plus the root to the constructor by
 * position. The IDs come from numeric literals and from three separate R classes. inflate builds
 * the tree with no parent and delegates to bind, and getRoot returns the stored root.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.gardelia.korek.components.DescriptionTextView;
import com.gardelia.korek.components.KorekButton;
import com.gardelia.korek.components.Loader;
import com.gardelia.korek.components.PageIndicatorView;
import com.gardelia.korek.components.SimpleKorekEditText;
import com.gardelia.korek.components.spinner.MySpinner;
import com.google.android.material.slider.RangeSlider;
import com.karumi.dexter.R;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

/**
 * Every field is final and set once by the constructor; bind is the path that guarantees each view
 * was found before construction.
 */
public final class FragmentMyNumberSearchMumberBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Set from the LinearLayoutCompat at 2131361997, the first ID that bind checks.
     */
    @NonNull
    public final LinearLayoutCompat container;

    /**
     * Its ID is R.id.container, and R in this file is the imported com.karumi.dexter class, so the
     * value comes from that class.
     */
    @NonNull
    public final LinearLayoutCompat content;

    /**
     * Set from the SimpleKorekEditText at 2131362184, which bind holds in a local named
     * numberInput.
     */
    @NonNull
    public final SimpleKorekEditText searchInput;

    /**
     * Set from the Loader at 2131362481; bind holds it in a local named swipeRefreshLayout, but
     * its type is Loader.
     */
    @NonNull
    public final Loader loader;

    /**
     * Set from the RecyclerView at 2131362635.
     */
    @NonNull
    public final RecyclerView resultsList;

    /**
     * Set from the MySpinner at 2131362713, held in bind as firstDropdown.
     */
    @NonNull
    public final MySpinner firstSpinner;

    /**
     * Set from the MySpinner at 2131362719, held in bind as secondDropdown.
     */
    @NonNull
    public final MySpinner secondSpinner;

    /**
     * Set from the SimpleKorekEditText at 2131362726, which bind holds as lastInput.
     */
    @NonNull
    public final SimpleKorekEditText secondInput;

    /**
     * Set from the RangeSlider at 2131362727.
     */
    @NonNull
    public final RangeSlider rangeSlider;

    /**
     * Set from the SimpleKorekEditText at 2131362728; it is found after secondInput in lookup
     * order.
     */
    @NonNull
    public final SimpleKorekEditText firstInput;

    @NonNull
    public final DescriptionTextView descriptionText;

    /**
     * Its ID is read from com.appsflyer.R.id.scrollView, written out in full because R here names
     * a different class.
     */
    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Set from the KorekButton at 2131362843, held in bind as searchButton.
     */
    @NonNull
    public final KorekButton searchByFiltersBtn;

    /**
     * Set from the KorekButton at 2131362962, which bind holds in a local named clearSearchButton.
     */
    @NonNull
    public final KorekButton submitBtn;

    @NonNull
    public final AppCompatTextView title;

    /**
     * Set from the first of the three LinearLayouts that bind checks, the one at 2131362469.
     */
    @NonNull
    public final LinearLayout bottomLayout;

    /**
     * Set from the DescriptionTextView at 2131362747, held in bind as descriptionTextView4.
     */
    @NonNull
    public final DescriptionTextView tvNumberError;

    /**
     * Its ID is read from the app's own com.gardelia.korek.R class; this is the only lookup in
     * bind to use that class.
     */
    @NonNull
    public final SimpleKorekEditText digitsEt;

    /**
     * Parameters are positional. Swapping two of the same type, such as the two KorekButtons or
     * the SimpleKorekEditTexts, would compile and silently bind the wrong views.
     */
    public FragmentMyNumberSearchMumberBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayoutCompat container,
            @NonNull LinearLayoutCompat content, @NonNull SimpleKorekEditText searchInput,
            @NonNull Loader loader, @NonNull RecyclerView resultsList,
            @NonNull MySpinner firstSpinner, @NonNull MySpinner secondSpinner, @NonNull SimpleKorekEditText secondInput,
            @NonNull RangeSlider rangeSlider, @NonNull SimpleKorekEditText firstInput,
            @NonNull DescriptionTextView descriptionText, @NonNull NestedScrollView scrollView,
            @NonNull KorekButton searchByFiltersBtn, @NonNull KorekButton submitBtn,
            @NonNull AppCompatTextView title, @NonNull LinearLayout bottomLayout,
            @NonNull DescriptionTextView tvNumberError, @NonNull SimpleKorekEditText digitsEt) {
        this.rootView = rootView;
        this.container = container;
        this.content = content;
        this.searchInput = searchInput;
        this.loader = loader;
        this.resultsList = resultsList;
        this.firstSpinner = firstSpinner;
        this.secondSpinner = secondSpinner;
        this.secondInput = secondInput;
        this.rangeSlider = rangeSlider;
        this.firstInput = firstInput;
        this.descriptionText = descriptionText;
        this.scrollView = scrollView;
        this.searchByFiltersBtn = searchByFiltersBtn;
        this.submitBtn = submitBtn;
        this.title = title;
        this.bottomLayout = bottomLayout;
        this.tvNumberError = tvNumberError;
        this.digitsEt = digitsEt;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the ConstraintLayout that bind received and cast.
        return rootView;
    }

    @NonNull
    public static FragmentMyNumberSearchMumberBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates the layout resource 2131558584 with a null parent and attachToRoot false, so
        // the returned root is detached and goes straight to bind.
        return bind(inflater.inflate(2131558584, null, false));
    }

    @NonNull
    public static FragmentMyNumberSearchMumberBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so the error path reports the last ID tried. For example,
        // a null at the fourth lookup leaves id at 2131362184.
        int id;
        // A break from any check skips the return and falls through to the throw after the block.
        missingId: {
            id = 2131361997;
            LinearLayoutCompat container = ViewComposeUtils.findViewInChildren(2131361997, rootView);
            if (container == null) {
                break missingId;
            }

            // Unqualified R resolves to the imported com.karumi.dexter.R, unlike the other named
            // IDs in this method, which are written with their full class.
            id = R.id.container;
            LinearLayoutCompat container2 = ViewComposeUtils.findViewInChildren(R.id.container, rootView);
            if (container2 == null) {
                break missingId;
            }

            id = 2131362146;
            // Views that are checked but not kept still make bind throw when absent, so removing
            // one from the tree breaks binding.
            CardView cardView = ViewComposeUtils.findViewInChildren(2131362146, rootView);
            if (cardView == null) {
                break missingId;
            }

            id = 2131362184;
            SimpleKorekEditText numberInput = ViewComposeUtils.findViewInChildren(2131362184, rootView);
            if (numberInput == null) {
                break missingId;
            }

            id = 2131362185;
            DescriptionTextView descriptionTextView = ViewComposeUtils.findViewInChildren(2131362185, rootView);
            if (descriptionTextView == null) {
                break missingId;
            }

            id = 2131362323;
            DescriptionTextView descriptionTextView2 = ViewComposeUtils.findViewInChildren(2131362323, rootView);
            if (descriptionTextView2 == null) {
                break missingId;
            }

            // The IDs for image, scrollView and title are taken from com.appsflyer.R, so their
            // values depend on that class, not on a literal here.
            id = com.appsflyer.R.id.image;
            AppCompatImageView appCompatImageView = ViewComposeUtils.findViewInChildren(com.appsflyer.R.id.image,
                    rootView);
            if (appCompatImageView == null) {
                break missingId;
            }

            id = 2131362469;
            // Three LinearLayouts are required in turn; only this first one is kept, as
            // bottomLayout.
            LinearLayout linearLayout = ViewComposeUtils.findViewInChildren(2131362469, rootView);
            if (linearLayout == null) {
                break missingId;
            }

            id = 2131362473;
            LinearLayout linearLayout2 = ViewComposeUtils.findViewInChildren(2131362473, rootView);
            if (linearLayout2 == null) {
                break missingId;
            }

            id = 2131362474;
            LinearLayout linearLayout3 = ViewComposeUtils.findViewInChildren(2131362474, rootView);
            if (linearLayout3 == null) {
                break missingId;
            }

            id = 2131362481;
            // The local name and the type differ: this is a Loader and is passed as the loader
            // argument.
            Loader swipeRefreshLayout = ViewComposeUtils.findViewInChildren(2131362481, rootView);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = 2131362635;
            RecyclerView resultsList = ViewComposeUtils.findViewInChildren(2131362635, rootView);
            if (resultsList == null) {
                break missingId;
            }

            id = 2131362713;
            MySpinner firstDropdown = ViewComposeUtils.findViewInChildren(2131362713, rootView);
            if (firstDropdown == null) {
                break missingId;
            }

            id = 2131362714;
            DescriptionTextView descriptionTextView3 = ViewComposeUtils.findViewInChildren(2131362714, rootView);
            if (descriptionTextView3 == null) {
                break missingId;
            }

            id = 2131362719;
            MySpinner secondDropdown = ViewComposeUtils.findViewInChildren(2131362719, rootView);
            if (secondDropdown == null) {
                break missingId;
            }

            id = 2131362726;
            SimpleKorekEditText lastInput = ViewComposeUtils.findViewInChildren(2131362726, rootView);
            if (lastInput == null) {
                break missingId;
            }

            id = 2131362727;
            RangeSlider rangeSlider = ViewComposeUtils.findViewInChildren(2131362727, rootView);
            if (rangeSlider == null) {
                break missingId;
            }

            id = 2131362728;
            SimpleKorekEditText firstInput = ViewComposeUtils.findViewInChildren(2131362728, rootView);
            if (firstInput == null) {
                break missingId;
            }

            id = 2131362747;
            DescriptionTextView descriptionTextView4 = ViewComposeUtils.findViewInChildren(2131362747, rootView);
            if (descriptionTextView4 == null) {
                break missingId;
            }

            id = 2131362748;
            DescriptionTextView descriptionTextView5 = ViewComposeUtils.findViewInChildren(2131362748, rootView);
            if (descriptionTextView5 == null) {
                break missingId;
            }

            id = com.appsflyer.R.id.scrollView;
            NestedScrollView scrollView = ViewComposeUtils.findViewInChildren(com.appsflyer.R.id.scrollView,
                    rootView);
            if (scrollView == null) {
                break missingId;
            }

            id = 2131362843;
            KorekButton searchButton = ViewComposeUtils.findViewInChildren(2131362843, rootView);
            if (searchButton == null) {
                break missingId;
            }

            id = 2131362869;
            AppCompatTextView appCompatTextView2 = ViewComposeUtils.findViewInChildren(2131362869, rootView);
            if (appCompatTextView2 == null) {
                break missingId;
            }

            id = 2131362951;
            PageIndicatorView pageIndicatorView = ViewComposeUtils.findViewInChildren(2131362951, rootView);
            if (pageIndicatorView == null) {
                break missingId;
            }

            id = 2131362962;
            KorekButton clearSearchButton = ViewComposeUtils.findViewInChildren(2131362962, rootView);
            if (clearSearchButton == null) {
                break missingId;
            }

            id = com.appsflyer.R.id.title;
            AppCompatTextView appCompatTextView = ViewComposeUtils.findViewInChildren(com.appsflyer.R.id.title,
                    rootView);
            if (appCompatTextView == null) {
                break missingId;
            }

            id = 2131363105;
            AppCompatTextView title = ViewComposeUtils.findViewInChildren(2131363105, rootView);
            if (title == null) {
                break missingId;
            }

            // This is the last check, so a tree that has every other view but lacks this one still
            // fails.
            id = com.gardelia.korek.R.id.digitsEt;
            SimpleKorekEditText digitsEt = ViewComposeUtils.findViewInChildren(com.gardelia.korek.R.id.digitsEt, rootView);
            if (digitsEt == null) {
                break missingId;
            }

            // The constructor receives container2 as content, and descriptionTextView5 (id
            // 2131362748) as descriptionText. It also receives the view at 2131363105 as
            // title, not the one looked up by R.id.title. The root cast expects a ConstraintLayout
            // and throws ClassCastException for any other type.
            return new FragmentMyNumberSearchMumberBinding((ConstraintLayout) rootView, container, container2,
                    numberInput, swipeRefreshLayout, resultsList, firstDropdown, secondDropdown, lastInput, rangeSlider,
                    firstInput, descriptionTextView5, scrollView, searchButton, clearSearchButton, title, linearLayout,
                    descriptionTextView4, digitsEt);
        }
        // Converts the failing id to its full resource name. If the id has no resource entry,
        // Resources.NotFoundException is thrown instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports the absent view by name at bind time instead of leaving a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
