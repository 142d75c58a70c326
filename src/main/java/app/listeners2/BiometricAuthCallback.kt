/*
 * Handles the outcome of a biometric prompt shown from the login fragment. An error shows a toast
 * whose text depends on whether the user dismissed the prompt. A success first checks
 * connectivity, then passes the stored logged-in number and stored password to the fragment's
 * loginWith as a remembered login. Both paths use requireContext or getString, so the callback
 * should only fire while the fragment is attached.
 */
package app.listeners2

import android.widget.Toast
import androidx.biometric.BiometricPrompt
import app.prefs.PrefsMigration
import app.json.NetworkHelpers
import com.gardelia.korek.R
import com.gardelia.korek.registration.fragments.loginFragment.LoginFragment

class BiometricAuthCallback(
    private val fragment: LoginFragment,
) : BiometricPrompt.AuthenticationCallback() {
    override fun onAuthenticationError(
        errorCode: Int,
        errString: CharSequence
    ) {
        // The three cancel codes (system cancel, user cancel and the negative button) count as a
        // deliberate dismissal and get the logged-out message; any other code gets the generic
        // error text.
        if (errorCode != BiometricPrompt.ERROR_CANCELED && errorCode != BiometricPrompt.ERROR_USER_CANCELED && errorCode != BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
            Toast
                .makeText(
                    fragment.requireContext(),
                    "onAuthenticationError",
                    Toast.LENGTH_LONG
                ).show()
        } else {
            Toast
                .makeText(
                    fragment.requireContext(),
                    fragment.getString(R.string.SuccessFull_Logged_Out),
                    Toast.LENGTH_LONG
                ).show()
        }
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        val context = fragment.context
        // A null context skips the offline check and falls through to the stored-credential login
        // below.
        if (context != null && !NetworkHelpers.isOnline(context)) {
            fragment.context?.let {
                NetworkHelpers.showToast(
                    it,
                    fragment.getString(R.string.NetworkError),
                    false
                )
            }
        } else {
            // A missing key reads as "" through the default and orEmpty, so login continues only
            // when a non-blank number was saved earlier.
            if (!PrefsMigration.setupPrefs
                    .getString(
                        "com.gardelia.korek.pref_logged_in_number",
                        ""
                    ).orEmpty()
                    .trim()
                    .isEmpty()
            ) {
                if (!PrefsMigration.setupPrefs
                        .getString(
                            "com.gardelia.korek.pref_logged_in_number",
                            ""
                        ).orEmpty()
                        .trim()
                        .isBlank()
                ) {
                    val number =
                        PrefsMigration.setupPrefs
                            .getString(
                                "com.gardelia.korek.pref_logged_in_number",
                                ""
                            ).orEmpty()
                    val pass =
                        PrefsMigration.setupPrefs
                            .getString(
                                "com.gardelia.korek.pref_user_password_key",
                                ""
                            ).orEmpty()
                    // The stored password may be empty; it is passed on unchanged with the first
                    // argument 0 and the last argument true.
                    fragment.loginWith(0, number, pass, true)
                }
            }
        }
    }
}
