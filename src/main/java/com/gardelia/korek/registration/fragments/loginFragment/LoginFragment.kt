/*
 * Signs in with typed or stored credentials. The login button checks both fields and calls
 * loginWith. loginWith runs LoginCacheCoroutine in a liveData block and passes each result to
 * LoginSuccessHandler, with the credentials and whether they were replayed. onViewCreated also
 * fills in the number from RegistrationViewModel, sets up the forgot-password and sign-up links,
 * and tries showBiometricPrompt, whose BiometricAuthCallback receives this fragment.
 */
package com.gardelia.korek.registration.fragments.loginFragment

import android.os.Bundle
import android.view.View
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.biometric.t_2
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.liveData
import androidx.navigation.fragment.findNavController
import app.listeners2.BiometricAuthCallback
import app.listeners2.LoginCacheCoroutine
import app.listeners2.LoginSuccessHandler
import app.locale.setClickListenerSafe
import app.locale.setVisible
import app.prefs.PrefsMigration
import app.support.AppUtils
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.LoginReq
import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.databinding.FragmentLoginBinding
import com.gardelia.korek.registration.RegistrationViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Sign-in with number and password. A remembered account may sign in again through the biometric
 * prompt; success opens the main screen.
 */
@AndroidEntryPoint
class LoginFragment : Hilt_LoginFragment<LoginViewModel>(0) {

    val binding by t_2(FragmentLoginBinding::class.java, this)
    override fun getViewModel() = viewModel

    override fun getContentView() = binding.root

    override fun onStatusError(statusCode: StatusCode) {
        showStatusError(statusCode)
    }

    internal val viewModel: LoginViewModel by viewModels()

    /**
     * This is activity-scoped, so it carries the number from the registration flow into this
     * screen.
     */
    val registrationViewModel: RegistrationViewModel by activityViewModels()

    override fun onLoadingChanged(isLoading: Boolean) {
        with(binding) {
            // The inputs and the button are disabled while loading and enabled again once loading
            // ends.
            phoneEditText.isEnabled = !isLoading
            passwordEditText.isEnabled = !isLoading
            loginButton.isEnabled = !isLoading
            loader.setVisible(isLoading)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only a non-null signInNumber is written into the field; otherwise the field stays as it
        // is.
        registrationViewModel.signInNumber?.let { binding.phoneEditText.customText.setText(it) }

        binding.loginButton.setClickListenerSafe {
            val number = binding.phoneEditText.text
            val password = binding.passwordEditText.text
            // Each field's error is set or cleared on every press, so a fixed field loses its
            // message at the next press.
            binding.phoneEditText.error = if (number.isEmpty()) getString(R.string.field_required) else null
            binding.passwordEditText.error = if (password.isEmpty()) getString(R.string.field_required) else null
            if (number.isNotEmpty() && password.isNotEmpty())
                // A typed sign-in sends socialId 0 with autoLogin false.
                loginWith(0, number, password, false)
        }
        binding.bottomText.setClickListenerSafe {
            findNavController().navigate(R.id.action_loginFragment_to_forgotPasswordFragment)
        }
        binding.signUpText.setClickListenerSafe {
            findNavController().navigate(R.id.numberFragment)
        }
        // This runs on each view creation, so coming back to this screen offers the prompt again.
        showBiometricPrompt()
    }

    /**
     * Offered only when biometric login is on (the profile's switch), for a remembered account
     * (remember-me is on while unset, as on the splash's route) whose number and password are
     * stored, on a device that can authenticate.
     */
    fun showBiometricPrompt() {
        val prefs = PrefsMigration.setupPrefs
        // Returns early on any failed check: biometric login off, remember-me stored as false, a
        // missing or empty password, or a device without weak biometrics ready.
        if (!AppUtils.isBiometricEnabled() || !prefs.getBoolean("com.gardelia.korek.pref_is_remember_me", true) ||
            prefs.getString("com.gardelia.korek.pref_user_password_key", "").isNullOrEmpty() ||
            BiometricManager.from(requireContext()).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) != BiometricManager.BIOMETRIC_SUCCESS
        ) return
        val info = BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.app_name))
            .setNegativeButtonText(getString(android.R.string.cancel))
            .build()
        // Callbacks run on the main thread, and the prompt is tied to this fragment.
        BiometricPrompt(this, ContextCompat.getMainExecutor(requireContext()), BiometricAuthCallback(this)).authenticate(info)
    }

    /** Sends the login; autoLogin is true when the stored credentials are replayed. */
    fun loginWith(socialId: Int, number: String, password: String, autoLogin: Boolean) {
        val request = LoginReq(number, password, socialId)
        // A new LiveData is built for each call. It runs once observed, and it is tied to the
        // view.
        liveData<Any> { LoginCacheCoroutine(LoginReq::class.simpleName, request, viewModel, viewModel.repository)(this) }
            .observe(viewLifecycleOwner) {
                // Each emitted value must be an ApiDataModel, or the cast throws.
                LoginSuccessHandler(number, password, autoLogin, this).invoke(it as ApiDataModel<*, *>)
            }
    }
}
