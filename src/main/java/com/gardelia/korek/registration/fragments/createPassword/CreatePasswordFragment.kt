/*
 * Collects the registration password. The user types it into the strength view and repeats it in
 * the confirmation input. On submit, the code first compares the two texts, then passes the
 * strength view to the activity-scoped RegistrationViewModel through setUserCreatePassword. It
 * navigates to profile completion, with the isLinked argument and the password, only when that
 * call returns true. Text listeners are added in onStart and taken off in onStop, so returning to
 * the screen does not stack them.
 */
package com.gardelia.korek.registration.fragments.createPassword

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.biometric.t_2
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.databinding.FragmentCreatePasswordBinding
import com.gardelia.korek.registration.RegistrationViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.locale.setClickListenerSafe
import app.ui.password.ActionCreatePasswordToCompleteprofile
import app.ui.password.CreatePasswordFragmentArgs

@AndroidEntryPoint
class CreatePasswordFragment : Hilt_CreatePasswordFragment<CreatePasswordViewModel>(0) {

    val binding by t_2(FragmentCreatePasswordBinding::class.java, this)
    override fun getViewModel() = viewModel

    override fun getContentView() = binding.root

    /**
     * Status errors and loading changes have no on-screen effect here.
     */
    override fun onStatusError(statusCode: StatusCode) {
    }

    override fun onLoadingChanged(isLoading: Boolean) {
    }

    internal val viewModel: CreatePasswordViewModel by viewModels()

    /**
     * This is activity-scoped, so the same instance is shared with the other registration steps,
     * and its boolean result decides whether submit moves on.
     */
    val registrationViewModel: RegistrationViewModel by activityViewModels()

    val navArgs by navArgs<CreatePasswordFragmentArgs>()

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        // Any edit of the confirmation field clears its mismatch error, so a stale message goes
        // away as soon as the user retypes.
        override fun afterTextChanged(s: Editable?) {
            binding.passwordInput.clearError()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.submitButton.setClickListenerSafe {
            // The texts are compared by content. For example, a strength text of abc1 and a
            // confirmation of abc2 put the mismatch error on the confirmation field and stop
            // there. No strength check happens on this screen.
            if (binding.passwordInput.text != binding.passwordStrength.text)
                binding.passwordInput.error = getString(R.string.passwords_do_not_match)
            else if (registrationViewModel.setUserCreatePassword(binding.passwordStrength))
                findNavController().navigate(ActionCreatePasswordToCompleteprofile(navArgs.isLinked, binding.passwordStrength.text))
        }
    }

    override fun onStart() {
        super.onStart()

        // change the focus id for password strength view.
        binding.passwordStrength.setNextFocusId(binding.passwordInput.id)
        binding.passwordStrength.getEditText()?.imeOptions = EditorInfo.IME_ACTION_DONE

        with(binding) {

            // clear cached text input error.
            passwordInput.customText.addTextChangedListener(textWatcher)

            // enable listening to password input.
            passwordStrength.addTextWatcher()
        }
    }

    override fun onStop() {
        // Removes what onStart added, before the base onStop runs.
        binding.passwordInput.customText.removeTextChangedListener(textWatcher)
        binding.passwordStrength.removeTextWatcher()
        super.onStop()
    }

}
