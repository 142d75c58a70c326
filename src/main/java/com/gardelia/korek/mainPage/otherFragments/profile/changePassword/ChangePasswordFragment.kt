/*
 * Shows the change-password form and enables the submit button only while both the current and the
 * new password fields contain text. Each watcher combines the text it receives with the other
 * field's current text. The watchers, including the strength view's own watcher, are attached in
 * onStart and removed in onStop, so they stay attached only while the fragment is started. Submit
 * clicks are debounced and handed to ClickDispatcher, and loading changes show or hide the loader.
 */
package com.gardelia.korek.mainPage.otherFragments.profile.changePassword

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.biometric.t_2
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.gardelia.korek.MainViewModel
import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.databinding.FragmentChangePasswordBinding
import dagger.hilt.android.AndroidEntryPoint
import app.locale.setClickListenerSafe as setDebounceOnClickListener
import app.locale.setVisible as setVisibleOrGone

@AndroidEntryPoint
class ChangePasswordFragment: Hilt_ChangePasswordFragment<ChangePasswordViewModel>(0) {

    val binding by t_2(FragmentChangePasswordBinding::class.java, this)

    val activityViewModel by activityViewModels<MainViewModel>()
    internal val viewModel: ChangePasswordViewModel by viewModels()
    override fun getViewModel() = viewModel
    override fun getContentView(): View = binding.root


    private val newPasswordTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            binding.run {
                // Uses the callback's text for this field, because it carries the new content, and
                // reads the current-password field directly.
                submitBtn.isEnabled = arrayOf(
                    btnCurrentPassword.customText.text,
                    text
                ).all { !it.isNullOrEmpty() }

            }
        }

        override fun afterTextChanged(s: Editable?) {}
    }
    /**
     * Mirrors the new-password watcher with the roles of the two fields swapped.
     */
    private val curretPasswordTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            binding.run {
                submitBtn.isEnabled = arrayOf(
                    text,
                    btnNewPassword.customText.text
                ).all { !it.isNullOrEmpty() }

            }
        }

        override fun afterTextChanged(s: Editable?) {}
    }


    override fun onStatusError(code: StatusCode) {
        showStatusError(code)
    }

    override fun onStart() {
        super.onStart()
        binding.run {
            // Focus moves from the current-password field to the strength view and then to the new
            // password.
            btnCurrentPassword.setNextFocusId(btnNewPasswordStrength.id)
            btnCurrentPassword.customText.addTextChangedListener(curretPasswordTextWatcher)

            btnNewPasswordStrength.setNextFocusId(btnNewPassword.id)
            // The last field shows a Done action rather than Next.
            btnNewPassword.editText?.imeOptions = EditorInfo.IME_ACTION_DONE
            btnNewPassword.customText.addTextChangedListener(newPasswordTextWatcher)

            // This is paired with btnNewPasswordStrength.removeTextWatcher() in onStop.
            btnNewPasswordStrength.addTextWatcher()
        }
    }

    /**
     * Removing the listeners here keeps the next onStart from adding a second copy of each.
     */
    override fun onStop() {
        super.onStop()
        binding.run {
            btnCurrentPassword.customText.removeTextChangedListener(curretPasswordTextWatcher)
            btnNewPassword.customText.removeTextChangedListener(newPasswordTextWatcher)
            btnNewPasswordStrength.removeTextWatcher()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            submitBtn.setDebounceOnClickListener {
                app.tasks.ClickDispatcher(3, this@ChangePasswordFragment).onClick(it)

            }
        }
    }



    /**
     * Shows the loader while loading and hides it otherwise.
     */
    override fun onLoadingChanged(loading: Boolean) {
        binding.run {
            loader.setVisibleOrGone(loading)
        }
    }


}
