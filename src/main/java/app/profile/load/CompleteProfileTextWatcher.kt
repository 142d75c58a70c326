/*
 * Clears a complete-profile field's error as soon as its text changes, choosing the field by the
 * index given at construction. Only onTextChanged acts. The before and after callbacks do nothing.
 */
package app.profile.load

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.gardelia.korek.registration.fragments.completeProfile.CompleteProfileFragment
import app.locale.hide

class CompleteProfileTextWatcher(private val fragment: CompleteProfileFragment, private val index: Int) : TextWatcher {

    override fun afterTextChanged(s: Editable) {


    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {


    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        when (index) {
            // Index 0 is the date field. Blanking and hiding firstLabel removes the date error
            // that the continue button writes there.
            0 -> {
                fragment.binding.dateInput.setErrorEnabled(false)
                fragment.binding.firstLabel.text = ""
                fragment.binding.firstLabel.hide()
            }
            1 -> {
                fragment.binding.firstTextInput.isErrorEnabled=false
                fragment.binding.secondLabel.text = ""
                fragment.binding.secondLabel.visibility = View.GONE
            }
            else -> {
                fragment.binding.thirdTextInput.isErrorEnabled=false
                fragment.binding.thirdLabel.text = ""
                fragment.binding.thirdLabel.visibility = View.GONE
            }
        }
    }

}
