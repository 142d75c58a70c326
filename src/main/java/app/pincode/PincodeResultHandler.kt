/*
 * Handles an API result for the pincode fragment, using a case index fixed at construction. Cases
 * 0 to 2 read it as a resend reply: the pin field is cleared, a countdown starts only for a
 * positive duration, and SMS retrieval is requested again. Any other index reads it as a profile
 * reply, stores the linked account and user id, then moves on from verification.
 */
package app.pincode

import app.session2.LinkedAccounts2
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.ResendPinCodeResp
import com.gardelia.korek.apis.models.profile.get.GetProfileResp
import com.gardelia.korek.registration.fragments.pincodeFragment.PincodeFragment

class PincodeResultHandler(
    private val fragment: PincodeFragment,
    private val caseIndex: Int
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(it: Any?) {
        when (caseIndex) {
            0, 1, 2 -> {
                fragment.binding.pinField.setText("")
                (it as ApiDataModel<*, ResendPinCodeResp?>?)
                    ?.response
                    ?.let { resp ->
                        resp.nextResendDuration
                            .takeIf { duration -> duration > 0 }
                            ?.let(fragment::startCountdown)
                        // Runs whenever a response is present, whether or not a countdown was
                        // started.
                        fragment.requestSmsRetriever()
                    }
            }

            else -> {
                LinkedAccounts2.saveLinkedAccount(
                    fragment.registrationViewModel.referralCode,
                    fragment.registrationViewModel.promoCode
                )
                LinkedAccounts2.saveUserId(
                    (it as ApiDataModel<*, GetProfileResp?>)
                        .response
                        ?.profile
                        ?.idUserProfile
                        .orEmpty()
                )
                fragment.navigateAfterVerification()
            }
        }
    }
}
