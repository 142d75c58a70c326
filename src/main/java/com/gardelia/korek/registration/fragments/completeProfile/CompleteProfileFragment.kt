/*
 * Shows the profile completion form. On creation a ProfileLoadStarter is launched on the IO
 * dispatcher, and the loader is hidden when CompleteProfileViewModel emits the loaded data. Text
 * watchers are attached to the date field and two text fields in onStart and removed in onStop.
 * The submit and secondary buttons each get a ContinueClickListener that receives this fragment.
 * navigateToMainActivity ends registration: it records the MAINACTIVITY flow step and replaces the
 * task with the main activity.
 */
package com.gardelia.korek.registration.fragments.completeProfile

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.biometric.t_2
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import app.context.NotificationUtils.intentToMainActivity
import app.locale.setClickListenerSafe
import app.locale.setVisible
import app.prefs.PrefsHelper
import app.prefs.PrefsMigration
import app.profile.load.CompleteProfileFragmentArgs
import app.profile.load.CompleteProfileTextWatcher
import app.profile.load.ContinueClickListener
import app.profile.load.ProfileLoadStarter
import app.linkedaccounts.AppState
import androidx.security.crypto.EncryptedSharedPreferences
import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.databinding.FragmentCompleteProfileBinding
import com.gardelia.korek.registration.RegistrationViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CompleteProfileFragment : Hilt_CompleteProfileFragment<CompleteProfileViewModel>(0) {
    val binding: FragmentCompleteProfileBinding by t_2(FragmentCompleteProfileBinding::class.java, this)

    internal val viewModel: CompleteProfileViewModel by viewModels()
    override fun getViewModel() = viewModel
    /**
     * Scoped to the host activity, so it shares the mode, codes and password set earlier in the
     * registration graph.
     */
    val registrationViewModel: RegistrationViewModel by activityViewModels()

    val sharedViewModel: CompleteProfileFragmentArgs by navArgs<CompleteProfileFragmentArgs>()
    override fun getContentView() = binding.root
    /**
     * Each watcher gets this fragment and an index. As wired in onStart, 0 goes to the date field,
     * 1 to the first text field and 2 to the third.
     */
    private val fieldBWatcher = CompleteProfileTextWatcher(this, 0)
    private val fieldEWatcher = CompleteProfileTextWatcher(this, 1)
    private val fieldHWatcher = CompleteProfileTextWatcher(this, 2)

    override fun onStatusError(code: StatusCode) {
        showStatusError(code)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            ProfileLoadStarter(viewModel).start()
        }
    }

    override fun onPause() {
        super.onPause()
        // The form uses pan mode while it is resumed, and the window goes back to resize when the
        // form pauses.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    override fun onResume() {
        super.onResume()
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    override fun onStart() {
        super.onStart()

        // Focus moves from the first field to the third field and then to email, whose keyboard
        // shows a Done action.
        binding.firstTextInput.nextFocusId = binding.thirdTextInput.id
        binding.firstTextInput.customText.addTextChangedListener(fieldEWatcher)

        binding.thirdTextInput.nextFocusId = binding.emailInput.id
        binding.thirdTextInput.customText.addTextChangedListener(fieldHWatcher)

        binding.dateInput.customText.addTextChangedListener(fieldBWatcher)
        binding.emailInput.editText?.imeOptions = EditorInfo.IME_ACTION_DONE
    }

    override fun onStop() {
        super.onStop()
        // Removing the watchers added in onStart means a stop and restart does not attach a second
        // copy of each.
        binding.firstTextInput.customText.removeTextChangedListener(fieldEWatcher)
        binding.thirdTextInput.customText.removeTextChangedListener(fieldHWatcher)
        binding.dateInput.customText.removeTextChangedListener(fieldBWatcher)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.submitButton.setClickListenerSafe(ContinueClickListener(this, 0))
        binding.secondaryButton.setClickListenerSafe(ContinueClickListener(this, 1))

        // Any emission, including a null response, hides the loader.
        viewModel.profile.observe(viewLifecycleOwner) {
            onLoadingChanged(false)
        }
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        binding.loader.setVisible(isLoading)
    }

    // "1" for the first option, "2" for the second, "3" otherwise
    fun getSelectedOption(): String {
        // When nothing is checked the id is -1, which matches neither button, so "3" is returned.
        val checkedRadioButtonId = binding.optionGroup.checkedRadioButtonId
        return if (checkedRadioButtonId == binding.firstRadioButton.id) {
            "1"
        } else if (checkedRadioButtonId == binding.secondRadioButton.id) {
            "2"
        } else {
            "3"
        }
    }

    fun navigateToMainActivity() {
        // Does nothing when context is null. Otherwise the flow step is saved before the switch,
        // and the cast requires setupPrefsRef to be an EncryptedSharedPreferences.
        context?.let { context ->
            PrefsHelper.putString(
                PrefsMigration.setupPrefsRef as EncryptedSharedPreferences,
                "com.gardelia.korek.app_flow_step", AppState.MAINACTIVITY.name
            )
            // NEW_TASK with CLEAR_TASK empties the task, so back cannot return to the registration
            // screens.
            val intent = intentToMainActivity(context, null).addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
            startActivity(intent)
            activity?.finish()
        }
    }
}
