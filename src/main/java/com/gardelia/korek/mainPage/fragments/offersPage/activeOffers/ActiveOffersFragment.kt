/*
 * Lists the user's active offers in a RecyclerView. The list is fed by
 * ActiveOffersViewModel.offersLiveData and reloaded by pull-to-refresh, or when the
 * activity-scoped MainViewModel reports a successful offer operation through offersState. As
 * OfferActions, the fragment is the adapter's callback for opening an offer, rating it or showing
 * why it was deactivated. Errors show an empty-state view while the list is empty, and the base
 * error display otherwise.
 */
package com.gardelia.korek.mainPage.fragments.offersPage.activeOffers

import com.gardelia.korek.utils.viewBinding
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gardelia.korek.MainViewModel
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.apis.models.getListOfOffers.GetActiveOffersRsp
import com.gardelia.korek.apis.models.main.initializationresponse.OfferModel
import com.gardelia.korek.databinding.FragmentSimpleRecyclerBinding
import com.gardelia.korek.dialogs.InfoDialog
import app.offers.rate.ActiveOffersAdapter
import app.offers.rate.ActiveOffersCallback
import offers.OfferActions
import rating.ClickListenerFactory
import app.json.toJson
import app.json.NetworkHelpers
import app.locale.setVisible
import app.locale.show
import activeoffer.ResultCallback
import app.listeners.SwitchClickListener

class ActiveOffersFragment : Hilt_ActiveOffersFragment<ActiveOffersViewModel>(0), OfferActions {
    val binding by viewBinding<FragmentSimpleRecyclerBinding>()

    /**
     * Assigned in onViewCreated before either observer is registered, because the observers and
     * onStatusError read its items.
     */
    lateinit var _adapter: ActiveOffersAdapter

    val mainViewModel by activityViewModels<MainViewModel>()

    val activeOffersViewModel by viewModels<ActiveOffersViewModel>()

    override fun getViewModel(): ActiveOffersViewModel = activeOffersViewModel

    override fun getContentView(): View = binding.root

    override fun onLoadingChanged(isLoading: Boolean) {
        binding.run {
            // Any loading change also clears the pull-to-refresh spinner.
            refreshLayout.isRefreshing = false
            loader.setVisible(isLoading)
        }
    }

    override fun onStatusError(statusCode: StatusCode) {
        onLoadingChanged(false)
        binding.run {
            // While nothing is listed, the no-data view replaces the error message.
            if (_adapter.items.isEmpty()) {
                clNoData.show()
            } else {
                showStatusError(statusCode)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            _adapter = ActiveOffersAdapter(this@ActiveOffersFragment).also { recyclerView.adapter = it }
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, false)
            recyclerView.setHasFixedSize(true)

            title.text = getString(R.string.active_offers)
            viewAll.text = getString(R.string.cancel_offer)
            viewAll.setOnClickListener(SwitchClickListener(26, this@ActiveOffersFragment))
            title.show()
            textView.text = getString(R.string.offers_caption)

            // Pull-to-refresh reloads without the full-screen loader.
            refreshLayout.setOnRefreshListener {
                fetchOffers(withLoader = false)
            }
        }


        // Both observers are registered after _adapter exists, so their callbacks can read it.
        activeOffersViewModel.offersLiveData.observe(viewLifecycleOwner, this::observeOffers)
        mainViewModel.offersState.observe(viewLifecycleOwner, this::observeOfferOperation)
    }

    private fun observeOffers(apiDataModel: ApiDataModel<*, GetActiveOffersRsp>) {
        // The list scrolls to the top after each emission, which can be cached data first and the
        // fresh response after it.
        ActiveOffersCallback(this, 0)(apiDataModel)
        binding.recyclerView.scrollToPosition(0)
    }

    private fun observeOfferOperation(offerOperation: StatusCode?) {
        when {
            // Code 0 triggers a quiet reload. Any other non-null status shows a retry snackbar,
            // but only while the list is empty. A null status does nothing.
            offerOperation?.code == 0 -> {
                fetchOffers(withLoader = false)
            }
            offerOperation != null -> {
                if (_adapter.items.isEmpty()) {
                    showRetrySnackbar(offerOperation.message)
                }
            }
            else -> Unit
        }
    }

    private fun fetchOffers(withLoader: Boolean) {
        // The online flag is passed as showCachedData, so cached offers are posted before the
        // network call only when the device reports being online.
        activeOffersViewModel.loadActiveOffers(withLoader, NetworkHelpers.isOnline(context))
    }

    override fun open(data: OfferModel) {
        // billsResult gets a one-item list before navigation. The bundle carries the offer as JSON
        // and marks it active. Rating is visible only when showRating is exactly true, so null
        // counts as false.
        mainViewModel.billsResult.value = listOf(data)
        mainViewModel.navigateTo(R.id.offer_details_fragment, Bundle().apply {
            putString("arg_offer", data.toJson())
            putBoolean("arg_is_active", true)
            putBoolean("ARG_IS_RATING_VISIBLE", data.showRating == true)
        })
    }

    override fun showRatingDialog(data: OfferModel) {
        // An offer with no rating opens the dialog at 0F. The chosen result goes to ResultCallback
        // together with the offer.
        ClickListenerFactory.showRateDialog(
            fragmentManager = childFragmentManager,
            title = "${getString(R.string.rate_your_offer)} ${data.name}",
            imageUrl = data.imageUrl,
            cancelCaption = getString(R.string.cancel),
            submitCaption = getString(R.string.rate_offer),
            rating = data.rating?.value ?: 0F
        ) {
            ResultCallback(this, 27, data)(it)
        }
    }

    override fun showDeactivationInfo(data: OfferModel) {
        // A null deactivationDescription is shown as an empty string.
        showInfoDialog(R.drawable.ic_dialog_error, data.deactivationDescription.orEmpty(), getString(R.string.deactivation_message))
    }

}
