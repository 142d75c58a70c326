/*
 * Shows every best offer in a two-column grid with pull-to-refresh, and opens a chosen offer's
 * details page. The view model starts a forced load in onViewCreated. Each value of offersLiveData
 * is handed to BestOffersAdapter, which may include a cached response posted before the network
 * result. The loading and error callbacks drive the refresh spinner, the loader and the
 * empty-state view. Activating an offer opens a dialog whose callback calls onOfferClick.
 * onOfferClick then navigates through the activity-scoped MainViewModel. _adapter is only assigned
 * in onViewCreated, so the callbacks that read it need the view to exist.
 */
package com.gardelia.korek.mainPage.otherFragments.offers.best_offers.all_best_offers

import android.os.Bundle
import android.view.View
import androidx.biometric.t_2
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.gardelia.korek.MainViewModel
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.base.BaseViewModel
import com.gardelia.korek.data.database.BestOffersForYouEntity
import com.gardelia.korek.databinding.FragmentSimpleRecyclerBinding
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.ViewComponentManager
import app.locale.hide
import app.locale.setVisible
import app.locale.show
import app.text.OfferDialogLauncher
import bridge.callback.DismissCallback
import bridge.callback.ShowLoaderCallback as LoaderCallback
import app.offers5.BestOffersAdapter
import app.offers5.ScreenDependencies
import app.ui.layout.SpacingItemDecoration2
import app.json.toJson

@AndroidEntryPoint
class AllBestOffersFragment : Hilt_AllBestOffersFragment<AllBestOffersViewModel>(0), ScreenDependencies {

    val binding by t_2(FragmentSimpleRecyclerBinding::class.java, this)
    /**
     * Assigned in onViewCreated; onStatusError reads its items, so an error delivered before that
     * point would throw UninitializedPropertyAccessException.
     */
    lateinit var _adapter: BestOffersAdapter
    var hasPendingLoad = false

    private val offersViewModel: AllBestOffersViewModel by viewModels()

    /**
     * Scoped to the activity, so billsResult and navigation requests are shared with the
     * activity's other screens.
     */
    val mainViewModel by activityViewModels<MainViewModel>()

    /** Set once an offer was bought here. */
    var purchaseCompleted = false

    override fun getViewModel(): AllBestOffersViewModel {
        return offersViewModel
    }

    override fun getContentView(): View {
        return binding.root
    }

    override fun sendRequest(
        offer: String,
        dismiss: DismissCallback,
        showLoader: LoaderCallback
    ) {
    }

    override fun sendStream(
        offer: String,
        dismiss: DismissCallback,
        showLoader: LoaderCallback
    ) {
    }

    override fun cancel(link: String) {
        offersViewModel.setMessage(link)
    }

    override fun sendCommand(payload: String, dismiss: DismissCallback, showLoader: LoaderCallback) {
    }

    override fun subscribe(
        package1: String?,
        subscribeToUnsubscribe: Boolean,
        action: (Boolean) -> Unit,
        showLoader: (Boolean) -> Unit
    ) {
    }

    override fun clearTopic(link: String) {
        mainViewModel.openLink(link)
    }

    /**
     * loading listener
     */
    override fun onLoadingChanged(isLoading: Boolean) {
        // Any loading change ends the swipe spinner, while the separate loader view follows
        // isLoading, so a forced load shows only the loader.
        binding.refreshLayout.isRefreshing = false
        binding.loader.setVisible(isLoading)
    }

    /**
     * error listener
     */
    override fun onStatusError(code: StatusCode) {
        binding.refreshLayout.isRefreshing = false
        // The empty-state view appears only when nothing is listed yet; if items are already
        // shown, they stay and the status error is reported instead.
        if (_adapter.items.isEmpty()) {
            binding.clNoData.show()

        } else {
            showStatusError(code)
        }
    }

    override fun onActivate(offer: BestOffersForYouEntity) {
        // The fees are read here but not passed on to the dialog
        val feesData = offersViewModel.responseLiveData.getValue()
        if (feesData != null) {
            val response = feesData.response
            if (response != null) {
                response.paymentMethodsFees
            }
        }

        // The context is null once the fragment is detached, and then no dialog opens; the cast
        // expects Hilt's fragment context wrapper.
        context?.let {
            OfferDialogLauncher.show(
                it as ViewComponentManager.FragmentContextWrapper,
                childFragmentManager,
                offer.toOfferModel()
            ) {
                // Confirming in the dialog takes the same path as a direct click on the offer.
                onOfferClick(offer)
            }
        }
    }

    override fun onOfferClick(data: BestOffersForYouEntity) {
        // The offer's page, where it is bought (as the offers tab's cards open it).
        mainViewModel.billsResult.value = listOf(data.toOfferModel())
        // The offer reaches the details screen twice: as the single-item billsResult list and as
        // JSON under "arg_offer" in the navigation bundle.
        mainViewModel.navigateTo(R.id.offer_details_fragment, Bundle().apply { putString("arg_offer", data.toOfferModel().toJson()) })
    }

    /**
     * UI setup after the view is created
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewAll.hide()
        binding.title.hide()
        binding.title.setPaddingRelative(0, 0, 0, 0)

        binding.recyclerView.addItemDecoration(SpacingItemDecoration2(binding.recyclerView.context))
        // Two columns, vertical, not reversed; the spacing decoration added above applies to every
        // cell.
        binding.recyclerView.layoutManager =
            GridLayoutManager(binding.recyclerView.context, 2, GridLayoutManager.VERTICAL, false)

        // init adapter
        _adapter = BestOffersAdapter(this)
        binding.recyclerView.adapter = _adapter
        binding.recyclerView.setHasFixedSize(true)

        // Handle refresh
        binding.refreshLayout.setOnRefreshListener {
            // Refresh passes false, so the view model skips setting statusLiveData and the
            // repository is asked without forcing.
            offersViewModel.loadOffers(false)
        }

        binding.textView.text = getString(R.string.text_all_best_offers)

        // request data
        offersViewModel.loadOffers(true)
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed; a
        // cached response may arrive here before the network one.
        offersViewModel.offersLiveData.observe(viewLifecycleOwner) { result ->
            _adapter.updateItems(result)
        }
    }
}
