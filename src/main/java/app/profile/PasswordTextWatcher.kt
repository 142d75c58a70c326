/*
 * Clears the inline error of one of two password fields as soon as the user edits it. A fragment
 * attaches one watcher per field, telling them apart by fieldIndex.
 */
package app.profile

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.gardelia.korek.mainPage.otherFragments.profile.changePassword.ChangePasswordFragment

/**
 * fieldIndex 0 means the current-password field. Any other value means the new-password field.
 */
class PasswordTextWatcher(
    val fragment: ChangePasswordFragment,
    val fieldIndex:Int
):TextWatcher{
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        when(fieldIndex){
            0 ->{

            }
            else->{

            }
        }
    }

    /**
     * Hides the text-input error state and empties and collapses the matching error label, so a
     * stale message disappears on the first keystroke.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        when(fieldIndex){
            0 ->{
                fragment.binding.btnCurrentPassword.isErrorEnabled = false
                fragment.binding.firstPasswordError.text=""
                fragment.binding.firstPasswordError.visibility=View.GONE
            }
            else->{
                fragment.binding.btnNewPassword.isErrorEnabled = false
                fragment.binding.secondPasswordError.text=""
                fragment.binding.secondPasswordError.visibility=View.GONE
            }
        }
    }

    override fun afterTextChanged(s: Editable) {
        when(fieldIndex){
            0 ->{

            }
            else->{

            }
        }
    }
}
