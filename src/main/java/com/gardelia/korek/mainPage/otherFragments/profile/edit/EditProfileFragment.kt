/*
 * Edit-profile screen. On creation it fetches the profile from AuthRepository on an IO coroutine
 * and posts the resulting status into updateResult, which EditProfileCallback observes once the
 * view exists. Error watchers on the two name fields, email and date are attached in onStart and
 * detached in onStop. Taps on the password, save and image views go to EditProfileClickListener.
 * loadProfileImage builds initials from the names and loads the picture with Coil, handing both to
 * ImageLoadListener.
 */
package com.gardelia.korek.mainPage.otherFragments.profile.edit

import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.biometric.t_2
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope

import coil.load

import com.gardelia.korek.MainViewModel
import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.base.BaseFragment
import com.gardelia.korek.databinding.FragmentEditProfileBinding

import app.profile.coroutines.EditProfileCallback
import app.profile.coroutines.EditProfileClickListener
import app.profile.coroutines.FieldErrorWatcher

import images.ImageLoadListener

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.locale.setClickListenerSafe as doOnClick
import app.locale.setVisible

@dagger.hilt.android.AndroidEntryPoint
class EditProfileFragment : Hilt_EditProfileFragment<EditProfileViewModel>(0) {
    val binding: FragmentEditProfileBinding by t_2(FragmentEditProfileBinding::class.java, this)

    val mainViewModel: MainViewModel by activityViewModels()

    internal val viewModel: EditProfileViewModel by viewModels()

    override fun getViewModel() = viewModel

    override fun getContentView(): View = binding.root

    override fun onLoadingChanged(loading: Boolean) {
        binding.loader.setVisible(loading)
    }

    override fun onStatusError(statusCode: StatusCode) {
        showStatusError(statusCode)
    }

    /**
     * The watchers are fields built once, so onStop can remove the exact instances that onStart
     * added.
     */
    private val firstNameWatcher = FieldErrorWatcher(this, 1)
    private val emailWatcher = FieldErrorWatcher(this, 3)
    private val lastNameWatcher = FieldErrorWatcher(this, 2)
    private val dateWatcher = FieldErrorWatcher(this, 0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val model = viewModel
        // The fetch runs in onCreate rather than onViewCreated, so it happens once per fragment
        // and not each time the view is rebuilt; LiveData still replays the latest status to the
        // observer registered on the new view.
        model.viewModelScope.launch(Dispatchers.IO) {
            // postValue is required here because setValue may only be called on the main thread,
            // and this coroutine runs on Dispatchers.IO.
            model.updateResult.postValue(model.registrationRepository.getProfile())
        }
    }

    override fun onStart() {
        super.onStart()
        binding.run {
            // Focus moves from last name to email to first name.
            lastNameEditText.setNextFocusId(emailEditText.id)
            lastNameEditText.customText.addTextChangedListener(lastNameWatcher)

            emailEditText.setNextFocusId(firstNameEditText.id)
            emailEditText.customText.addTextChangedListener(emailWatcher)
            dateEditText.customText.addTextChangedListener(dateWatcher)
            // First name is the end of that focus chain, so its keyboard shows Done instead of
            // Next.
            firstNameEditText.inputField?.imeOptions = EditorInfo.IME_ACTION_DONE
            firstNameEditText.customText.addTextChangedListener(firstNameWatcher)

        }
    }

    /**
     * Listeners are removed here because onStart adds them again on every restart; without this,
     * each watcher would be registered twice after the first stop and start.
     */
    override fun onStop() {
        super.onStop()
        binding.lastNameEditText.customText.removeTextChangedListener(lastNameWatcher)
        binding.emailEditText.customText.removeTextChangedListener(emailWatcher)
        binding.firstNameEditText.customText.removeTextChangedListener(firstNameWatcher)
        binding.dateEditText.customText.removeTextChangedListener(dateWatcher)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The address field is display-only, with fixed masked text that the user can neither
        // focus nor tap.
        binding.addressEditText.customText.run {
            isClickable = false
            isFocusable = false
            setText("**********")
        }
        binding.changePasswordTV doOnClick EditProfileClickListener(this, 1)
        binding.saveBtn doOnClick EditProfileClickListener(this, 2)
        binding.editImage doOnClick EditProfileClickListener(this, 3)

        // Only the numeric keyboard is offered for the phone field.
        binding.phoneEditText.customText.inputType = InputType.TYPE_CLASS_NUMBER
        viewModel.updateResult.observe(viewLifecycleOwner, EditProfileCallback(this, 0))

        binding.saveBtn doOnClick EditProfileClickListener(this, 0)
    }

    fun loadProfileImage(firstName: String?, lastName: String?, profImage: String?) {
        // Initials: "Ann" and "Bell" give "AB", "Ann" with a null or empty last name gives "A",
        // and an empty or null first name leaves letters empty, whatever the last name.
        val first = if (!firstName.isNullOrEmpty()) firstName.firstOrNull() else null
        var letters = ""
        if (first != null) {
            if (!lastName.isNullOrEmpty()) {
                letters = "$first${lastName.firstOrNull()}"
            } else if (first.toString().isNotEmpty()) {
                letters = first.toString()
            }
        }

        binding.profileImage.load(profImage) {
            listener(ImageLoadListener(this@EditProfileFragment, 13, letters))
        }
    }
}
