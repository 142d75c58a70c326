/*
 * Handles the two click actions of the number search screen, chosen by kind. Kind 0 validates the
 * spinner choices, the digit pattern and the price inputs. It then checks the slider range against
 * the minimum-width rules in the loaded section data and starts a search whose result goes to
 * SearchNumberCallback kind 1. Any other kind takes the item marked selected in the adapter and
 * opens the payment screen with its number and price.
 */
package app.numbersearch

import android.os.Bundle
import android.view.View
import androidx.lifecycle.liveData
import app.callbacks.FunctionObserver
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.loadNumberSection.LoadNumberSectionDataRsp
import com.gardelia.korek.apis.models.searchForNumber.PriceRangeFilter
import com.gardelia.korek.apis.models.searchForNumber.SearchForNumberReq
import com.gardelia.korek.mainPage.otherFragments.my_number.MyNumberViewModel
import com.gardelia.korek.mainPage.otherFragments.my_number.sub_fragments.search_number.SearchNumberFragment
import com.gardelia.korek.mainPage.otherFragments.my_number.sub_fragments.search_number.SearchNumberViewModel
import app.json.NetworkHelpers
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import app.locale.hideKeyboard
import text.PriceFormatter
import app.text.ViewHelpers

class SearchNumberClickListener( val fragment: SearchNumberFragment,  val kind: Int) : View.OnClickListener {

    override fun onClick(it: View) {
        when(kind) {
            0 -> {
                fragment.binding.let { b ->
                    b.secondInput.clearFocus()
                    b.firstInput.clearFocus()
                    // Both price inputs lose focus before any value is read here.
                    it.requestFocus()
                    // A missing or empty spinner selection ends the click silently, with no error
                    // shown.
                    val prefix =
                        b.secondSpinner.spinnerAdapter.selectedItem?.spinnerID?.takeIf { v -> v.isNotEmpty() }
                            ?: return@let
                    val startWith =
                        b.firstSpinner.spinnerAdapter.selectedItem?.spinnerID?.takeIf { v -> v.isNotEmpty() }
                            ?: return@let
                    val pattern =
                        b.digitsEt.customText.text.toString().trim()
                    // Both price inputs must hold non-blank text or the click ends silently. The
                    // request itself takes its prices from the slider, not from these texts.
                    b.secondInput.customText.text?.toString()?.trim()
                       ?.takeIf { v -> v.isNotEmpty() }
                        ?: return@let

                    val minPriceText = b.firstInput.customText.text.toString().trim()
                        .takeIf { v -> v.isNotEmpty() }
                        ?: return@let

                    // An empty pattern passes; only a pattern longer than 7 characters shows the
                    // error under the digits field.
                    if (pattern.length > 7) {
                        ViewHelpers.showError(b.tvNumberError, b.digitsEt, fragment.getString(2132018001))
                        return@let
                    }

                    val lowerPrice = PriceFormatter.roundPrice(b.rangeSlider.values.first().toInt())
                    val upperPrice = PriceFormatter.roundPrice(b.rangeSlider.values.last().toInt())

                    val selectedRange = PriceRangeFilter(lower = lowerPrice, upper = upperPrice)
                    // Minimum price difference required by the first matching range, if the selection is too narrow
                    val number =
                        (fragment.myNumberViewModel.dataLiveData.value as ApiDataModel<*, *>?)?.response?.let { resp ->
                            (resp as LoadNumberSectionDataRsp).priceRangesV2?.find { range ->
                                val lower = selectedRange.lower ?: 0

                                // A range matches when the selected lower price is at most its
                                // rangeTo and the selected width is below its diffAllowed, with
                                // nulls counted as 0. For example, 1000..1500 against rangeTo 5000
                                // and diffAllowed 1000 matches because 500 < 1000, so the dialog
                                // shows 1000 and no search runs. With no loaded data or no match,
                                // number stays null and the search proceeds.
                                lower <= (range.rangeTo ?: 0) && ((selectedRange.upper
                                    ?: 0) - (selectedRange.lower
                                    ?: 0)) < (range.diffAllowed ?: 0)
                            }
                        }?.diffAllowed

                    if (number!=null){
                        val errorDiffTitle = fragment.getString(2132017599)
                        val errorDiffDesc = "${fragment.getString(2132017843)} ${PriceFormatter.format(number) ?: ""}"
                        fragment.showFailedDialogWithDefaults(desc = errorDiffDesc, title = errorDiffTitle)
                        return@let
                    }

                    val sub =
                        fragment.viewModel
                    val req = SearchForNumberReq(startWith, pattern, prefix, selectedRange)
                    val quantity = true

                    sub.let {
                        vm ->
                        // Only one search runs per request type: cancel the previous job and register a new one
                        val title = SearchForNumberReq::class.qualifiedName
                        // jobs is keyed by the request class's qualified name. Any previous search
                        // still stored under that key is cancelled and a new Job replaces it.
                        val length = vm.jobs
                        if (title != null) {
                            (length[title] as Job?)?.cancel(null)
                            length.put(title, Job())
                        }
                        vm.statusLiveData.setValue(quantity)
                        // Adding the stored Job to the context lets the next click's cancel stop
                        // this search.
                        val context = (length[title] as Job?)?.let { job -> Dispatchers.IO + job } ?: Dispatchers.IO
                        // The block runs on the IO dispatcher with vm.helper added. It keeps
                        // running for 5000 ms after losing its last observer before it is
                        // cancelled.
                        val repository = liveData(
                            context + vm.helper,
                            5000L,
                            { searchNumberCoroutine(title, req, vm, vm.mainRepository) }
                        )
                        // Observing with the view lifecycle owner stops result delivery once the
                        // fragment's view is destroyed.
                        repository.observe(fragment.viewLifecycleOwner, FunctionObserver(28, SearchNumberCallback(fragment, 1) as (Any?) -> Any?))
                    }
                }


            }
            else -> {

                val context =fragment.requireContext()
                context.hideKeyboard(fragment.binding.root)
                it.requestFocus()
                val adapter = fragment._adapter

                // If no item is marked selected, a toast is shown and nothing opens.
                val selected = adapter.items.find { it.selected } ?: run {
                    fragment.context?.let { ctx ->
                        NetworkHelpers.showToast(ctx, fragment.getString(2132018122), false)
                    }
                    return
                }
                // A selected item without an msisdn gets a retry snackbar instead of navigation.
                if (selected.msisdn.isNullOrEmpty() ) {
                    fragment.showRetrySnackbar(fragment.getString(2132018124))
                    return
                }
                // The number and price are passed under the keys ARG_NUMBER and ARG_PRICE.
                fragment.mainViewModel.openScreen(R.id.payment_frag, Bundle().apply {
                    putString("ARG_NUMBER", selected.msisdn)
                    putString("ARG_PRICE", selected.price)
                })

            }
        }

    }
}
