/*
 * Applies a typed minimum or maximum to the range slider when one of the two number-search inputs
 * loses focus, and moves each input's label between its hint and its prefix. Mode 0 handles the
 * first input against the slider's upper value, and any other mode handles the second input
 * against the slider's lower value. The fragment's text watcher is attached to a field only while
 * it has focus, so text set here after focus is lost is not seen by it. After the slider is set,
 * onRangeSliderChanged lets the fragment react to the new range.
 */
package app.numbersearch

import android.view.View
import com.gardelia.korek.R
import com.gardelia.korek.mainPage.otherFragments.my_number.sub_fragments.search_number.SearchNumberFragment

class FocusChangeListener(
    private val fragment: SearchNumberFragment,
    private val mode: Int
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (mode) {
            0 -> {
                fragment.binding.let { b ->
                    if (!hasFocus) {
                        // Detached before the setText below, so the replacement text doesn't reach
                        // toTextWatcher.
                        b.firstInput.customText.removeTextChangedListener(fragment.toTextWatcher)

                        // input containing '.', 'k' or 'm' is replaced by the selected range value
                        if (b.firstInput.text.isNotEmpty()) {
                            val number = b.firstInput.text
                            if (number.contains(".") || number.contains(
                                    "k",
                                    ignoreCase = true
                                ) || number.contains("m", ignoreCase = true)
                            ) {
                                // The range value is truncated and printed as a Float, e.g. 1500.7
                                // becomes "1500.0", which toFloat below still parses.
                                b.firstInput.customText.setText(
                                    fragment.selectedRange.first.toInt().toFloat().toString()
                                )
                            }
                        }

                        if (b.firstInput.text.isEmpty()) {
                            fragment.onRangeSliderChanged(b.rangeSlider)
                        } else {
                            // Clamps the typed minimum: raised to at least selectedCount, capped
                            // at sliderStep, and the upper value lifted to it if needed. With
                            // selectedCount 10, sliderStep 100 and slider [20, 50], "5" gives (10,
                            // 50), "70" gives (70, 70) and "150" gives (100, 100).
                            val minNum = b.firstInput.text.toFloat()
                            val maxNum = b.rangeSlider.values.last()

                            val start =
                                if (minNum.toInt() < fragment.selectedCount) fragment.selectedCount
                                    .toFloat()
                                else minNum

                            val end =
                                if (start.toInt() >= fragment.sliderStep) fragment.sliderStep
                                    .toFloat()
                                else start

                            val smaxEnd = if (end.toInt() > maxNum) end else maxNum

                            // seStart is the smaller of end and smaxEnd, so setValues gets the
                            // lower value first; it differs from end only when end has a fraction,
                            // e.g. end 5.5 with upper value 5.2 gives (5.2, 5.2).
                            val seStart = if (smaxEnd - end < 0) smaxEnd else end
                            b.rangeSlider.setValues(seStart, smaxEnd)
                            fragment.onRangeSliderChanged(b.rangeSlider)
                        }
                    } else {
                        b.firstInput.customText.addTextChangedListener(fragment.toTextWatcher)

                    }
                    // An empty field that lost focus shows its label as the hint, unless the other
                    // input holds text, in which case the label stays as the prefix; while focused
                    // or filled, the label is the prefix and the hint is empty.
                    if (!hasFocus && (b.firstInput.customText.text == null || b.firstInput.customText.text.isNullOrEmpty())) {
                        if (b.secondInput.text.isNotEmpty()) {
                            b.firstInput.customText.hint = ""
                            b.firstInput.prefixText =
                                "${fragment.getString(R.string.available_number)} :"
                        } else {
                            b.firstInput.customText.hint =
                                fragment.getString(R.string.available_number)
                            b.firstInput.prefixText = ""
                        }
                    } else {
                        b.firstInput.customText.hint = ""
                        b.firstInput.prefixText =
                            "${fragment.getString(R.string.available_number)} :"
                    }
                }
            }
            else -> {
                fragment.binding.let { b ->
                    if (!hasFocus) {

                        b.secondInput.customText.removeTextChangedListener(fragment.numberTextWatcher)

                        // input containing '.', 'k' or 'm' is replaced by the selected range value
                        if (b.secondInput.text.isNotEmpty()) {
                            val number = b.secondInput.text
                            if (number.contains(".") || number.contains(
                                    "k",
                                    ignoreCase = true
                                ) || number.contains("m", ignoreCase = true)
                            ) {
                                b.secondInput.customText.setText(
                                    fragment.selectedRange.second.toInt().toFloat().toString()
                                )
                            }
                        }

                        if (b.secondInput.text.isEmpty()) {
                            fragment.onRangeSliderChanged(b.rangeSlider)
                        } else {

                            val minNum = b.rangeSlider.values.first()
                            // Clamps the typed maximum: capped at sliderStep, raised to at least
                            // selectedCount, and the lower value dropped to it if needed. With
                            // selectedCount 10, sliderStep 100 and slider [20, 50], "30" gives
                            // (20, 30), "500" gives (20, 100) and "5" gives (10, 10).
                            val maxNum = b.secondInput.text.toFloat()

                            val end =
                                if (maxNum > fragment.sliderStep) fragment.sliderStep.toFloat() else maxNum
                            val start =
                                if (end.toInt() < fragment.selectedCount) fragment.selectedCount.toFloat() else end
                            val smaxEnd = if (start < minNum) start else minNum
                            // smaxEnd never exceeds start, so seStart equals start and the pair
                            // passed below is already ordered.
                            val seStart = if (start - smaxEnd < 0) smaxEnd else start

                            b.rangeSlider.setValues(smaxEnd, seStart)
                            fragment.onRangeSliderChanged(b.rangeSlider)
                        }
                    } else {
                        b.secondInput.customText.addTextChangedListener(fragment.numberTextWatcher)

                    }
                    // Same hint and prefix rule as the first input, using the search label.
                    if (!hasFocus && (b.secondInput.customText.text == null || b.secondInput.customText.text.isNullOrEmpty())) {
                        if (b.firstInput.text.isNotEmpty()) {
                            b.secondInput.customText.hint = ""
                            b.secondInput.prefixText =
                                "${fragment.getString(R.string.search_string)} :"
                        } else {
                            b.secondInput.customText.hint =
                                fragment.getString(R.string.search_string)
                            b.secondInput.prefixText = ""
                        }
                    } else {
                        b.secondInput.customText.hint = ""
                        b.secondInput.prefixText =
                            "${fragment.getString(R.string.search_string)} :"
                    }
                }
            }
        }
    }
}
