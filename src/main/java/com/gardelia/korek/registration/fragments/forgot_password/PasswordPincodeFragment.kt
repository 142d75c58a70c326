/*
 * Verifies the forgotten-password PIN for the number in the nav args, and lets the user ask for a
 * new PIN once the resend countdown ends. A completed PIN builds a verify request and observes
 * pincodeVerifyFlow through PincodeResponseHandler. The resend link calls the view model's
 * forgetPass and is observed the same way, with a different handler argument. The PIN listener is
 * attached only between onStart and onStop, and the timer is cancelled with the view.
 */
package com.gardelia.korek.registration.fragments.forgot_password

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.biometric.t_2
import androidx.fragment.app.viewModels
import androidx.lifecycle.liveData
import androidx.navigation.fragment.navArgs
import app.esim.pincode.PinCodeCountdownTimer
import app.forgotpassword.PasswordPincodeFragmentArgs
import app.forgotpassword.PincodeResponseHandler
import app.forgotpassword.pincodeVerifyFlow
import app.locale.setClickListenerSafe
import app.locale.setVisible
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.ForgetPasswordPincodeVerifyReq
import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.databinding.FragmentPincodePasswordBinding
import com.poovam.pinedittextfield.PinField
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers

/**
 * Forgotten password, second step: the code sent by SMS to the number, then the new password.
 */
@AndroidEntryPoint
class PasswordPincodeFragment : Hilt_PasswordPincodeFragment<PasswordPincodeViewModel>(0) {

    val binding by t_2(FragmentPincodePasswordBinding::class.java, this)
    override fun getViewModel() = viewModel

    override fun getContentView() = binding.root

    /** A refused code is cleared so it can be typed again. */
    override fun onStatusError(statusCode: StatusCode) {
        binding.pinField.setText("")
        showStatusError(statusCode)
    }

    internal val viewModel: PasswordPincodeViewModel by viewModels()

    val args by navArgs<PasswordPincodeFragmentArgs>()

    var timer: CountDownTimer? = null

    override fun onLoadingChanged(isLoading: Boolean) {
        binding.pinField.isEnabled = !isLoading
        binding.loader.setVisible(isLoading)
    }

    private val pinListener = object : PinField.OnTextCompleteListener {
        override fun onTextComplete(enteredText: String): Boolean {
            val request = ForgetPasswordPincodeVerifyReq(args.mobilenumber, enteredText)
            // Each completed entry starts its own verify on Dispatchers.IO, and it is observed for
            // the view's lifetime.
            liveData<ApiDataModel<Any?, Any?>>(Dispatchers.IO) { pincodeVerifyFlow(null, request, viewModel, viewModel.repository) }
                .observe(viewLifecycleOwner, PincodeResponseHandler(this@PasswordPincodeFragment, 1)::invoke)
            return true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.pinField.layoutDirection = View.LAYOUT_DIRECTION_LTR
        // No timer is made when the duration is zero or less, so the link works at once. Otherwise
        // seconds become milliseconds, so 60 gives 60000.
        if (args.nextResendDuration > 0)
            timer = PinCodeCountdownTimer(this, args.nextResendDuration * 1000L, 1).start()
        // This must run after the timer is set, because setUpLayout reads it.
        setUpLayout()
        binding.spannableText.setClickListenerSafe {
            viewModel.forgetPass(args.mobilenumber)
                .observe(viewLifecycleOwner, PincodeResponseHandler(this, 0)::invoke)
        }
    }

    /** The resend link is off while the countdown runs; the timer turns it on when it ends. */
    fun setUpLayout() {
        binding.descriptionText.text = args.mobilenumber
        binding.spannableText.isEnabled = timer == null
    }

    override fun onStart() {
        super.onStart()
        // The listener is set on start and cleared on stop, so a PIN finished while the screen is
        // stopped starts no verify.
        binding.pinField.onTextCompleteListener = pinListener
    }

    override fun onStop() {
        binding.pinField.onTextCompleteListener = null
        super.onStop()
    }

    override fun onDestroyView() {
        // Cancelled and cleared so no countdown outlives the view; a recreated view starts again
        // from the args.
        timer?.cancel()
        timer = null
        super.onDestroyView()
    }
}
