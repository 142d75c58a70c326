/*
 * Clears the inline validation error of a login field as soon as that field's text changes.
 * watcherId selects the field: 0 targets the username layout and any other value the password
 * layout. Each change disables the layout error, empties the separate error text and hides it.
 */
package app.listeners2

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.gardelia.korek.registration.fragments.loginFragment.LoginFragment

class ErrorClearWatcher(
    private val fragment: LoginFragment,
    private val watcherId: Int
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun afterTextChanged(s: Editable) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        val binding = fragment.binding
        when (watcherId) {
            0 -> {
                binding.usernameInputLayout.setErrorEnabled(false)
                binding.usernameErrorText.setText("")
                binding.usernameErrorText.visibility = View.GONE
            }
            else -> {
                binding.passwordInputLayout.setErrorEnabled(false)
                binding.passwordErrorText.setText("")
                binding.passwordErrorText.visibility = View.GONE
            }
        }
    }
}
