/*
 * Lets the user pick a new password at the end of forgot-password. Submit checks the strength
 * meter's strongEnough flag first, then checks that the confirmation equals the strength view's
 * text. Only when both pass is resetPassword called and its LiveData observed, and any emitted
 * value opens sign-in and finishes the current activity. While loading, only the loader changes. A
 * watcher added in onStart and removed in onStop clears the confirmation error on each edit.
 */
package com.gardelia.korek.registration.fragments.forgot_password

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.biometric.t_2
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.databinding.FragmentCreateNewPasswordBinding
import dagger.hilt.android.AndroidEntryPoint
import app.locale.setClickListenerSafe
import app.locale.setVisible

/**
 * Forgot-password step for choosing a new password. Submit sends it through the view model.
 */
@AndroidEntryPoint
class CreateNewPasswordFragment : Hilt_CreateNewPasswordFragment<CreateNewPasswordViewModel>(0) {
    val binding by t_2(FragmentCreateNewPasswordBinding::class.java, this)
    override fun getViewModel() = viewModel

    override fun getContentView() = binding.root

    override fun onStatusError(statusCode: StatusCode) {
        showStatusError(statusCode)
    }

    internal val viewModel: CreateNewPasswordViewModel by viewModels()

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            binding.passwordInput.clearError()
        }
    }

    /**
     * Unlike the other steps, the fields and the button stay enabled while loading; only the
     * loader's visibility follows the flag.
     */
    override fun onLoadingChanged(isLoading: Boolean)
        = with(binding) {
            loader.setVisible(isLoading)
        }

    override fun onStart() {
        super.onStart()

        // change the focus id for password strength view.
        binding.passwordStrength.setNextFocusId(binding.passwordInput.id)
        // Done is put on the confirmation input, the field the strength view hands focus to.
        binding.passwordInput.getEditText()?.imeOptions = EditorInfo.IME_ACTION_DONE

        with(binding) {

            // clear cached text input error.
            passwordInput.customText.addTextChangedListener(textWatcher)

            // enable listening to password input.
            passwordStrength.addTextWatcher()
        }
    }

    override fun onStop() {
        super.onStop()
        binding.passwordStrength.removeTextWatcher()
        binding.passwordInput.customText.removeTextChangedListener(textWatcher)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A strong enough password, typed twice alike, is sent; then sign-in opens again.
        binding.submitButton.setClickListenerSafe {
            // The strength check runs first and writes to the input inside the strength view, not
            // to the outer confirmation input. A weak but matching pair shows only the rules
            // error, and a strong but different pair shows only the mismatch error.
            if (!binding.passwordStrength.binding.strengthMeter.strongEnough)
                binding.passwordStrength.binding.passwordInput.error = getString(R.string.password_rules_not_met)
            else if (binding.passwordInput.text != binding.passwordStrength.text)
                binding.passwordInput.error = getString(R.string.passwords_do_not_match)
            else viewModel.resetPassword(binding.passwordStrength.text).observe(viewLifecycleOwner) {
                findNavController().navigate(R.id.action_createNewPasswordFragment_to_loginActivity)
                // Nothing is finished when the fragment is no longer attached and activity is
                // null.
                activity?.finish()
            }
        }
    }

}
