/*
 * Checks an email field when it loses focus. If the field is not optional, an empty text or one
 * that fails Patterns.EMAIL_ADDRESS puts the same error message on inputField, and a valid address
 * clears the error. Optional fields keep whatever error they had.
 */
package app.listeners3

import android.text.TextUtils
import android.util.Patterns
import android.view.View
import com.gardelia.korek.components.EmailEditText
import com.google.android.material.textfield.TextInputEditText

class EmailFocusListener(val emailField: EmailEditText, val inputField: TextInputEditText) : View.OnFocusChangeListener {
    override fun onFocusChange(p0: View?, p1: Boolean) {
        if (!p1) {
            val flag = emailField.optional
            if (!flag) {
                val error: String? = if (!flag) {
                    if (!TextUtils.isEmpty(emailField.customText.text)) {
                        if (Patterns.EMAIL_ADDRESS.matcher(emailField.customText.text ?: "").matches()) {
                            null
                        } else {
                            // p0 must be non-null here, since its context supplies the message.
                            p0!!.context.getString(2132018247)
                        }
                    } else {
                        p0!!.context.getString(2132018247)
                    }
                } else {
                    null
                }
                inputField.error = error
            }
        }
    }

}
