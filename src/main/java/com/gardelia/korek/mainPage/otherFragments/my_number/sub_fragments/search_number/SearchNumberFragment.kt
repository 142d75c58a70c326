/*
 * Lets the user type a phone number and pick a numeric range on a slider, then opens the summary
 * screen with the typed number. A text watcher, attached in onStart and removed in onStop, keeps
 * the search field to digits and whitespace. It enables both action buttons only once at least
 * eight characters remain after spaces are stripped. The range slider reports each change back to
 * this fragment, which keeps its two thumbs in order, stores the pair in selectedRange and writes
 * it into the two range fields. The get-number button packs the typed number, prefixed with a
 * zero, into an intent for SummaryActivity.
 */
package com.gardelia.korek.mainPage.otherFragments.my_number.sub_fragments.search_number

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.biometric.t_2
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer

import com.gardelia.korek.MainViewModel
import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.databinding.FragmentMyNumberSearchMumberBinding
import com.gardelia.korek.mainPage.otherFragments.my_number.MyNumberViewModel
import com.gardelia.korek.mainPage.otherFragments.my_number.sub_fragments.summary.SummaryActivity
import com.gardelia.korek.mainPage.otherFragments.my_number.sub_fragments.summary.SummaryFragment
import com.google.android.material.slider.RangeSlider

import app.locale.applyLayoutDirection
import app.locale.setClickListenerSafe
import app.locale.setVisible

import formatting.formatNumber
import formatting.formatNumberText

import app.numbersearch.NumberAdapter

/**
 * Implements the slider's change listener itself and is registered in onViewCreated, so
 * onValueChange below runs for each change of either thumb.
 */
class SearchNumberFragment :
    Hilt_SearchNumberFragment<SearchNumberViewModel>(0), RangeSlider.OnChangeListener {
    val binding by t_2(FragmentMyNumberSearchMumberBinding::class.java, this)
    /**
     * Created in onCreate and attached to the results list in onViewCreated, so it must exist
     * before the view is built; reading it before onCreate throws because it is lateinit.
     */
    lateinit var _adapter: NumberAdapter
    internal val viewModel: SearchNumberViewModel by viewModels()
    override fun getViewModel() = viewModel
    val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Resolved against the parent fragment, so the instance is shared with anything else that
     * scopes this view model to the same parent; requireParentFragment throws if this fragment is
     * not nested.
     */
    val myNumberViewModel: MyNumberViewModel by viewModels(ownerProducer = { requireParentFragment() })
    override fun getContentView(): View = binding.root

    override fun onLoadingChanged(isLoading: Boolean) {
        binding.loader.setVisible(isLoading)
    }

    override fun onStatusError(code: StatusCode) {
        showStatusError(code)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        _adapter = NumberAdapter()
    }

    override fun onStart() {
        super.onStart()
        // editText is nullable, so the Done action is set only when the field exposes one.
        binding.searchInput.editText?.apply {
            imeOptions = EditorInfo.IME_ACTION_DONE
        }
        // Added in onStart and removed in onStop, so each start leaves exactly one copy attached
        // and a restart does not stack watchers that would each run the filtering.
        binding.searchInput.customText.addTextChangedListener(fromTextWatcher)
    }

    override fun onStop() {
        binding.searchInput.customText.removeTextChangedListener(fromTextWatcher)
        super.onStop()
    }

    /**
     * Validates the search field after each edit. For example, "0770 123 4" is all digits and
     * spaces and strips to "07701234", which is eight characters, so both buttons are enabled.
     * "0770a" fails the check, disables both buttons and is rewritten to "0770".
     */
    private val fromTextWatcher =
        object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    // An empty field takes the else branch, which disables the buttons; filtering
                    // empty text gives the same empty text, so nothing is rewritten.
                    if (it.isNotEmpty() && it.all { c -> c.isDigit() || c.isWhitespace() }) {
                        // Only spaces are removed before counting, so other whitespace such as a
                        // tab still counts toward the eight-character minimum.
                        val phone = (s?.toString() ?: "").replace(" ", "")
                        val phoneNotEmpty = phone.isNotEmpty()

                        binding.searchByFiltersBtn.isEnabled =
                            phoneNotEmpty && phone.length >= 8
                        binding.submitBtn.isEnabled =
                            phoneNotEmpty && phone.length >= 8
                        binding.searchInput.error = null
                    } else {
                        binding.searchInput.error = ""
                        binding.searchByFiltersBtn.isEnabled = false
                        binding.submitBtn.isEnabled = false

                        // Only rewrite the text when filtering changed it, so the watcher does not re-enter itself
                        val filtered = it.filter { c -> c.isWhitespace() || c.isDigit() }.toString()
                        if (filtered != it.toString()) {
                            // setText runs this watcher again; the filtered text then passes the
                            // digit check, or is empty and equal to its own filter, so the second
                            // pass never rewrites again.
                            binding.searchInput.customText.setText(filtered)
                            // Puts the cursor after the last kept character, so typing continues
                            // at the end of the cleaned text.
                            binding.searchInput.customText.setSelection(binding.searchInput.customText.text!!.length)
                        }
                    }
                }
            }
        }

    val toTextWatcher =
        object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    if (it.isNotEmpty() && it.all { c -> c.isDigit() || c.isWhitespace() }) {
                        val phone = (s?.toString() ?: "").replace(" ", "")

                        binding.searchByFiltersBtn.isEnabled = phone.isNotEmpty() && phone.length >= 8
                        binding.submitBtn.isEnabled =
                            phone.isNotEmpty() && phone.length >= 8
                        binding.searchInput.error = null
                    } else {
                        binding.searchInput.error = ""
                        binding.searchByFiltersBtn.isEnabled = false
                        binding.submitBtn.isEnabled = false

                        val filtered = it.toString().filter { c -> c.isWhitespace() || c.isDigit() }
                        if (filtered != it.toString()) {
                            binding.searchInput.customText.setText(filtered)
                            binding.searchInput.customText.setSelection(binding.searchInput.customText.text!!.length)
                        }
                    }
                }
            }
        }

    val numberTextWatcher =
        object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    if (it.isNotEmpty() && it.all { c -> c.isDigit() || c.isWhitespace() }) {
                        val phone = (s?.toString() ?: "").replace(" ", "")

                        binding.searchByFiltersBtn.isEnabled = phone.isNotEmpty() && phone.length >= 8
                        binding.submitBtn.isEnabled =
                            phone.isNotEmpty() && phone.length >= 8
                        binding.searchInput.error = null
                    } else {
                        binding.searchInput.error = ""
                        binding.searchByFiltersBtn.isEnabled = false
                        binding.submitBtn.isEnabled = false

                        val filtered = it.toString().filter { c -> c.isWhitespace() || c.isDigit() }
                        if (filtered != it.toString()) {
                            binding.searchInput.customText.setText(filtered)
                            binding.searchInput.customText.setSelection(binding.searchInput.customText.text!!.length)
                        }
                    }
                }
            }
        }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.applyLayoutDirection()
        binding.container.applyLayoutDirection()
        // Requests number input for the search field and for both range fields written by
        // updateRangeLabels.
        binding.searchInput.customText.inputType =
            InputType.TYPE_CLASS_NUMBER
        binding.firstInput.customText.inputType =
            InputType.TYPE_CLASS_NUMBER
        binding.secondInput.customText.inputType =
            InputType.TYPE_CLASS_NUMBER
        // Set after applyLayoutDirection, so the root ends up left-to-right whatever that call
        // chose, while the container keeps the direction applied to it.
        binding.root.layoutDirection = View.LAYOUT_DIRECTION_LTR
        myNumberViewModel.dataLiveData.observe(viewLifecycleOwner, Observer {
            it?.let {
            }
        })
        // Both buttons use method references. onSearchClick clears the field, which runs the
        // watcher and disables both buttons again.
        binding.searchByFiltersBtn.setClickListenerSafe(
            ::onSearchClick,
        )
        binding.submitBtn.setClickListenerSafe(
            ::onGetNumberClick,
        )
        binding.resultsList.adapter = _adapter
        // Routes every slider change, through onValueChange, to onRangeSliderChanged.
        binding.rangeSlider.addOnChangeListener(this)
    }

    private fun onGetNumberClick(view: View) {
        // The extras use SummaryFragment's keys, which SummaryFragment reads back from its
        // arguments in onCreate.
        val intent = Intent(requireContext(), SummaryActivity::class.java)
        // Spaces are removed and a zero is prepended, so "770 123 4567" is sent as "07701234567".
        intent.putExtra(SummaryFragment.ARG_NUMBER, "0" + binding.searchInput.customText.text?.toString()?.replace(" ", ""))
        intent.putExtra(SummaryFragment.ARG_PRICE, "Free")
        intent.putExtra(SummaryFragment.ARG_NAME, "John Doe")
        intent.putExtra(SummaryFragment.ARG_ID_NUMBER, "00000000000000")
        intent.putExtra(SummaryFragment.ARG_CONTACT_NUMBER, "07700000000")
        intent.putExtra(SummaryFragment.ARG_LOCATION, "Sample City, Main Street")
        intent.putExtra(SummaryFragment.ARG_LOCATION_ID, "111111")
        startActivity(intent)
    }

    /**
     * Holds the formatNumber results from the last slider change and starts at (0, 0). It is
     * compared with the raw thumb values to tell which thumb moved.
     */
    var selectedRange: Pair<Int, Int> = Pair(0, 0)

    var sliderStep = 1

    /**
     * Ignores value and fromUser, so every change, from the user or from code, goes through the
     * same handler.
     */
    override fun onValueChange(slider: RangeSlider, value: Float, fromUser: Boolean) = onRangeSliderChanged(slider)

    // Keeps the two thumbs from crossing over, then updates the range labels
    fun onRangeSliderChanged(slider: RangeSlider) {
        // Reads the fragment's own slider, not the slider argument; first and last are the two
        // thumbs.
        val newFrom = binding.rangeSlider.values.first().toInt()
        val newTo = binding.rangeSlider.values.last().toInt()
        // A changed first value is checked before the second. If both changed, only this branch
        // runs.
        if (selectedRange.first != newFrom) {
            // Example: values 30 then 20 give 20 - 30 < 0, so both thumbs are set to 20, the
            // second value.
            if (binding.rangeSlider.values.last() - binding.rangeSlider.values.first() < 0f) {
                val to = binding.rangeSlider.values.last()
                binding.rangeSlider.setValues(to, to)
            }
        } else if (selectedRange.second != newTo) {
            // Example: values 40 then 35 give a negative gap, so both thumbs are set to 40, the
            // first value.
            if (binding.rangeSlider.values.last() - binding.rangeSlider.values.first() < 0f) {
                val from = binding.rangeSlider.values.first()
                binding.rangeSlider.setValues(from, from)
            }
        }
        // Reads the slider again after any setValues above, so the stored pair reflects collapsed
        // thumbs.
        selectedRange = Pair(binding.rangeSlider.values.first().toInt().formatNumber(), binding.rangeSlider.values.last().toInt().formatNumber())
        updateRangeLabels(selectedRange.first, selectedRange.second)
    }

    fun updateRangeLabels(
        min: Int,
        max: Int,
    ) {
        Log.e("hackino------", min.toString() + "  " + max.toString())
        // Fills the two number-input range fields with the formatted lower and upper values.
        binding.firstInput.customText.setText(min.formatNumberText())
        binding.secondInput.customText.setText(max.formatNumberText())
    }

    var selectedCount: Int = 0

    /**
     * Shows the submit button and empties the field. The emptied field leaves both buttons
     * disabled until eight characters are typed again.
     */
    private fun onSearchClick(view: View) {
        binding.submitBtn.setVisible(true)
        binding.searchInput.customText.setText(null)
    }

}
