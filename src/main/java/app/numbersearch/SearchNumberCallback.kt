/*
 * Applies API results to the number search screen, branching on the kind given at construction.
 * Kind 0 fills the two spinners from the loaded section data and sets the price slider from the
 * view model's current minimum and maximum price. It also wires the price inputs and the slider to
 * the fragment's listeners. Any other kind replaces the adapter's items with the returned numbers
 * and schedules a delayed task on the fragment.
 */
package app.numbersearch

import android.os.Handler
import android.os.Looper
import android.view.inputmethod.EditorInfo
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.loadNumberSection.LoadNumberSectionDataRsp
import com.gardelia.korek.apis.models.searchForNumber.SearchForNumberRsp
import com.gardelia.korek.mainPage.otherFragments.my_number.MyNumberViewModel
import com.gardelia.korek.mainPage.otherFragments.my_number.sub_fragments.search_number.SearchNumberFragment
import app.tasks.SwitchRunnable
import app.locale.hideKeyboard
import text.PriceFormatter
import app.locale.show

class SearchNumberCallback( val fragment: SearchNumberFragment,  val kind: Int) : (ApiDataModel<*, *>) -> Unit {

    override fun invoke(it: ApiDataModel<*, *>) {
        when(kind) {
            0 -> {
                val positions = (it.response as LoadNumberSectionDataRsp?)?.positions
                if (positions != null) {
                    val positions1 = ArrayList(positions)
                    val b = fragment.binding
                    b.firstSpinner.setItems(positions1, "", false)
                    // Index 0 is preselected only when the list has entries, so an empty spinner
                    // is left unselected.
                    if (positions.isNotEmpty()) b.firstSpinner.setSelectedIndex(0)
                }
                val prefixes = (it.response as LoadNumberSectionDataRsp?)?.prefixes
                if (prefixes != null) {
                    val prefixes1 = ArrayList(prefixes)
                    val b2 = fragment.binding
                    b2.secondSpinner.setItems(prefixes1, "", false)
                    if (prefixes.isNotEmpty()) b2.secondSpinner.setSelectedIndex(0)
                }
                // Prices come from the view model's current data, not from the response passed in.
                // Missing data gives a minimum of 0 and a maximum of 1.
                fragment.selectedCount = (fragment.myNumberViewModel.dataLiveData.value as ApiDataModel<*, *>?)?.response?.let { resp -> (resp as LoadNumberSectionDataRsp).minMaxPrice }?.minPrice?:0
                fragment.sliderStep = (fragment.myNumberViewModel.dataLiveData.value as ApiDataModel<*, *>?)?.response?.let { resp -> (resp as LoadNumberSectionDataRsp).minMaxPrice }?.maxPrice?:1
                // The bounds are set before the thumb values so both values lie inside the range.
                // For example, minPrice 1000 and maxPrice 50000 give a 1000..50000 slider with
                // thumbs at both ends.
                fragment.binding.rangeSlider.valueFrom =(fragment.selectedCount).toFloat()
                fragment.binding.rangeSlider.valueTo =(fragment.sliderStep).toFloat()
                fragment.binding.rangeSlider.setValues((fragment.selectedCount).toFloat(),(fragment.sliderStep).toFloat())
                // A step size of 0 lets the thumbs move continuously instead of snapping.
                fragment.binding.rangeSlider.stepSize =(0f)
                // Lower price label
                fragment.binding.firstInput.setPrefixText(fragment.getString(2132017630) + " :")
                fragment.binding.firstInput.customText.setHint(fragment.getString(2132017630))
                // Upper price label
                fragment.binding.secondInput.setPrefixText(fragment.getString(2132018199) + " :")
                fragment.binding.secondInput.customText.setHint(fragment.getString(2132018199))
                fragment.binding.firstInput.customText.imeOptions = EditorInfo.IME_ACTION_DONE
                fragment.binding.secondInput.customText.imeOptions = EditorInfo.IME_ACTION_DONE
                // Index 0 tags the lower-price input and 1 the upper one, for both Done actions
                // and focus changes.
                fragment.binding.firstInput.customText.setOnEditorActionListener(EditorActionListener(fragment, 0))
                fragment.binding.secondInput.customText.setOnEditorActionListener(EditorActionListener(fragment, 1))
                fragment.binding.firstInput.customText.setOnFocusChangeListener(FocusChangeListener(fragment, 0))
                fragment.binding.secondInput.customText.setOnFocusChangeListener(FocusChangeListener(fragment, 1))
                fragment.binding.rangeSlider.addOnChangeListener(fragment)
                fragment.updateRangeLabels(fragment.selectedCount, fragment.sliderStep)
                // The stored range is read back from the slider after setValues, so it spans the
                // full minimum-to-maximum range.
                fragment.selectedRange = Pair(fragment.binding.rangeSlider.values.first().toInt(),fragment.binding.rangeSlider.values.last().toInt())
                fragment.binding.descriptionText.setText("${PriceFormatter.format(fragment.selectedCount)} - ${PriceFormatter.format(fragment.sliderStep)}")
            }
            else -> {
                it.apply {
                    // The keyboard is hidden even when the response or its list is absent.
                    fragment.requireContext().hideKeyboard(
                        fragment.binding.root
                    )
                    // A null response or a null list leaves the current results and the bottom
                    // layout unchanged.
                    response?.let { rsp ->
                        (rsp as SearchForNumberRsp).list?.let { list ->
                            fragment.binding.bottomLayout.show()
                            val adapter = fragment._adapter

                            // Only numbers that have an msisdn are listed
                            val delegates = ArrayList(list.filter { !it.msisdn.isNullOrEmpty() })
                            // The selection is reset before the items are replaced, because the
                            // old index would point into the previous list.
                            adapter.selectedPosition = -1
                            adapter.items.clear()
                            adapter.items.addAll(delegates)
                            adapter.notifyDataSetChanged()
                            // If the current thread has no looper, the delayed task is skipped;
                            // otherwise it runs 200 ms later.
                            Handler(Looper.myLooper() ?: return@let).postDelayed(
                                SwitchRunnable(28, fragment), 200L
                            )
                        }

                    }
                }
            }
        }
    }
}
