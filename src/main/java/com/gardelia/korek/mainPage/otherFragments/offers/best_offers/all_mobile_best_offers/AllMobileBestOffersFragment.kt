/*
 * Shows the app offers in a two-column grid and answers the adapter's offer callbacks.
 * onViewCreated builds the list, starts a load and starts it again on pull-to-refresh. Each
 * response the view model posts is mapped to BestOffersForYouEntity items and goes either to the
 * adapter or to the no-data panel. Link taps are routed to the fragment's view model or to the
 * activity's MainViewModel. The error and loading callbacks stop the refresh spinner so that only
 * one indicator shows.
 */
package com.gardelia.korek.mainPage.otherFragments.offers.best_offers.all_mobile_best_offers

import android.os.Bundle
import android.view.View
import androidx.biometric.t_2
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bridge.callback.ShowLoaderCallback as ActiveOfferInteraction
import bridge.callback.DismissCallback
import com.gardelia.korek.MainViewModel
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.base.BaseFragment
import com.gardelia.korek.base.BaseViewModel
import com.gardelia.korek.data.database.BestOffersForYouEntity
import com.gardelia.korek.databinding.FragmentSimpleRecyclerBinding
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.ViewComponentManager
import app.ui.layout.SpacingItemDecoration2
import app.text.OfferDialogLauncher.showAppOfferDialog as showOfferDialog
import activeoffer.ResultCallback
import app.locale.hide as gone
import app.locale.show
import app.locale.setVisible as showIf
import app.offers6.BestOffersAdapter
import offers.BestOffersListener

@AndroidEntryPoint
class AllMobileBestOffersFragment :
    Hilt_AllMobileBestOffersFragment<AllAppOffersViewModel>(0), BestOffersListener {

    val binding: FragmentSimpleRecyclerBinding by t_2(FragmentSimpleRecyclerBinding::class.java, this)

    /**
     * Shared with the hosting activity, while offersViewModel lives as long as this fragment.
     */
    val mainViewModel by activityViewModels<MainViewModel>()

    val offersViewModel by viewModels<AllAppOffersViewModel>()

    override fun getContentView(): View = binding.root
    override fun getViewModel(): AllAppOffersViewModel = offersViewModel

    /**
     * Assigned in onViewCreated, so onErrorStatus throws UninitializedPropertyAccessException if
     * it runs before the view exists.
     */
    lateinit var _adapter: BestOffersAdapter

    var isLoaded = false

    /** Set once an offer was bought here. */
    var purchaseCompleted = false

    /**
     * Nothing opens once the fragment is detached, since context is then null. The cast expects
     * the Hilt fragment context wrapper and throws ClassCastException for any other context.
     */
    override fun onActivate(offer: BestOffersForYouEntity) {

        val paymentMethodsFees = offersViewModel.offersData.value?.response?.paymentMethodsFees

        // Confirming the dialog hands its buy action on to the purchase of this offer.
        context?.let { context ->
            showOfferDialog(context as ViewComponentManager.FragmentContextWrapper, childFragmentManager, offer.toOfferModel(), ResultCallback(this, 20, offer))
        }
    }

    // The following actions are not handled on this screen.
    override fun onOfferSubscribe(
        offer: String,
        dismiss: DismissCallback,
        showLoader: ActiveOfferInteraction
    ) {
    }

    override fun onOfferAction(
        offer: String,
        dismiss: DismissCallback,
        showLoader: ActiveOfferInteraction
    ) {
    }

    override fun onPayloadAction(
        payload: String,
        dismiss: DismissCallback,
        showLoader: ActiveOfferInteraction
    ) {
    }

    override fun onOfferClick(data: BestOffersForYouEntity) {
    }

    override fun onOfferToggle(
        offerId: String?,
        isChecked: Boolean,
        action: (Boolean) -> Unit,
        showLoader: (Boolean) -> Unit
    ) {
    }

    /**
     * The link is handed on as a message, not opened. onNavigateLink is the path that opens links,
     * through the activity-scoped view model.
     */
    override fun onOpenLink(link: String) {
        offersViewModel.setMessage(link)
    }

    override fun onNavigateLink(link: String) {
        mainViewModel.openLink(link)
    }

    /**
     * With no items shown, the no-data panel replaces the error. When items are already listed,
     * they stay and only the status error is shown.
     */
    override fun onErrorStatus(code: StatusCode?) {
        binding.refreshLayout.isRefreshing = false
        if (_adapter.items.isEmpty()) {
            binding.clNoData.show()
            return
        }
        showStatusError(code)
    }

    override fun onLoading(isLoading: Boolean) {
        // The swipe spinner is always stopped, and the separate loader view shows the progress
        // instead.
        binding.refreshLayout.isRefreshing = false
        binding.loader.showIf(isLoading)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            viewAll.gone()
            title.gone()
            title.setPaddingRelative(0, 0, 0, 0)

            recyclerView.apply {
                addItemDecoration(SpacingItemDecoration2(context))
                // Two columns, scrolling vertically and not reversed.
                layoutManager = GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
                adapter = BestOffersAdapter(this@AllMobileBestOffersFragment).also { _adapter = it }
                setHasFixedSize(true)
            }

            // Pulling to refresh reloads with the small loader flag set, just as the first load
            // does.
            refreshLayout.setOnRefreshListener { offersViewModel.loadAppOffers(true) }
            textView.text = getString(R.string.mobile_app_offers)
            // Runs on every view creation, so a cached copy can fill the grid before the network
            // answer arrives.
            offersViewModel.loadAppOffers(true)

            // Called for each post: once for the cached response when one is stored, then once for
            // the fresh one. A null response or null appOffers maps to an empty list. For example,
            // a cached copy with 4 offers fills the grid, and a fresh answer with 0 offers then
            // shows the no-data panel.
            offersViewModel.responseData.observe(viewLifecycleOwner) { response ->
                val cleaningFuns = mutableListOf<() -> Unit>()
                val list = response.response?.appOffers?.map { it.toBestOfferEntity() }.orEmpty()
                when {
                    list.isEmpty() -> {
                        binding.clNoData.show()
                    }
                    else -> {
                        binding.clNoData.gone()
                        _adapter.submitList(list)
                    }
                }
            }
        }
    }

}
