/*
 * Shows ActiveVASOfferViewModel's list in a pull-to-refresh RecyclerView and acts as the
 * OfferActions of ActiveOffersAdapter. The observer on offersLiveData rebuilds every row from each
 * model it receives, so the stored copy and then the server's copy each replace the list. onResume
 * reloads the list. Loading changes and status errors from the base class both end in showLoading.
 * The rows call back into open, showRatingDialog and showDeactivationInfo.
 */
package com.gardelia.korek.mainPage.otherFragments.offers.active_vas_offers

import android.os.Bundle
import android.view.View
import activeoffer.ResultCallback
import androidx.biometric.t_2
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks2.MultiDispatchCallback
import app.json.toJson
import app.locale.setVisible
import app.offers.rate.ActiveOffersAdapter
import app.offers.rate.ListSection
import com.gardelia.korek.MainViewModel
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.apis.models.main.initializationresponse.OfferModel
import com.gardelia.korek.databinding.FragmentSimpleRecyclerBinding
import dagger.hilt.android.AndroidEntryPoint
import offers.OfferActions
import rating.ClickListenerFactory

/**
 * The subscriber's active value-added services (second tab of the entertainment screen); a pull
 * reloads them. A row opens the service's page (where it is unsubscribed) and rates it.
 */
@AndroidEntryPoint
class ActiveNorroLorFragment : Hilt_ActiveNorroLorFragment<ActiveVASOfferViewModel>(0), OfferActions {
    private val binding by t_2(FragmentSimpleRecyclerBinding::class.java, this)
    internal val viewModel: ActiveVASOfferViewModel by viewModels()
    private val mainViewModel: MainViewModel by activityViewModels()
    /**
     * The adapter is lazy, so it is made at its first use in onViewCreated, with this fragment as
     * its action handler.
     */
    private val adapter by lazy { ActiveOffersAdapter(this) }

    override fun getViewModel() = viewModel
    override fun getContentView(): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewAll.setVisible(false)
        binding.title.text = getString(R.string.active_offers)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.refreshLayout.setOnRefreshListener(MultiDispatchCallback(7, this))
        viewModel.offersLiveData.observe(viewLifecycleOwner) { model ->
            showLoading(false)
            // A null model, a null response or an empty list all show the no-data view.
            binding.clNoData.setVisible(model?.response?.list.isNullOrEmpty())
            adapter.items.clear()
            // Each offer becomes its own ListSection of one item, so three offers give three
            // sections.
            model?.response?.list?.forEach { adapter.items.add(ListSection(arrayListOf(it))) }
            // The whole list is replaced, so the adapter redraws every row rather than updating
            // single items.
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * This runs on every resume, including the first one, so a first display sends a server
     * request after the one init started. This call does not post the stored copy.
     */
    override fun onResume() {
        super.onResume()
        // Coming back from a service's page shows what changed there.
        viewModel.loadData()
    }

    override fun open(data: OfferModel) {
        // The whole offer travels as JSON under arg_offer and is flagged as active.
        // ARG_IS_RATING_VISIBLE is false when showRating is null or false.
        mainViewModel.navigateTo(R.id.offer_details_fragment, Bundle().apply {
            putString("arg_offer", data.toJson())
            putBoolean("arg_is_active", true)
            putBoolean("arg_is_VAS_best_offer", true)
            putBoolean("ARG_IS_RATING_VISIBLE", data.showRating == true)
        })
    }

    /**
     * The rating dialog lives in the child fragment manager and starts at the offer's current
     * rating, or 0 when the offer has none. The chosen value goes to ResultCallback together with
     * this fragment and the offer.
     */
    override fun showRatingDialog(data: OfferModel) {
        ClickListenerFactory.showRateDialog(
            fragmentManager = childFragmentManager,
            title = "${getString(R.string.rate_your_offer)} ${data.name}",
            imageUrl = data.imageUrl,
            cancelCaption = getString(R.string.cancel),
            submitCaption = getString(R.string.rate_offer),
            rating = data.rating?.value ?: 0F
        ) { ResultCallback(this, 11, data)(it) }
    }

    override fun showDeactivationInfo(data: OfferModel) {
        // A missing deactivation description is shown as empty text.
        showInfoDialog(R.drawable.ic_dialog_error, data.deactivationDescription.orEmpty(), getString(R.string.deactivation_message))
    }

    override fun onStatusError(it: StatusCode) {
        // The loader is hidden before the error is shown.
        showLoading(false)
        showStatusError(it)
    }

    override fun onLoadingChanged(isLoading: Boolean) = showLoading(isLoading)

    /**
     * This always stops the pull animation, whatever show is, and only the loader follows show. So
     * once loading is reported, the loader replaces the pull's spinner.
     */
    fun showLoading(show: Boolean) {
        binding.refreshLayout.isRefreshing = false
        binding.loader.setVisible(show)
    }
}
