/*
 * Acts on a pincode verification result, using a case index fixed at construction. Index 0 passes
 * the entered pin to b_2.x under the pincode key, keeps the uid and mobile number in the
 * registration view model, then navigates. Any other index writes user type 2, the CREATEPASSWORD
 * flow step and the pin into the prefs, then navigates.
 */
package app.pincode

import android.support.v4.media.b_2
import app.prefs.PrefsHelper
import app.prefs.PrefsMigration
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.PinCodeVerificationResp
import com.gardelia.korek.registration.fragments.pincodeFragment.PincodeFragment
import androidx.security.crypto.EncryptedSharedPreferences

class PincodeVerifyHandler(
    private val enteredText: String,
    private val fragment: PincodeFragment,
    private val caseIndex: Int
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(it: Any?) {
        when (caseIndex) {
            0 -> {
                b_2.x(
                    PrefsMigration.setupPrefsRef,
                    "com.gardelia.korek.pref_user_pincode_key",
                    enteredText
                )
                // A null response or uid is stored as the text "null", because toString is called
                // on the nullable value.
                fragment.registrationViewModel.pinCode =
                    (it as ApiDataModel<*, PinCodeVerificationResp?>)
                        .response
                        ?.uid
                        .toString()

                fragment.registrationViewModel.referralCode = fragment.navArgs.mobilenumber
                fragment.navigateAfterVerification()
            }

            else -> {
                val encryptedPrefs = PrefsMigration.setupPrefsRef
                encryptedPrefs.edit()
                    .putInt("com.gardelia.korek.pref_user_type_key", 2)
                    .apply()
                // The cast requires setupPrefsRef to be an EncryptedSharedPreferences, or this
                // branch throws.
                PrefsHelper.putString(encryptedPrefs as EncryptedSharedPreferences, "com.gardelia.korek.registration_flow_step", "CREATEPASSWORD")
                encryptedPrefs.edit()
                    .putString("com.gardelia.korek.pref_user_pincode_key", enteredText)
                    .apply()
                fragment.navigateAfterVerification()
            }
        }
    }
}
