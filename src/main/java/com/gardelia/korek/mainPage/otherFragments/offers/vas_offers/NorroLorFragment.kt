/*
 * Lists value-added service offers from NorroLorViewModel in a RecyclerView whose inner adapter
 * reads the fragment's own offers list. onViewCreated sets up the views, observes the loading flag
 * and the offer list, then starts a load with the loader shown; a pull also refreshes. Each
 * VasOfferViewHolder gets this fragment as its VasOfferInteraction and calls back into
 * showOfferDetail and activateOffer. The public getters hand both view models to that code.
 */
package com.gardelia.korek.mainPage.otherFragments.offers.vas_offers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.biometric.t_2
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks2.MultiDispatchCallback
import app.locale.setVisible
import app.norrolor.VasOfferInteraction
import app.offers.OfferListItem
import com.gardelia.korek.MainViewModel
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.apis.models.main.initializationresponse.OfferModel
import com.gardelia.korek.databinding.FragmentSimpleRecyclerBinding
import com.gardelia.korek.databinding.VasOfferViewBinding
import dagger.hilt.android.AndroidEntryPoint
import norrolor.VasOfferViewHolder

/**
 * The value-added services page (first tab of the entertainment screen): one card a service,
 * tapping a card opens the offer, its button activates it.
 */
@AndroidEntryPoint
class NorroLorFragment : Hilt_NorroLorFragment<NorroLorViewModel>(0), VasOfferInteraction {
    private val binding by t_2(FragmentSimpleRecyclerBinding::class.java, this)
    internal val viewModel: NorroLorViewModel by viewModels()
    internal val mainViewModel: MainViewModel by activityViewModels()
    /**
     * The fragment owns this list and the adapter reads it. It outlives the view, and the observer
     * refills it on each delivery, including the value replayed when the view is made again.
     */
    private val offers = ArrayList<OfferModel>()

    override fun getViewModel() = viewModel
    override fun getContentView(): View = binding.root
    fun getNorroLorViewModel() = viewModel
    fun getMainViewModel() = mainViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.title.setVisible(false)
        binding.viewAll.setVisible(false)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = VasOffersAdapter()
        binding.refreshLayout.setOnRefreshListener(MultiDispatchCallback(0, this))
        // A null flag counts as not loading.
        viewModel.loading.observe(viewLifecycleOwner) { onLoadingChanged(it == true) }
        viewModel.offersLiveData.observe(viewLifecycleOwner) { list ->
            offers.clear()
            // A null list empties the rows.
            offers.addAll(list.orEmpty())
            binding.recyclerView.adapter?.notifyDataSetChanged()
            // The no-data view follows the list, so a successful answer with no offers shows it.
            binding.clNoData.setVisible(offers.isEmpty())
        }
        // This runs on every view creation, so coming back to the tab loads the list again.
        viewModel.loadData(true)
    }

    override fun onStatusError(it: StatusCode) {
        onLoadingChanged(false)
        // With nothing listed, an error shows the no-data view instead of a message. When rows are
        // on screen they stay, and the error is shown.
        if (offers.isEmpty()) binding.clNoData.setVisible(true) else showStatusError(it)
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        // The pull animation ends on any loading change; only the loader follows isLoading.
        binding.refreshLayout.isRefreshing = false
        binding.loader.setVisible(isLoading)
    }

    /** Opens the offer's page, as a deep link to a value-added service does. */
    fun showOfferDetail(offer: OfferModel) {
        mainViewModel.navigateTo(2131362638, Bundle().apply {
            // Only the offer's id is sent, unlike the active list, which passes the whole offer as
            // JSON.
            putString("ARG_OFFER_ID", offer.id)
            putBoolean("arg_is_VAS_best_offer", true)
        })
    }

    /** Activates the offer once the user has confirmed it. */
    fun activateOffer(offer: OfferModel) {
        // Each call returns a new LiveData, and its observer goes away with the view. A failure
        // leaves it without a value and is reported through the view model's events, so the
        // success dialog appears only on success.
        viewModel.activate(offer).observe(viewLifecycleOwner) { done ->
            if (done == true) showDefaultSuccessDialog()
        }
    }

    /**
     * The adapter reads offers directly, so it must be notified after every change to that list,
     * as the observer does.
     */
    private inner class VasOffersAdapter : RecyclerView.Adapter<VasOfferViewHolder>() {
        override fun getItemCount() = offers.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = VasOfferViewHolder(
            VasOfferViewBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.vas_offer_view, parent, false)
            ), this@NorroLorFragment
        )

        /**
         * Each row wraps its single offer in an OfferListItem of one.
         */
        override fun onBindViewHolder(holder: VasOfferViewHolder, position: Int) =
            holder.bindItem(OfferListItem(listOf(offers[position])))
    }
}
