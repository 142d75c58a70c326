/*
 * Drives the phone-number step of registration. Each time the view is created, it writes two
 * stored setup preferences. It then wires the login text and the continue button to
 * EnterNumberClickListener with codes 0 and 1, and hides the login text when the shared
 * RegistrationViewModel is in mode 1. While a request runs, the number field, the button and the
 * login text are disabled and the loader shows. A watcher added in onStart and removed in onStop
 * clears the number field's error on each edit.
 */
package com.gardelia.korek.registration.fragments.enterNumberFragment

import android.os.Bundle
import android.support.v4.media.b_2
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.biometric.t_2
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.databinding.FragmentEnterNumberBinding
import com.gardelia.korek.registration.RegistrationViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.locale.hide
import app.locale.setClickListenerSafe
import app.locale.setVisible
import app.prefs.PrefsMigration
import registration.enternumber.EnterNumberClickListener

/**
 * Entry step of registration. Next signs up the typed number, and login opens the sign-in
 * screen.
 */
@AndroidEntryPoint
class EnterNumberFragment : Hilt_EnterNumberFragment<EnterNumberViewModel>(0) {

    val binding by t_2(FragmentEnterNumberBinding::class.java, this)
    override fun getViewModel() = viewModel

    override fun getContentView() = binding.root

    /**
     * Unlike the create-password step, status errors are shown here through the base
     * showStatusError.
     */
    override fun onStatusError(statusCode: StatusCode) {
        showStatusError(statusCode)
    }

    internal val viewModel: EnterNumberViewModel by viewModels()

    val registrationViewModel: RegistrationViewModel by activityViewModels()

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            binding.phoneNumberEditText.clearError()
        }
    }


    /**
     * Set to true in onResume; this class never sets it back to false, and it is public for other
     * code to read.
     */
    var resumed = false

    override fun onResume() {
        super.onResume()
        resumed = true
    }

    /**
     * Disabling all three controls while loading keeps a second request from being started and the
     * number from being edited mid-request.
     */
    override fun onLoadingChanged(isLoading: Boolean) {
        with(binding) {
            phoneNumberEditText.isEnabled = !isLoading
            continueButton.isEnabled = !isLoading
            spannableTextView.isEnabled = !isLoading
            loader.setVisible(isLoading)
        }
    }

    override fun onStart() {
        super.onStart()
        // Done is set as the keyboard action of the number field; nothing is set when getEditText
        // returns null.
        binding.phoneNumberEditText.getEditText()?.imeOptions = EditorInfo.IME_ACTION_DONE
        binding.phoneNumberEditText.customText.addTextChangedListener(textWatcher)
    }

    override fun onStop() {
        binding.phoneNumberEditText.customText.removeTextChangedListener(textWatcher)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, before the click listeners are set, so each visit of this
        // step writes an empty registration-id flag.
        PrefsMigration.setupPrefsRef.edit().putString("com.gardelia.korek.pref_reg_id_enabled", "").apply()
        b_2.x(PrefsMigration.setupPrefsRef, "com.gardelia.korek.pref_reg_number", "")

        // Mode 1 hides login. Otherwise login opens the sign-in screen.
        if (registrationViewModel.mode == 1) {
            binding.spannableTextView.hide()
        } else {
            binding.spannableTextView.setClickListenerSafe(EnterNumberClickListener(this, 0))
        }

        // Next checks the number and signs it up, then asks for the code sent by SMS.
        binding.continueButton.setClickListenerSafe(EnterNumberClickListener(this, 1))

    }

}
