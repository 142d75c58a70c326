/*
 * Displays one offer and the offers around it. onCreate decodes the offer and its fee list from
 * JSON arguments and reads the selected plan index. onViewCreated then resumes any pending buy or
 * VAS activation kept in the view model's saved state, sets up the list and fills it through
 * updateOfferDetails. updateOfferDetails binds the header card as an active or an available offer
 * and builds up to three list sections. Header and activate actions go through handleOfferAction,
 * which calls the view model and pops the back stack when the result arrives. isRenewPending links
 * renew toggles to onStatusError.
 */
package com.gardelia.korek.mainPage.otherFragments.offers.details

import android.os.Bundle
import android.view.View
import androidx.biometric.t_2
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import bridge.callback.DismissCallback as Dismiss
import bridge.callback.ShowLoaderCallback as ShowLoader
import com.gardelia.korek.MainViewModel
import com.gardelia.korek.apis.models.esim.payment_method.PaymentMethodFees as PaymentFeesItem
import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.apis.models.main.initializationresponse.OfferModel
import com.gardelia.korek.base.BaseFragment
import com.gardelia.korek.databinding.FragmentOfferDetailsBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import app.locale.setVisible as visibleIf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import offerdetails.HomeInteraction
import app.offerdetails.loading.OfferDetailsAdapter
import app.offerdetails.loading.PackageInteraction
import app.text.OfferDialogLauncher
import app.offerdetails.loading.PackageOfferState
import utils.getScreenHeight

/**
 * Shows the details of an offer.
 */
@AndroidEntryPoint
class OfferDetailsFragment : Hilt_OfferDetailsFragment<OfferDetailsViewModel>(0), PackageInteraction {

    val binding by t_2(FragmentOfferDetailsBinding::class.java, this)

    override fun getContentView(): View = binding.root

    /**
     * Stays null when the offer argument is missing; updateOfferDetails then skips the header
     * binding and the description and quariVio sections.
     */
    var offerModel: OfferModel? = null
    val mainViewModel by activityViewModels<MainViewModel>()
    internal val viewModel by viewModels<OfferDetailsViewModel>({ this },)
    override fun getViewModel() = viewModel
    lateinit var _adapter: OfferDetailsAdapter
    /**
     * Set to true only when the user switches auto-renewal off, because the callback stores
     * !isEnable. onStatusError then restores the switch.
     */
    var isRenewPending: Boolean = false
    var methodFees: List<PaymentFeesItem?>? = null

    override fun onStatusError(code: StatusCode) {
        // A failed renewal change after switching it off puts the switch back to checked and
        // enabled and clears the flag. Errors from any other call only show the status message.
        if (isRenewPending) {
            binding.offerImage.switchRenew.isChecked = true
            binding.offerImage.switchRenew.isEnabled = true
            isRenewPending = false
        }
        showStatusError(code)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments nothing is decoded, and selectedIndex keeps whatever value the view
        // model already holds.
        arguments?.let { bundle: Bundle ->
            bundle.getString(ARG_OFFER)?.let { json ->
                offerModel = Gson().fromJson<OfferModel>(json, object : TypeToken<OfferModel>() {}.type)
            }
            bundle.getString(ARG_METHOD_FEES)?.let { json ->
                methodFees = Gson().fromJson<List<PaymentFeesItem?>>(json, object : TypeToken<List<PaymentFeesItem?>>() {}.type)
            }
            // -1 means no plan was chosen, so updateOfferDetails lists bills from every plan
            // instead of filtering by idPlan.
            viewModel.selectedIndex = bundle.getInt(ARG_SELECTED_PLAN, -1)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.apply {
            // The pending id comes from the view model's saved state. If the VAS flag there is
            // true the id is activated, otherwise it is bought. Both calls run on Dispatchers.IO
            // in viewModelScope, so they follow the view model's lifetime rather than the view's.
            pendingOfferId = savedStateHandle?.get<String>(ARG_OFFER_ID)
            if (savedStateHandle?.get<Boolean>(ARG_IS_VAS_best_offer) == true) {
                pendingOfferId?.let {
                    viewModelScope.launch(Dispatchers.IO) {
                        activatePendingVasOffer(it)
                    }
                }
            } else
                pendingOfferId?.let {
                    viewModelScope.launch(Dispatchers.IO) {
                        buyPendingOffer(it)
                    }
                }
        }
        // Must run before updateOfferDetails, which writes into _adapter. The lateinit property
        // would throw if it were read before this assignment.
        binding.offers.let {
            it.layoutManager = LinearLayoutManager(it.context)
            _adapter = OfferDetailsAdapter(this)
            it.adapter = _adapter
            it.setHasFixedSize(true)
        }
        updateOfferDetails()
        // The offer a link or a service card named by id shows once it is loaded.
        viewModel.stopRenewalState.observe(viewLifecycleOwner) { app.offerdetails.loading.OfferDetailsCallback(this, 3)(it) }

        // Another screen can set "goBack" to true on this back stack entry's saved state to make
        // this fragment pop itself when it is shown again.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("goBack")
            ?.observe(viewLifecycleOwner) { goBack ->
                if (goBack == true) {
                    findNavController().popBackStack()
                }
            }

        // Once renewal is stopped, the listener is cleared before unchecking so the change fires
        // no listener. The switch then stays off and disabled.
        viewModel.renewalStopped.observe(viewLifecycleOwner) { stopRenewal: Boolean? ->
            if (stopRenewal == true) {
                binding.offerImage.switchRenew.setOnCheckedChangeListener(null)
                binding.offerImage.switchRenew.isChecked = false
                binding.offerImage.switchRenew.isEnabled = false
            }
        }
    }

    /**
     * Action type 4 activates a VAS best offer or buys any other offer.
     */
    fun handleOfferAction(offer: OfferModel, actionType: Int) {
        // Any action type other than 4 is ignored.
        if (actionType == 4) {
            // The VAS flag is read from the arguments here, not from the saved state handle used
            // in onViewCreated. Both branches pop the back stack on the first emitted value,
            // whatever it is.
            if (arguments?.getBoolean(ARG_IS_VAS_best_offer, false) == true) {
                viewModel.activateVasOffer(
                    offer = offer,
                    isActive = arguments?.getBoolean(ARG_IS_OFFER_ACTIVE) == true
                ).observe(viewLifecycleOwner) {
                    findNavController().popBackStack()
                }
            } else {
                viewModel.buyOffer(
                    offer = offer,
                    keyword = arguments?.getString(ARG_KEYWORD),
                    isActive = arguments?.getBoolean(ARG_IS_OFFER_ACTIVE) == true
                ).observe(viewLifecycleOwner) {
                    findNavController().popBackStack()
                }
            }
        }
    }

    /** Keeps the chosen offer in the arguments, so a recreated screen shows the same one. */
    fun setStateBundle() {
        // Gson serializes the current offerModel; onCreate decodes it again from the same key.
        arguments?.putString(ARG_OFFER, Gson().toJson(offerModel))
    }

    /**
     * Rebuilds the whole screen from offerModel, the arguments and the bills held by the
     * activity's view model. The list sections go in a fixed order: plan offers (type 3),
     * description (type 4), then quariVio items (type 1).
     */
    fun updateOfferDetails() {
        offerModel?.apply {
            if (arguments?.getBoolean(ARG_IS_OFFER_ACTIVE) == true) {
                val isRatingVisible = arguments?.getBoolean(ARG_IS_RATING_VISIBLE, false) ?: false
                // The VAS flag flips two settings. A VAS best offer cannot be renewed but gets its
                // rating shown as an acc offer item. Any other active offer is renewable and has
                // no such item.
                val canRenew = arguments?.getBoolean(ARG_IS_VAS_best_offer, false) == false
                val isAddRatingAsAccOfferItem = arguments?.getBoolean(ARG_IS_VAS_best_offer, false) ?: false
                binding.offerImage.bindActiveOffer(
                    item = this@apply,
                    canRenew = canRenew,
                    isRatingVisible = isRatingVisible,
                    isAddRatingAsAccOfferItem = isAddRatingAsAccOfferItem,
                    onDeactivateClick = {
                        handleOfferAction(this@apply, 4)
                    },
                    onRenewClick = { isEnable: Boolean ->
                        this@OfferDetailsFragment.isRenewPending = !isEnable
                        viewModel.editOffer(offerId = id, isAutoRenewal = isEnable)
                    }
                )
            } else {
                val isRatingVisible = arguments?.getBoolean(ARG_IS_RATING_VISIBLE, false) ?: false
                val isAddRatingAsAccOfferItem = arguments?.getBoolean(ARG_IS_VAS_best_offer, false) ?: false
                binding.offerImage.bindAvailableOffer(
                    item = this@apply,
                    isRatingVisible = isRatingVisible,
                    isAddRatingAsAccOfferItem = isAddRatingAsAccOfferItem,
                    onRenewClick = { isEnable: Boolean ->
                        this@OfferDetailsFragment.isRenewPending = !isEnable
                        viewModel.editOffer(offerId = id, isAutoRenewal = isEnable)
                    },
                    onRatingCLick = { }
                )
            }
        }

        val viewType = arrayListOf<PackageOfferState>()

        // Other offers of the selected plan are only listed for offers that aren't active
        if (arguments?.getBoolean(ARG_IS_OFFER_ACTIVE) != true) {
            (mainViewModel.billsResult.value)?.filter {
                // For example, with selectedIndex 2 only bills whose idPlan is 2 remain. With -1
                // every bill is kept.
                if (viewModel.selectedIndex > -1) {
                    it.idPlan == viewModel.selectedIndex
                } else true
            }?.let { ArrayList(it) }?.let { offers ->
                if (offers.isNotEmpty()) {
                    // indexOfFirst gives -1 when the shown offer is not among the filtered bills
                    // or offerModel is null, so no entry starts out selected.
                    viewType.add(
                        PackageOfferState(
                            type = 3,
                            selectedIndex = offers.indexOfFirst { offer -> offer.id.equals(offerModel?.id) },
                            item = offers
                        )
                    )
                }
            }
        }

        // A null or empty description adds no section.
        offerModel?.description?.let {
            if (it.isNotEmpty())
                viewType.add(
                    PackageOfferState(
                        type = 4,
                        selectedIndex = 0,
                        item = arrayListOf(it)
                    )
                )
        }

        // toMutableList builds a new list, so the adapter section does not share the model's own
        // collection.
        offerModel?.quariVio?.toMutableList()?.let { offers ->
            if (offers.isNotEmpty())
                viewType.add(
                    PackageOfferState(
                        type = 1,
                        selectedIndex = 0,
                        item = offers
                    )
                )
        }

        // The old sections are replaced wholesale, and notifyDataSetChanged redraws every row.
        _adapter.items.clear()
        _adapter.items.addAll(viewType)
        _adapter.notifyDataSetChanged()
    }

    /**
     * Links are opened by the activity-scoped view model, so the handling is shared beyond this
     * screen.
     */
    override fun openLink(link: String) {
        mainViewModel.openLink(link)
    }

    override fun onLinkClicked(link: String) {
        // The link text is passed to this screen's own view model as a message and is not opened.
        viewModel.setMessage(link)
    }

    override fun onLoadingChanged(shown: Boolean) {
        // Shows or hides the loader over the scroll content while a package action is running.
        binding.loaderScroll.visibleIf(shown)
    }

    override fun onOfferDeclined(
        offer: String,
        dismiss: Dismiss,
        showLoader: ShowLoader,
    ) {
    }

    override fun onOfferToggled(
        offerId: String?,
        isActive: Boolean,
        action: (Boolean) -> Unit,
        showLoader: (Boolean) -> Unit,
    ) {
    }

    override fun onOfferConfirmed(offer: String, dismiss: Dismiss, showLoader: ShowLoader) {
    }

    override fun onPayloadReceived(payload: String, dismiss: Dismiss, showLoader: ShowLoader) {
    }

    /**
     * The full screen height of the host activity is handed to the adapter's interaction.
     */
    override fun getContainerHeight(): Int = requireActivity().getScreenHeight()

    /** The packages card's activate button: buys the chosen package once the user confirms. */
    override fun onActivateClicked() {
        // With no offer loaded the button does nothing. Otherwise the action runs only from the
        // dialog's confirm callback.
        val offer = offerModel ?: return
        OfferDialogLauncher.show(requireContext(), childFragmentManager, offer) { handleOfferAction(offer, 4) }
    }

    /**
     * Argument keys. ARG_OFFER_ID and ARG_IS_VAS_best_offer are also read from the view model's
     * saved state handle in onViewCreated.
     */
    companion object {
        const val ARG_OFFER = "arg_offer"
        const val ARG_OFFER_ID = "ARG_OFFER_ID"
        const val ARG_IS_OFFER_ACTIVE = "arg_is_active"
        const val ARG_IS_VAS_best_offer = "arg_is_VAS_best_offer"
        const val ARG_IS_RATING_VISIBLE = "ARG_IS_RATING_VISIBLE"
        const val ARG_KEYWORD = "ARG_KEYWORD"
        const val ARG_METHOD_FEES = "ARG_METHOD_FEES"
        const val ARG_SELECTED_PLAN = "arg_selected_plan"
    }
}
