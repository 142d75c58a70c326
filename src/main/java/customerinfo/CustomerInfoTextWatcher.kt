/*
 * Clears a customer-info field's error as soon as its text changes, choosing the field by the
 * index given at construction. Index 0 is the phone number, 1 the first input, and any other the
 * second input. Each case turns off the input's error state and blanks and hides the matching
 * error label.
 */
package customerinfo

import android.text.Editable
import android.text.TextWatcher
import com.gardelia.korek.mainPage.otherFragments.my_number.sub_fragments.customer_info.CustomerInfoFragment
import app.locale.hide

class CustomerInfoTextWatcher(private val fragment: CustomerInfoFragment, private val index: Int) : TextWatcher {

    override fun afterTextChanged(s: Editable) {


    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {


    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        when (index) {
            0 -> {
                fragment.binding.phoneNumberInput.isErrorEnabled=false
                fragment.binding.numberError.text = ""
                fragment.binding.numberError.hide()
            }
            1 -> {
                fragment.binding.firstInput.isErrorEnabled=false
                fragment.binding.nameError.text = ""
                fragment.binding.nameError.hide()
            }
            else -> {
                fragment.binding.secondInput.isErrorEnabled=false
                fragment.binding.idError.text = ""
                fragment.binding.idError.hide()
            }
        }
    }

}
