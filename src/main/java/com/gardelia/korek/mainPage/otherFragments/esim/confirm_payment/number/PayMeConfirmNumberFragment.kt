/*
 * Collects the phone number for the PayMe eSIM confirmation. onCreate reads a number, a
 * JSON-encoded ESimSubmitReq and a count from the arguments, using the companion's lazily resolved
 * keys. Public getters expose these values, together with the activity-scoped MainViewModel, and
 * the click listeners wired in onViewCreated are built with the fragment itself. The phone-field
 * watcher is attached only between onStart and onStop. Any status error takes the user back one
 * screen.
 */
package com.gardelia.korek.mainPage.otherFragments.esim.confirm_payment.number

import android.os.Bundle
import android.view.View
import androidx.biometric.FragmentViewBindingDelegate
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.gardelia.korek.MainViewModel
import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.apis.models.esim.submit.ESimSubmitReq
import com.gardelia.korek.base.BaseFragment
import com.gardelia.korek.base.BaseViewModel
import com.gardelia.korek.databinding.FragmentPayMeConfirmNumberBinding
import android.text.Editable
import android.text.TextWatcher
import app.locale.hide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import app.locale.setClickListenerSafe
import app.locale.setVisible
import app.prefs.ArgumentKeyProvider
import esim.paymenumber.PayMeConfirmClickListener

@AndroidEntryPoint(BaseFragment::class)
class PayMeConfirmNumberFragment : Hilt_PayMeConfirmNumberFragment<PayMeConfirmNumberViewModel>(0) {

    val binding: FragmentPayMeConfirmNumberBinding by FragmentViewBindingDelegate(
        FragmentPayMeConfirmNumberBinding::class.java,
        this,
    )
    internal val viewModel by viewModels<PayMeConfirmNumberViewModel>()
    /**
     * Shared with the other screens of the same activity, so state set on it outlives this
     * fragment.
     */
    private val mainViewModel by activityViewModels<MainViewModel>()

    var phoneNumber: String? = null
    var submitRequest: ESimSubmitReq? = null
    /**
     * Stays 0 unless the arguments hold a non-zero value under countKey.
     */
    private var count: Int = 0

    // What the PayMe flow hands on to the pin-code screen.
    val mainViewModelDelegate get() = lazyOf(mainViewModel)
    /**
     * applicationId returns phoneNumber, which stays null until onCreate finds a string under
     * phoneKey.
     */
    val applicationId get() = phoneNumber
    val submitReq get() = submitRequest
    val flowType get() = count

    /** A new entry clears the error of the last check. */
    private val phoneTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            binding.tvPhoneNumberError.hide()
        }
    }

    override fun getViewModel() = viewModel

    override fun getContentView(): View = binding.root

    override fun onLoadingChanged(isLoading: Boolean) {
        binding.loader.setVisible(isLoading)
    }

    /**
     * With no arguments every field keeps its default, and a key missing from a present bundle
     * leaves only its own field unchanged.
     */
    override fun onCreate(bundle: Bundle?){
        super.onCreate(bundle)
        arguments?.let { args ->
            args.getString(phoneKey)?.let { phoneNumber = it }
            args.getString(requestKey)?.let {
                // Gson builds the request from the JSON string, and a malformed string makes
                // fromJson throw JsonSyntaxException during onCreate.
                submitRequest = Gson().fromJson(it, object : TypeToken<ESimSubmitReq>() {}.type)
            }
            val c = args.getInt(countKey, 0)
            // A missing key and an explicit 0 both read as 0, so count keeps its initial 0 in
            // either case.
            if (c != 0) {
                count = c
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The watcher is added on each start and removed on stop, so it is never attached twice
        // and edits made while stopped don't hide the error.
        binding.phoneNumberInput.customText.addTextChangedListener(phoneTextWatcher)
    }

    override fun onStop() {
        super.onStop()
        binding.phoneNumberInput.customText.removeTextChangedListener(phoneTextWatcher)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Both buttons use the same listener type built with this fragment; the second argument, 0
        // or 1, tells them apart.
        binding.next.setClickListenerSafe(PayMeConfirmClickListener(this, 0))
        binding.phoneNumberInput.phoneBook.setClickListenerSafe(PayMeConfirmClickListener(this, 1))

    }

    /**
     * Every status code is handled the same way: the error is shown, and the lambda given to
     * showStatusError pops this screen off the back stack.
     */
    override fun onStatusError(code: StatusCode) {
        showStatusError(code) {
            findNavController().popBackStack()
        }
    }

    companion object {

        /**
         * Each key is computed by ArgumentKeyProvider on first read and then reused; callers
         * building this screen's arguments must use these same properties.
         */
        val phoneKey: String by lazy { ArgumentKeyProvider(7).invoke() as String }
        val requestKey: String by lazy { ArgumentKeyProvider(8).invoke() as String }
        val countKey: String by lazy { ArgumentKeyProvider(9).invoke() as String }
        val extraKey: String by lazy { ArgumentKeyProvider(10).invoke() as String }
        /**
         * argOrigin is a Lazy wrapping extraKey, so reading its value also initializes extraKey.
         */
        val argOrigin = lazy { extraKey }

    }
}
