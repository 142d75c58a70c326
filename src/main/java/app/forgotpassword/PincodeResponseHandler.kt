/*
 * Handles a pincode response for the password pincode screen, choosing by frgId between restarting
 * the resend countdown and saving the verified user before moving on to set a new password.
 */
package app.forgotpassword

import androidx.navigation.fragment.findNavController

import com.gardelia.korek.R
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.ForgetPasswordPincodeVerifyResp
import com.gardelia.korek.registration.fragments.forgot_password.PasswordPincodeFragment

import app.esim.pincode.PinCodeCountdownTimer
import app.session2.LinkedAccounts2

class PincodeResponseHandler(val fragment: PasswordPincodeFragment, val frgId: Int) :
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // The nullable cast lets null through, but an argument of any other type throws
        // ClassCastException.
        with(p1 as ApiDataModel<*, *>?) {

            /**
             * If the frgId is 0 we need to restart the Pincode Timer*/
            when (frgId) {
                0 -> {
                    fragment.binding.pinField.setText("")
                    this?.let {
                        val data: ForgetPasswordPincodeVerifyResp? =
                            it.response as ForgetPasswordPincodeVerifyResp?
                        data?.nextResendDuration?.toInt()?.let { it1 ->
                            if (it1 > 0) {
                                // The duration is in seconds, so 30 becomes a 30000 ms countdown;
                                // zero or a negative value starts no timer.
                                fragment.timer = PinCodeCountdownTimer(
                                    fragment,
                                    it1.toLong() * 1000, 1
                                ).start()
                            }
                            // The layout is refreshed whenever the response has a duration, even
                            // if no timer was started.
                            fragment.setUpLayout()
                        }
                    }
                }
                else -> {
                    /**
                     * Navigate to Set Password, as the verified user*/
                    fragment.binding.pinField.setText("")
                    // A missing response or uid saves an empty string as the user id before
                    // navigating.
                    LinkedAccounts2.saveUserId((this?.response as ForgetPasswordPincodeVerifyResp?)?.uid.orEmpty())
                    fragment.findNavController().navigate(R.id.setPasswordFragment, null, null)
                }
            }
        }

    }

}
