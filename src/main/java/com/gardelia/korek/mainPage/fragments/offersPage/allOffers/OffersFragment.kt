/*
 * Shows the offers screen as one list: a fixed block of sections (categories, the plans of the
 * selected category, and the selected plan's title), followed by one row per offer. Loaded data
 * reaches applyLoadedOffers from the loadOffersData observer. That method picks a category and a
 * plan and asks the view model to fetchOffers. The offersData observer then rebuilds extraItems
 * and calls refreshAdapter. Taps on categories and plans go through onCategorySelected and
 * onPlanSelected, which change selection flags on the items held in sections. The adapter must be
 * created in onViewCreated before any observer fires.
 */
package com.gardelia.korek.mainPage.fragments.offersPage.allOffers

import android.os.Bundle
import android.view.View
import androidx.biometric.FragmentViewBindingDelegate
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import utils.getScreenHeight
import app.json.DeviceUtils
import app.locale.UiHelpers
import app.offers7.OfferInteraction
import app.offers7.OffersAdapter
import app.text.OfferDialogLauncher
import bridge.callback.DismissCallback
import bridge.callback.ShowLoaderCallback
import com.gardelia.korek.MainViewModel
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.apis.models.loadOffers.LoadOffersDataRsp
import com.gardelia.korek.apis.models.loadOffers.OfferCategory
import com.gardelia.korek.apis.models.loadOffers.OfferPlan
import com.gardelia.korek.apis.models.main.initializationresponse.OfferModel
import com.gardelia.korek.data.database.BestOffersForYouEntity
import com.gardelia.korek.databinding.FragmentAllOffersBinding
import com.gardelia.korek.mainPage.fragments.offersPage.ViewHolderItemInterface
import dagger.hilt.android.internal.managers.ViewComponentManager
import display.screenWidth
import app.offers.OfferListItem
import offers.best.OfferErrorType

class OffersFragment : Hilt_OffersFragment<OffersViewModel>(0), OfferInteraction {

    /**
     * Scoped to this fragment, so each new instance gets its own load state; getViewModel hands
     * the same instance to the base class.
     */
    internal val viewModel: OffersViewModel by viewModels()

    override fun getViewModel() = viewModel
    /**
     * Offer rows of type 10, each wrapping a single offer, kept apart from sections so
     * refreshAdapter can append them after the fixed block.
     */
    private val extraItems = ArrayList<OfferListItem>()

    // Fixed adapter sections; types 2, 4 and 8 hold the categories, the plans and the selected plan title
    val sections: List<ViewHolderItemInterface<*>> = arrayOf(
        ViewHolderItemInterface<Any>(0, null),
        ViewHolderItemInterface<Any>(2, null),
        ViewHolderItemInterface<Any>(4, null),
        ViewHolderItemInterface<Any>(8, null),
    ).asList()

    private val binding by FragmentViewBindingDelegate(FragmentAllOffersBinding::class.java, this)
    override fun getContentView(): View {
        return binding.root
    }

    override val isSwipeEnabled: Boolean
        get() = true
    override fun getPeekHeight(): Int {
        // Integer math; for a 2000 px screen this gives 4000 / 5 = 800 px.
        return getScreenHeight() * 2 / 5
    }

    override fun getScreenHeight(): Int {
        return requireActivity().getScreenHeight()
    }


    /**
     * Shared with the activity, so navigation requests and the data copied in openPaymentScreen
     * outlive this fragment.
     */
    val mainViewModel: MainViewModel by activityViewModels()
    override fun getTitle() = getString(R.string.offers)
    /**
     * Set true when a loaded response arrives and reset to false on swipe refresh.
     */
    var hasLoadedOffers = false
    override fun onResume() {
        super.onResume()
        // Loads only when nothing is cached, so returning to this screen keeps the earlier
        // selection; swipe refresh and the back-stack result always reload.
        if (viewModel.loadOffersData.value == null) {
            viewModel.loadOffersData(true)
        }
    }

    lateinit var _adapter: OffersAdapter
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers below call refreshAdapter and notifyDataSetChanged, which need _adapter
        // already assigned.
        _adapter = OffersAdapter(this)
        binding.allOffersRv.adapter = _adapter
        // The empty sections are shown before any data arrives.
        _adapter.items.addAll(sections)

        binding.swipeRefreshHome.setOnRefreshListener {
            viewModel.loadOffersData(true)
            hasLoadedOffers = false
        }

        viewModel.loadOffersData.observe(viewLifecycleOwner) { data ->
            data?.response?.let {
                hasLoadedOffers = true
                // Preferences of 0 select a category or plan whose id parses to 0; otherwise the
                // default item or the first item is used.
                applyLoadedOffers(it, 0, 0, true)
            }
        }

        viewModel.offersData.observe(viewLifecycleOwner) { offers ->
            extraItems.clear()
            // When the response has no offers, the list stays empty and only the sections are
            // shown.
            offers?.response?.offers?.let { list -> extraItems.addAll(list.map { ViewHolderItemInterface<Any>(10, mutableListOf(it)) }) }
            refreshAdapter()
        }

        viewModel.currentPageData.observe(viewLifecycleOwner) {
            _adapter.notifyDataSetChanged()
        }

        // Any IntArray set under "key" on this back-stack entry's saved state triggers a fresh
        // load; the value itself is not read.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<IntArray>("key")?.observe(viewLifecycleOwner) {
            viewModel.loadOffersData(true)
        }
    }

    override fun showPaymentDialog(data: BestOffersForYouEntity) {
        val methods = viewModel.loadOffersData.value?.response?.paymentMethodsFees

        context?.let { ctx ->

            OfferDialogLauncher.show(
                 ctx as ViewComponentManager.FragmentContextWrapper,
                 childFragmentManager,
                 data.toOfferModel(),
                 {
                     // The confirm callback converts the same entity again and starts the
                     // purchase.
                     buyOffer(data.toOfferModel())
                 })


        }
    }

    fun buyOffer(offer: OfferModel) {
        // Each call observes a new LiveData from the view model; the success dialog shows only
        // when a response is present, and a null result shows nothing here.
        viewModel.buyOffer(offer).observe(viewLifecycleOwner) { result ->
            if (result?.response != null) {
                showDefaultSuccessDialog()
            }
        }
    }

    fun openOfferDetails(offer: OfferModel) {
        mainViewModel.navigateTo(2131362327, Bundle().apply {
            putString("arg_offer", DeviceUtils.toJson(offer))
        })
    }

    fun openPaymentScreen(offer: OfferModel) {
        // Copies state into the activity view model so the next screen can read it after this
        // fragment leaves.
        mainViewModel.currentPageData.value = viewModel.currentPageData.value
        // The details page lists the other offers of the plan from here.
        mainViewModel.billsResult.value = viewModel.offersData.value?.response?.offers
        mainViewModel.navigateTo(2131362638, Bundle().apply {
            putString("arg_offer", DeviceUtils.toJson(offer))
            putString(
                "ARG_METHOD_FEES",
                DeviceUtils.toJson(viewModel.loadOffersData.value?.response?.paymentMethodsFees)
            )
            // Sends the plan value held by the view model, not the plan id chosen in
            // applyLoadedOffers.
            putInt("arg_selected_plan", viewModel.selectedPlan)
            putBoolean("ARG_IS_RATING_VISIBLE", offer.showRating == true)
        })
    }

    /**
     * Picks one category, then one plan inside it, each by the rule: preferred id, else the item
     * flagged isDefault, else the first item. Example: categories "3" and "5" with
     * preferredCategory 5 select "5", so selectedCategoryId becomes 5.
     */
    fun applyLoadedOffers(
        result: LoadOffersDataRsp?,
        preferredCategory: Int,
        preferredPlan: Int,
        requestNewOffers: Boolean
    ) {
        var rsp = result

        // Stays 0 when there are no categories or the chosen id doesn't parse.
        var selectedCategoryId = 0

        (sections.firstOrNull { it.type == 2 } as ViewHolderItemInterface<OfferCategory>?)?.let { section ->
            val categories = rsp?.offerCategories?.toMutableList()

            categories?.forEach {
                // Missing or non-numeric ids become -1, so they never match a preference of 0.
                val wanted = it.idParam?.toIntOrNull() ?: -1
                if (wanted == preferredCategory) {
                    it.isSelected = true
                    selectedCategoryId = it.idParam?.toIntOrNull() ?: 0
                } else {
                    it.isSelected = false
                }
            }

            // toMutableList copies only the list, so the isSelected flags set here remain on the
            // response objects that onPlanSelected reads later.
            var selected = categories?.firstOrNull { it.isSelected == true }

            if (selected == null) {

                val wantedCategory =
                    categories?.firstOrNull { it.isDefault == true }
                if (wantedCategory != null) {
                    wantedCategory.isSelected = true
                    selectedCategoryId = wantedCategory.idParam?.toIntOrNull() ?: 0
                    selected = wantedCategory
                }

                if (selected == null) {
                    categories?.firstOrNull()?.let {
                        it.isSelected = true
                        selectedCategoryId = it.idParam?.toIntOrNull() ?: 0
                        selected = it
                    }
                }

            }

            // Null when the response has no categories, which leaves the category section empty.
            section.items = categories
        }

        var selectedPlanId = 0
        var selectedPlanTitle = ""
        (sections.firstOrNull { it.type == 4 } as ViewHolderItemInterface<OfferPlan>?)?.let { section ->
            var plans =
                rsp?.offerPlans?.filter { it.idParent == selectedCategoryId.toString() }?.toMutableList()

            plans?.forEach {
                val wanted = it.idParam?.toIntOrNull() ?: -1
                if (wanted == preferredPlan) {
                    it.isSelected = true
                    selectedPlanId = it.idParam?.toIntOrNull() ?: 0
                    selectedPlanTitle = it.value ?: ""
                } else {
                    it.isSelected = false
                }
            }

            // The same fallback order as for categories, applied to the filtered plans.
            var firstPlan = plans?.firstOrNull { it.isSelected == true }
            if (firstPlan == null) {
                val wantedPlan = plans?.firstOrNull { it.isDefault == true }
                if (wantedPlan != null) {
                    wantedPlan.isSelected = true
                    selectedPlanId = wantedPlan.idParam?.toIntOrNull() ?: 0
                    selectedPlanTitle = wantedPlan.value ?: ""
                    firstPlan = wantedPlan
                }

                if (firstPlan == null) {
                    plans?.firstOrNull()?.let {
                        it.isSelected = true
                        selectedPlanId = it.idParam?.toIntOrNull() ?: 0
                        selectedPlanTitle = it.value ?: ""
                        firstPlan = it
                    }
                }
            }

            section.items = plans
        }

        // The title section shows the chosen plan's value, or an empty string when no plan was
        // found.
        sections.firstOrNull { it.type == 8 }?.title =
            selectedPlanTitle

        // Runs even when both ids are 0.
        viewModel.fetchOffers(
            selectedCategoryId,
            selectedPlanId,
            requestNewOffers
        )

        // When false, the list is redrawn only when the offersData observer calls refreshAdapter.
        if (requestNewOffers) {
            refreshAdapter()
        }
    }

    override fun onStatusError(code: StatusCode) {
        binding.swipeRefreshHome.isRefreshing = false
       showStatusError(code)
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        // Clears the swipe indicator in every case, so only the separate progress bar reflects
        // loading.
        binding.swipeRefreshHome.isRefreshing = false
        UiHelpers.setVisible(binding.progressBar, isLoading)
    }

    fun showErrorType(type: OfferErrorType) {
        // Branches by ordinal, so reordering the enum's constants changes which destination each
        // error opens.
        when (type.ordinal) {
            0 -> mainViewModel.navigateTo(2131361908)
            1 -> mainViewModel.navigateTo(2131361907)
            2 -> mainViewModel.navigateTo(2131361890)
            3 -> showDefaultSuccessDialog()
            4 -> mainViewModel.navigateTo(2131361895)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    fun refreshAdapter() {
        // Sections always come first, followed by the offer rows.
        _adapter.items.clear()
        _adapter.items.addAll(sections)
        _adapter.items.addAll(extraItems)
        _adapter.notifyDataSetChanged()
    }

    override fun onCategorySelected(category: OfferCategory?) {
        // Offer rows are hidden at once, but extraItems is kept until the next offersData emission
        // replaces it.
        _adapter.items.clear()
        _adapter.items.addAll(sections)
        _adapter.notifyDataSetChanged()

        // Only the section lists are emptied; applyLoadedOffers then assigns new lists built from
        // the stored response.
        sections.firstOrNull { it.type == 2 }?.items?.clear()
        sections.firstOrNull { it.type == 4 }?.items?.clear()

        val dataStatus = viewModel.loadOffersData.value?.response
        // Does nothing before the first response has loaded. A plan preference of 0 usually falls
        // back to the category's default plan.
        dataStatus?.let { applyLoadedOffers(it, category?.idParam?.toIntOrNull() ?: 0, 0, false) }
    }

    fun onPlanSelected(plan: OfferPlan) {
        // Read from the isSelected flags that applyLoadedOffers left on the category items.
        var categoryId = 0

        (sections.firstOrNull { it.type == 2 } as ViewHolderItemInterface<OfferCategory>).apply {
            categoryId =
                items?.firstOrNull { it.isSelected == true }?.idParam?.toIntOrNull() ?: 0
        }

        var planTitle = ""
        (sections.firstOrNull { it.type == 4 } as ViewHolderItemInterface<OfferPlan>).apply {
            items?.forEach {
                // Compares the ids as strings, so this selects exactly the plans whose idParam
                // equals the tapped plan's.
                it.isSelected = plan.idParam == it.idParam
                if (it.isSelected == true) {
                    planTitle = it.value ?: ""
                }
            }
        }

        sections.firstOrNull { it.type == 8 }?.title = planTitle

        // No adapter notification is made here; the new title and offers appear when the fetch
        // updates offersData.
        viewModel.fetchOffers(categoryId, plan.idParam?.toIntOrNull() ?: 0, false)
    }

    override fun onActivateOffer(offer: String, dismiss: DismissCallback, showLoader: ShowLoaderCallback) {
    }

    override fun onDeactivateOffer(offer: String, dismiss: DismissCallback, showLoader: ShowLoaderCallback) {
    }

    override fun onPayloadConfirmed(payload: String, dismiss: DismissCallback, showLoader: ShowLoaderCallback) {
    }

    override fun onToggleOffer(
        value: String?,
        enabled: Boolean,
        action: (Any?) -> Unit,
        showLoader: (Boolean) -> Unit
    ) {
    }

    override fun onLinkClick(link: String) {
        // The link is passed to the view model as a message instead of being opened.
        viewModel.setMessage(link)
    }

    override fun onDeepLink(link: String) {
        // Deep links are resolved by the activity view model.
        mainViewModel.openLink(link)
    }

    override fun onNavigateToDefault() {
        mainViewModel.navigateTo(2131361908)
    }

    override fun onOfferEntity(data: BestOffersForYouEntity) {
    }

    override val noOffersSwipe: Boolean
        get() = true

    override fun getScreenWidth(): Int = requireActivity().screenWidth()

    // Two fifths of the screen, as on the home page.
    override fun getItemWidth(): Int = getScreenWidth() * 2 / 5

    override fun onSelect(offer: BestOffersForYouEntity) {
    }
}
