/*
 * Clears a validation error on the edit-profile form as soon as text in a watched field changes.
 * Each instance is bound to one fragment and a mode number; on every change it turns off one input
 * layout's error state and empties and hides one error label, while the other two TextWatcher
 * callbacks do nothing.
 */
package app.profile.coroutines

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.gardelia.korek.mainPage.otherFragments.profile.edit.EditProfileFragment
import app.locale.UiHelpers

class FieldErrorWatcher(
    private val fragment: EditProfileFragment,
    private val mode: Int
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun afterTextChanged(s: Editable) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Only mode 0 hides its label through UiHelpers; the other branches set View.GONE
        // directly, and any mode other than 0, 1 or 2 falls to the emailEditText branch.
        when (mode) {
            0 -> {
                fragment.binding.dateEditText.isErrorEnabled = false
                fragment.binding.tvDobError.text = ""
                UiHelpers.hide(fragment.binding.tvDobError)
            }
            1 -> {
                fragment.binding.firstNameEditText.isErrorEnabled = false
                fragment.binding.tvEmailError.text = ""
                fragment.binding.tvEmailError.visibility = View.GONE
            }
            2 -> {
                fragment.binding.lastNameEditText.isErrorEnabled = false
                fragment.binding.tvFirstnameError.text = ""
                fragment.binding.tvFirstnameError.visibility = View.GONE
            }
            else -> {
                fragment.binding.emailEditText.isErrorEnabled = false
                fragment.binding.tvLastnameError.text = ""
                fragment.binding.tvLastnameError.visibility = View.GONE
            }
        }
    }
}
