/*
 * Keeps one of the personal ID view's three text values in step with its input as the user types,
 * and clears that input's error display on every change. Variant 0 drives the ID number, 1 the
 * page number, and any other value the registration number.
 */
package app.esim.validation

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.locale.hide
import com.gardelia.korek.components.validation.ESimPersonalIDValidationView

class PersonalIdTextWatcher(private val validationView: ESimPersonalIDValidationView, private val variant: Int) :
    TextWatcher {

    /**
     * The before and after callbacks stay empty because the interface requires them, and all work
     * happens in onTextChanged.
     */
    override fun afterTextChanged(s: Editable) {}

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        when (variant) {
            0 -> ESimPersonalIDValidationView.run {
                // Here s is the whole current text, so the stored value is replaced rather than
                // appended on each change.
                validationView.numberOfID = s.toString()
                validationView.binding.nameInput.isErrorEnabled = false
                // The error is cleared on every keystroke, even when none was showing, so a shown
                // error disappears as soon as the user edits.
                validationView.binding.tvIdError.text = ""
                validationView.binding.tvIdError.visibility = View.GONE
            }
            // Variant 1 mirrors variant 0 but hides its label through hide() instead of setting
            // GONE directly.
            1 -> ESimPersonalIDValidationView.run {
                validationView.pageNumberValue = s.toString()
                validationView.binding.numberInput.isErrorEnabled = false
                validationView.binding.pageNumberError.text = ""
                validationView.binding.pageNumberError.hide()
            }
            else -> ESimPersonalIDValidationView.run {
                // Any variant other than 0 and 1 updates the registration number.
                validationView.registrationNumberValue = s.toString()
                validationView.binding.extraInput.isErrorEnabled = false
                validationView.binding.registrationNumberError.text = ""
                validationView.binding.registrationNumberError.hide()
            }
        }
    }
}
