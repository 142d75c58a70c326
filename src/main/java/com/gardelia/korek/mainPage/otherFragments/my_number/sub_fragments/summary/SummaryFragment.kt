/*
 * Shows the details of a number chosen on the search screen and offers a submit action. onCreate
 * copies seven strings from the fragment arguments into fields, and onViewCreated writes six of
 * them into labels; locationId is read but not displayed here. A back-press callback is registered
 * disabled in onCreate, so back navigation keeps its default handling while it stays off. The
 * submit button passes the click to SurveyClickListener.
 */
package com.gardelia.korek.mainPage.otherFragments.my_number.sub_fragments.summary

import android.os.Bundle
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.biometric.t_2
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import com.gardelia.korek.MainViewModel
import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.databinding.FragmentMyNumberSummaryBinding

import app.locale.setClickListenerSafe
import app.locale.setVisible
import app.handlers.CallbackDispatcher
import survey.SurveyClickListener

class SummaryFragment :
    Hilt_SummaryFragment<SummaryViewModel>(0) {
    private val binding by t_2(FragmentMyNumberSummaryBinding::class.java, this)
    internal val viewModel: SummaryViewModel by viewModels()
    /**
     * Holds the Lazy itself. It is a second viewModels() lookup in the same store and with the
     * same class as viewModel, so both yield one instance.
     */
    val summaryViewModel: Lazy<SummaryViewModel> = viewModels()

    /** The bought number's answer: the success dialog, then the number's details. */
    fun onBuyNumberResult(result: Any?) = CallbackDispatcher(22, this).invoke(result)
    override fun getViewModel() = viewModel
    val mainViewModel: MainViewModel by activityViewModels()
    override fun getContentView(): View = binding.root

    override fun onLoadingChanged(isLoading: Boolean) {
        binding.loader.setVisible(isLoading)
    }

    override fun onStatusError(code: StatusCode) {
        showStatusError(code)
    }

    var number: String? = null
    private var price: String? = null
    var name: String? = null
    var idNumber: String? = null
    var contactNumber: String? = null
    private var location: String? = null
    var locationId: String? = null

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Without arguments every field stays null, and the labels below are then given null.
        arguments?.let {
            number = it.getString(ARG_NUMBER)
            price = it.getString(ARG_PRICE)
            name = it.getString(ARG_NAME)
            idNumber = it.getString(ARG_ID_NUMBER)
            contactNumber = it.getString(ARG_CONTACT_NUMBER)
            location = it.getString(ARG_LOCATION)
            locationId = it.getString(ARG_LOCATION_ID)
        }
        // Disabled before it is added, so it intercepts no back press until enabled. It is bound
        // to this fragment's lifecycle, so it is removed when the fragment is destroyed.
        backPressedCallback.isEnabled = false
        activity?.onBackPressedDispatcher?.addCallback(this, backPressedCallback)
    }

    /**
     * Although declared after onCreate, it is initialised at construction, so it already exists
     * when onCreate uses it.
     */
    val backPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
            }
        }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Mapping: labelTwo shows the number, labelFour the price, labelOne the name, valueTwo the
        // ID number, valueOne the contact number and labelThree the location.
        binding.labelTwo.setText(
            number,
        )
        binding.labelFour.setText(
            price,
        )
        binding.labelOne.setText(
            name,
        )
        binding.valueTwo.setText(
            idNumber,
        )
        binding.valueOne.setText(
            contactNumber,
        )
        binding.labelThree.setText(
            location,
        )
        // Taps on this button go through onSubmit.
        binding.searchByFiltersBtn.setClickListenerSafe(
            ::onSubmit,
        )
    }

    private fun onSubmit(view: View?) {
        // Builds a new listener for each tap and hands it the tapped view.
        SurveyClickListener(this, 1).onClick(view)
    }

    /**
     * The same keys the search screen uses for its intent extras; onCreate reads them back from
     * the arguments.
     */
    companion object {
        const val ARG_NUMBER = "ARG_NUMBER"
        const val ARG_PRICE = "ARG_PRICE"
        const val ARG_NAME = "ARG_NAME"
        const val ARG_ID_NUMBER = "ARG_ID_NUMBER"
        const val ARG_CONTACT_NUMBER = "ARG_CONTACT_NUMBER"
        const val ARG_LOCATION = "ARG_LOCATION"
        const val ARG_LOCATION_ID = "ARG_LOCATION_ID"
    }
}
