/*
 * Reacts to taps on the eSIM search screen, and both paths start by hiding the soft keyboard. With
 * index 0 it checks the entered digits and starts a search whose LiveData result goes to
 * ESimResponseHandler with index 1. With any other index it finds the selected SIM in the
 * fragment's adapter and navigates to the customer-info destination. The navigation Bundle also
 * carries data from the load response cached in the view model's simsLiveData.
 */
package esim3

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Observer
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.esim.search.load_data.ESimLoadDataRsp
import com.gardelia.korek.mainPage.otherFragments.esim.customer_info.ESimCustomerInfoFragment
import com.gardelia.korek.mainPage.otherFragments.esim.list.SearchESimFragment
import app.toast.showToast
import app.json.toJson
import app.locale.hideKeyboard
import app.text.ViewHelpers

/** Handles the search button (index 0) and the continue button (other index) of [SearchESimFragment]. */
class ESimClickListener(
    val fragment: SearchESimFragment,
    val index: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                // The keyboard is hidden before validation, so it closes on both the error path
                // and the search path.
                fragment.requireContext().hideKeyboard(
                    fragment.binding.root
                )
                // When a spinner has no selected item, its id falls back to "-1". That value is
                // passed to the search unchanged.
                val categoryId =
                    fragment.binding.secondSpinner.spinnerAdapter.getSelectedItem()?.spinnerID ?: "-1"
                val deviceID =
                    fragment.binding.firstSpinner.spinnerAdapter.getSelectedItem()?.spinnerID ?: "-1"
                // Trimming turns "  0750 " into "0750", and input that is only whitespace becomes
                // empty.
                val textToSearch =
                    fragment.binding.digitsEt.customText.text.toString().trim()

                // Empty input shows the string resource as an error under the digits field, and no
                // search request is made.
                if (textToSearch.isNullOrEmpty() || textToSearch.isBlank()) {
                    ViewHelpers.showError(
                        fragment.binding.tvNumberError,
                        fragment.binding.digitsEt,
                        fragment.getString(2132018097)
                    )
                } else {
                    // The observer is bound to viewLifecycleOwner, so it stops receiving updates
                    // when the fragment's view is destroyed. Each tap subscribes again to the
                    // LiveData that this call returns.
                    fragment.viewModel.value.searchESims(
                        deviceID,
                        textToSearch,
                        categoryId
                    ).observe(
                        fragment.viewLifecycleOwner,
                        Observer(ESimResponseHandler(fragment, 1))
                    )
                }
            }
            else -> {
                (fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.let { imm ->
                    if (imm.isAcceptingText)
                        // The keyboard is only hidden while the input method is accepting text,
                        // and flag 0 requests no special hide behaviour.
                        imm.hideSoftInputFromWindow(
                            fragment.binding.root.windowToken,
                            0
                        )
                }
                // The first SIM whose selected flag is true is used. If none is selected, a toast
                // is shown instead.
                val sim = fragment._adapter.sims.find { it.selected }
                if (sim != null) {
                    // A selected SIM without an msisdn shows a retry snackbar rather than
                    // navigating.
                    if (!sim.msisdn.isNullOrEmpty()) {
                        // Three string arguments are sent: the selected SIM as JSON, the id types
                        // from the load response as JSON, and the activation HTML.
                        fragment.mainViewModel.value.navigateTo(
                            2131362217,
                            Bundle().apply {
                                putString(
                                    ESimCustomerInfoFragment.tokenArgKey,
                                    sim.toJson()
                                )
                                // The safe-call chain yields null when simsLiveData holds no value
                                // or its response is missing.
                                putString(
                                    ESimCustomerInfoFragment.requestArgKey,
                                    ((fragment.viewModel.value.simsLiveData.value as ApiDataModel<*, ESimLoadDataRsp>?)
                                        ?.response?.esimIdTypes).toJson()
                                )
                                // Unlike the other two arguments, the activation HTML is passed as
                                // the raw string and not serialized.
                                putString(
                                    ESimCustomerInfoFragment.eSimKey,
                                    (fragment.viewModel.value.simsLiveData.value as ApiDataModel<*, ESimLoadDataRsp>?)
                                        ?.response?.esimActivationHtml
                                )
                            }
                        )
                    } else {
                        fragment.showRetrySnackbar(fragment.getString(2132018124))
                    }
                } else {
                    fragment.context?.showToast(fragment.getString(2132018122), false)
                }
            }
        }
    }

}
