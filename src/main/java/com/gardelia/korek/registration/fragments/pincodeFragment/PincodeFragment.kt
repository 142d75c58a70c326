/*
 * Runs the SMS code step: the typed code goes to PincodeViewModel for checking, and
 * PincodeVerifyHandler handles its LiveData answer, while a resend request goes through
 * resendPinCodeCoroutine. Navigation arguments supply the number, the resend wait and whether the
 * account is new. A countdown disables the resend link until it ends, and the completion listener
 * is attached only between onStart and onStop.
 */
package com.gardelia.korek.registration.fragments.pincodeFragment

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.biometric.t_2
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.context.NotificationUtils
import app.esim.pincode.PinCodeCountdownTimer
import app.locale.setClickListenerSafe
import app.locale.setVisible
import app.pincode.ActionPincodeToCreatePassword
import app.pincode.PincodeFragmentArgs
import app.pincode.PincodeResultHandler
import app.pincode.PincodeVerifyHandler
import app.pincode.resendPinCodeCoroutine
import com.gardelia.korek.apis.models.ResendPinCodeReq
import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.databinding.FragmentPincodeBinding
import com.gardelia.korek.registration.RegistrationViewModel
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.poovam.pinedittextfield.PinField
import dagger.hilt.android.AndroidEntryPoint

/**
 * The code sent by SMS. A new number goes on to create its password; an existing account is signed
 * in. The resend link stays off while the countdown runs.
 */
@AndroidEntryPoint
class PincodeFragment : Hilt_PincodeFragment<PincodeViewModel>(0) {

    val binding by t_2(FragmentPincodeBinding::class.java, this)
    override fun getViewModel() = viewModel

    override fun getContentView() = binding.root

    /** A refused code is cleared so it can be typed again. */
    override fun onStatusError(statusCode: StatusCode) {
        binding.pinField.setText("")
        showStatusError(statusCode)
    }

    internal val viewModel: PincodeViewModel by viewModels()

    val registrationViewModel: RegistrationViewModel by activityViewModels()

    val navArgs by navArgs<PincodeFragmentArgs>()

    var countDownTimer: CountDownTimer? = null

    override fun onLoadingChanged(isLoading: Boolean) {
        // Locks the pin field while a request is in flight, so a second code can't be submitted on
        // top of it.
        binding.pinField.isEnabled = !isLoading
        binding.loader.setVisible(isLoading)
    }

    private val pinListener = object : PinField.OnTextCompleteListener {
        override fun onTextComplete(enteredText: String): Boolean {
            // Observed with the view's lifecycle, so the answer is dropped once the view is
            // destroyed.
            viewModel.verifyPincode(enteredText, navArgs.mobilenumber)
                .observe(viewLifecycleOwner, PincodeVerifyHandler(enteredText, this@PincodeFragment, 0)::invoke)
            return true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.descriptionText.text = navArgs.mobilenumber
        // Digits fill left to right in right-to-left layouts too.
        binding.pinField.layoutDirection = View.LAYOUT_DIRECTION_LTR
        // A wait of 0 or less starts no timer and leaves the link as it is.
        if (navArgs.nextResendDuration > 0) startCountdown(navArgs.nextResendDuration)
        binding.spannableText.setClickListenerSafe {
            resendPinCodeCoroutine(ResendPinCodeReq::class.simpleName, ResendPinCodeReq(navArgs.mobilenumber), viewModel, viewModel.repository)
                .observe(viewLifecycleOwner, PincodeResultHandler(this, 0)::invoke)
        }
        requestSmsRetriever()
    }

    override fun onStart() {
        super.onStart()
        // Set here and cleared in onStop, so a code completed while the screen is stopped starts
        // no verification.
        binding.pinField.onTextCompleteListener = pinListener
    }

    override fun onStop() {
        binding.pinField.onTextCompleteListener = null
        super.onStop()
    }

    override fun onDestroyView() {
        // Cancelled with the view so no tick runs against a destroyed binding.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroyView()
    }

    fun startCountdown(seconds: Int) {
        // Cancels any running timer first, so a resend never leaves two countdowns driving the
        // link.
        countDownTimer?.cancel()
        binding.spannableText.isEnabled = false
        // Seconds become milliseconds as a Long: 90 gives 90000, and the L keeps large values from
        // overflowing Int.
        countDownTimer = PinCodeCountdownTimer(this, seconds * 1000L, 2).start()
    }

    fun requestSmsRetriever() {
        // Starts Play services listening for an incoming code message; the returned task is not
        // awaited.
        SmsRetriever.getClient(requireContext()).startSmsRetriever()
    }

    /** A new number sets its password next; an existing account opens the main screen. */
    fun navigateAfterVerification() {
        if (navArgs.isNew) {
            findNavController().navigate(ActionPincodeToCreatePassword(navArgs.isLinked, navArgs.password))
        } else {
            val intent = NotificationUtils.intentToMainActivity(requireContext(), activity?.intent)
            // Clearing the task drops the registration screens, so Back from the main screen can't
            // return to them.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
            activity?.finish()
        }
    }
}
