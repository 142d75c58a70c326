/*
 * Runs the customer-info form: two text inputs, a phone number field and the area and city
 * dropdowns, each with a text watcher. Watchers are added in onViewCreated, dropped in onPause and
 * put back in onResume, so edits are only seen while the fragment is resumed. When number-section
 * data with a response arrives, the first input is frozen and the data goes to CallbackDispatcher.
 * The save button hands its click to ClickDispatcher.
 */
package com.gardelia.korek.mainPage.otherFragments.my_number.sub_fragments.customer_info

import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.biometric.t_2
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.handlers.CallbackDispatcher
import com.gardelia.korek.MainViewModel
import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.base.BaseViewModel
import com.gardelia.korek.databinding.FragmentMyNumberCustomerInfoBinding
import com.gardelia.korek.mainPage.otherFragments.my_number.MyNumberViewModel
import customerinfo.CustomerInfoTextWatcher
import dagger.hilt.android.AndroidEntryPoint
import app.locale.setClickListenerSafe as setOnClickListenerSafe

@AndroidEntryPoint
class CustomerInfoFragment : Hilt_CustomerInfoFragment<CustomInfoViewModel>(0) {
    val binding by t_2(FragmentMyNumberCustomerInfoBinding::class.java, this)
    val mainViewModel: MainViewModel by activityViewModels()
    /**
     * viewModels() scopes this to this fragment, so it is a separate MyNumberViewModel from
     * MyNumberFragment's and runs its own stored-data read and load.
     */
    private val myNumberViewModel: MyNumberViewModel by viewModels()

    val customInfoViewModel: CustomInfoViewModel by viewModels()

    // The entries are put in these arguments and go on with them to the summary.
    init { arguments = Bundle() }

    /**
     * The watchers are kept as fields so that the same instances that were added can later be
     * removed; each is bound to this fragment with its own second argument.
     */
    private val numberTextWatcher = CustomerInfoTextWatcher(this, 0)
    private val textWatcherPass = CustomerInfoTextWatcher(this, 2)
    private val textWatcher = CustomerInfoTextWatcher(this, 1)

    override fun getViewModel(): CustomInfoViewModel = customInfoViewModel
    override fun getContentView(): View = binding.root


    override fun onPause() {
        super.onPause()
        binding.firstInput.customText.removeTextChangedListener(textWatcher)
        binding.secondInput.customText.removeTextChangedListener(textWatcherPass)
        binding.areaDropDown.removeTextChangeWatchers()
        binding.cityDropDown.removeTextChangeWatchers()
        binding.phoneNumberInput.customText.removeTextChangedListener(numberTextWatcher)
    }

    override fun onResume() {
        super.onResume()
        // Each watcher is removed before it is added, so it is registered at most once. The first
        // resume follows onViewCreated, which already added them, so a plain add would make each
        // edit fire twice.
        binding.firstInput.customText.removeTextChangedListener(textWatcher)
        binding.firstInput.customText.addTextChangedListener(textWatcher)
        binding.secondInput.customText.removeTextChangedListener(textWatcherPass)
        binding.secondInput.customText.addTextChangedListener(textWatcherPass)
        binding.areaDropDown.removeTextChangeWatchers()
        binding.areaDropDown.addTextChangeWatchers()
        binding.cityDropDown.removeTextChangeWatchers()
        binding.cityDropDown.addTextChangeWatchers()
        binding.phoneNumberInput.customText.removeTextChangedListener(numberTextWatcher)
        binding.phoneNumberInput.customText.addTextChangedListener(numberTextWatcher)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.firstInput.setNextFocusId(binding.secondInput.id)
        binding.firstInput.customText.addTextChangedListener(textWatcher)
        // Focus moves from the first input to the second and then to the phone number, which ends
        // the chain with the Done action.
        binding.secondInput.setNextFocusId(binding.phoneNumberInput.id)
        binding.secondInput.customText.addTextChangedListener(textWatcherPass)

        binding.phoneNumberInput.inputField.imeOptions = EditorInfo.IME_ACTION_DONE
        binding.phoneNumberInput.customText.addTextChangedListener(numberTextWatcher)
        binding.areaDropDown.addTextChangeWatchers()
        binding.cityDropDown.addTextChangeWatchers()
        binding.secondInput.customText.inputType = InputType.TYPE_CLASS_NUMBER

        // Observing with viewLifecycleOwner drops the observer when the view is destroyed;
        // LiveData delivers its current value on start, so a stored copy arrives at once.
        myNumberViewModel.dataLiveData.observe(viewLifecycleOwner, { myNumberData ->
            myNumberData?.response?.let {
                binding.firstInput.freezeText(true)
                CallbackDispatcher(20, this).invoke(myNumberData)
            }
        })

        binding.saveBtn.setOnClickListenerSafe {
            handleSubmit()
        }
    }

    private fun handleSubmit() = app.tasks.ClickDispatcher(24, this).onClick(binding.saveBtn)

    override fun onLoadingChanged(isLoading: Boolean) {}
    override fun onStatusError(status: StatusCode) {}
}
