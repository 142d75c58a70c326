/*
 * Text watcher that clears a name field's error as soon as its text changes. Kind 0 handles the
 * father name, kind 1 the first name, and any other kind the last name. Only onTextChanged acts;
 * the other two callbacks do nothing.
 */
package ui.esim

import android.text.Editable
import android.text.TextWatcher
import com.gardelia.korek.mainPage.otherFragments.esim.customer_info.ESimCustomerInfoFragment
import app.locale.hide

class NameErrorWatcher(
    val fragment: ESimCustomerInfoFragment,
    val kind: Int,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) { }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        val host: ESimCustomerInfoFragment = fragment
        when (kind) {
            0 -> with(ESimCustomerInfoFragment) {
                // Disables the field's error state, empties the error text and hides the error
                // view, in that order; each field repeats the same three steps.
                host.requireBinding().etFatherName.isErrorEnabled = false
                host.requireBinding().tvFatherNameError.text = ""
                host.requireBinding().tvFatherNameError.hide()
            }
            1 -> with(ESimCustomerInfoFragment) {
                host.requireBinding().etFirstname.isErrorEnabled = false
                host.requireBinding().tvFirstnameError.text = ""
                host.requireBinding().tvFirstnameError.hide()
            }
            else -> with(ESimCustomerInfoFragment) {
                host.requireBinding().etLastname.isErrorEnabled = false
                host.requireBinding().tvLastnameError.text = ""
                host.requireBinding().tvLastnameError.hide()
            }
        }
    }

    override fun afterTextChanged(s: Editable) { }
}
