/*
 * Lists the validity offers supplied by AddValidityViewModel and opens a confirmation dialog when
 * one is picked. onViewCreated builds the adapter, wiring selectAddValidity in as its tap
 * callback, then observes the view model's list. A null or empty list reveals the empty layout. A
 * non-empty one hides it and is copied both into validityOffers and into the adapter.
 * onStatusError reads validityOffers to decide whether the empty layout should show next to the
 * error.
 */
package com.gardelia.korek.mainPage.otherFragments.purchase.validity

import android.os.Bundle
import android.view.View
import androidx.biometric.t_2
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.bridge.AddValidityInteraction
import app.locale.show
import app.validity.AddValidityAdapter
import com.gardelia.korek.MainViewModel
import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.apis.models.validity.AddValidityOffer
import com.gardelia.korek.base.BaseViewModel
import com.gardelia.korek.databinding.FragmentAddValidityBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AddValidityFragment : Hilt_AddValidityFragment<AddValidityViewModel>(0) {

    val binding by t_2(FragmentAddValidityBinding::class.java, this)

    val mainViewModel by activityViewModels<MainViewModel>()

    /**
     * Holds the last non-empty list received and stays empty until one arrives, so onStatusError
     * can tell whether any offers are on screen.
     */
    var validityOffers: List<AddValidityOffer> = emptyList()

    internal val viewModel by viewModels<AddValidityViewModel>()

    lateinit var myAdapter: AddValidityAdapter

    override fun getViewModel(): AddValidityViewModel = viewModel

    override fun getContentView(): View = binding.root

    override fun onLoadingChanged(loading: Boolean) {

    }

    override fun onStatusError(code: StatusCode) {
        if (validityOffers.isEmpty()) {
            binding.emptyLayout.show()
        }
        showStatusError(code)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // myAdapter is lateinit, so it is assigned here, before the observer below writes into it.
        myAdapter = AddValidityAdapter(AddValidityInteraction(this::selectAddValidity))
        binding.validityList.adapter = myAdapter

        viewModel.validityList.observe(viewLifecycleOwner) {
            if (it.isNullOrEmpty()) {
                binding.emptyLayout.show()
            } else {
                binding.emptyLayout.visibility = View.GONE
                // Each non-empty list replaces the previous one outright, which is why the adapter
                // is redrawn in full rather than by ranges.
                validityOffers = it
                myAdapter.items = it
                myAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Opens the confirmation dialog with the offer's name in the title and its name and price in
     * the message, and ignores touches outside the dialog.
     */
    private fun selectAddValidity(validity: AddValidityOffer) {
        // The chosen offer is confirmed first; ConfirmDialogListener (kind 2) adds it to the line.
        val dialog = app.util2.AppUtils.createConfirmationDialog(getString(2132018057, validity.name),
            getString(2132018056, validity.name, validity.price), 2131231444,
            cancelText = getString(com.gardelia.korek.R.string.pay_cancel), proceedText = getString(com.gardelia.korek.R.string.buy), cancelOnOutsideTouch = false)
        // The listener receives the dialog, this fragment and the chosen offer, so it can act on
        // that exact offer.
        dialog.listener = app.dialogs.ConfirmDialogListener(dialog, this, validity, 2)
        dialog.show(childFragmentManager, null)
    }
}
