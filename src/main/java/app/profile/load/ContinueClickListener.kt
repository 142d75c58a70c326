/*
 * Handles the continue button of the complete-profile screen. With index 0 it checks connectivity,
 * the first name, the second name and the date, in that order, and stops at the first failure with
 * a message. It then submits the profile through the view model's linked or unlinked call and
 * observes the result with CompleteProfileResultHandler, using index 1 or 2 to match. Any other
 * index skips submission, stores user type 1 and goes to the main activity.
 */
package app.profile.load

import android.view.View
import com.gardelia.korek.R
import com.gardelia.korek.registration.fragments.completeProfile.CompleteProfileFragment
import com.gardelia.korek.registration.fragments.completeProfile.CompleteProfileViewModel
import app.json.NetworkHelpers
import app.prefs.PrefsMigration
import snackbar.SnackbarHelper
import app.text.ViewHelpers
import validation.CryptoUtils

class ContinueClickListener(private val fragment: CompleteProfileFragment, private val index: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (index) {
            0 -> {
        if(!NetworkHelpers.isOnline(fragment.requireContext())){
            SnackbarHelper.show(fragment.requireContext(),fragment.getString(R.string.noInternetConnection),fragment.binding.root)
            return
        }
        // The label is passed in along with the text, so any error text placed there is cleared
        // again by CompleteProfileTextWatcher when the user edits.
        if (CryptoUtils.isInvalid(fragment.binding.firstTextInput.customText , fragment.binding.secondLabel)) {
            SnackbarHelper.show(fragment.requireContext(),fragment.getString(R.string.invalidFirstName),fragment.binding.root)
            return
        }
        if (CryptoUtils.isInvalid(fragment.binding.thirdTextInput.customText, fragment.binding.thirdLabel)) {

            SnackbarHelper.show(fragment.requireContext(),fragment.getString(R.string.invalidSecondName),fragment.binding.root)
            return
        }
        // A blank date reports in firstLabel and hides the keyboard instead of showing a snackbar.
        if (fragment.binding.dateInput.text.isEmpty() || fragment.binding.dateInput.text.isBlank()) {
            ViewHelpers.setTextAndHideKeyboard(fragment.binding.firstLabel, fragment.getString(R.string.errorDate))
            return
        }
        // The shared view model's isLinked flag picks the request, and only the linked request
        // also sends the pin code.
        if (fragment.sharedViewModel.isLinked) {

            val dateOfBirth: String = fragment.binding.dateInput.customText.text.toString().trim()
            // An empty email or second text input is sent as null. An empty shared password falls
            // back to the stored registration password.
            fragment.viewModel.linked(
                    fragment.binding.firstTextInput.text,
                    fragment.binding.thirdTextInput.text,
                    if (fragment.binding.emailInput.getText().isEmpty()) null else fragment.binding.emailInput.getText(),
                    dateOfBirth,
                    fragment.getSelectedOption(),
                    fragment.binding.spinner.spinnerAdapter.selectedItem()?.spinnerID,
                    fragment.sharedViewModel.password.ifEmpty { PrefsMigration.setupPrefsRef.getString("com.gardelia.korek.pref_registration_password_key","")
                        ?: ""
                    },
                    if (fragment.binding.secondTextInput.text.isEmpty()) null else fragment.binding.secondTextInput.text,
                    fragment.registrationViewModel.pinCode
            ).observe(fragment.viewLifecycleOwner, CompleteProfileResultHandler(fragment,1)::invoke)
        } else {

            // Its result goes to handler index 2, which saves the account under the stored
            // registration number.
            val dateOfBirth: String = fragment.binding.dateInput.customText.text.toString().trim()
            fragment.viewModel.unlinked(
                    fragment.binding.firstTextInput.text,
                    fragment.binding.thirdTextInput.text,
                    if (fragment.binding.emailInput.getText().isEmpty()) null else fragment.binding.emailInput.getText(),
                    dateOfBirth,
                    fragment.getSelectedOption(),
                    fragment.binding.spinner.spinnerAdapter.selectedItem()?.spinnerID,
                    fragment.sharedViewModel.password.ifEmpty { PrefsMigration.setupPrefsRef.getString("com.gardelia.korek.pref_registration_password_key","")
                        ?: ""
                    },
                    if (fragment.binding.secondTextInput.text.isEmpty()) null else fragment.binding.secondTextInput.text
            ).observe(fragment.viewLifecycleOwner, CompleteProfileResultHandler(fragment,2)::invoke)
        }
            }
            else -> {
                // 1 marks a guest user
                PrefsMigration.setupPrefsRef.edit().putInt("com.gardelia.korek.pref_user_type_key", 1).apply()
                // This guest path writes user type 1 before navigating and sends no profile
                // request.
                fragment.navigateToMainActivity()
            }
        }

    }
}
