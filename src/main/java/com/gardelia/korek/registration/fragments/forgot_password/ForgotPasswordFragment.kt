/*
 * Starts forgot-password by asking for a code for a phone number. The button reads the number
 * input, calls forgotPassword and observes the returned LiveData. On an emission, it casts the
 * value to ApiDataModel and its response to ForgetPasswordPincodeResp, then opens the pin-code
 * step with the number and the resend delay. Loading disables the input and the button and shows
 * the loader. A watcher added in onStart and removed in onStop clears the input's error on each
 * edit.
 */
package com.gardelia.korek.registration.fragments.forgot_password

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.biometric.t_2
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.forgotpassword.ActionForgotPasswordToPinCode
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.ForgetPasswordPincodeResp
import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.databinding.FragmentForgotPasswordBinding
import dagger.hilt.android.AndroidEntryPoint
import app.locale.setClickListenerSafe
import app.locale.setVisible

/**
 * First forgot-password step. It submits the entered phone number and goes on to the code sent
 * to it.
 */
@AndroidEntryPoint
class ForgotPasswordFragment : Hilt_ForgotPasswordFragment<ForgotPasswordViewModel>(0) {
    val binding by t_2(FragmentForgotPasswordBinding::class.java, this)
    override fun getViewModel() = viewModel

    override fun getContentView() = binding.root

    override fun onStatusError(statusCode: StatusCode) {
        showStatusError(statusCode)
    }

    internal val viewModel: ForgotPasswordViewModel by viewModels()

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            binding.phoneInput.clearError()
        }
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        with(binding) {
            phoneInput.isEnabled = !isLoading
            button.isEnabled = !isLoading
            loader.setVisible(isLoading)
        }
    }

    override fun onStart() {
        super.onStart()
        binding.phoneInput.customText.addTextChangedListener(textWatcher)
    }

    override fun onStop() {
        binding.phoneInput.customText.removeTextChangedListener(textWatcher)
        super.onStop()

    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.button.setClickListenerSafe {
            // Read once per click; the same string is sent and passed on to the pin-code step.
            val phoneNumber = binding.phoneInput.text
            viewModel.forgotPassword(phoneNumber).observe(viewLifecycleOwner) {
                // A value that is not an ApiDataModel makes the cast throw. A null response is
                // allowed, and when it or its nextResendDuration is null, the delay passed on is
                // 0.
                val response = (it as ApiDataModel<*, *>).response as ForgetPasswordPincodeResp?
                findNavController().navigate(ActionForgotPasswordToPinCode(phoneNumber, response?.nextResendDuration ?: 0))
            }
        }
    }
}
