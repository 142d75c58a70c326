/*
 * Handles an API result for PayMeConfirmPinCodeFragment. With strategy 0 the response is a resend
 * result; any other value treats it as a verify result. A resend clears the pin field, starts a
 * PinCodeCountdownTimer for nextResendDuration seconds when that value is positive, and calls
 * PayMeConfirmPinCodeFragment.startSmsRetriever. A verify enables the back callback and shows a
 * success dialog with the selected number highlighted.
 */
package app.esim.pincode

import android.text.SpannableString
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.esim.pay_me.pincode.resend.ESimPayMePincodeResendRsp
import com.gardelia.korek.apis.models.esim.pay_me.pincode.verify.ESimPayMePincodeVerifyRsp
import com.gardelia.korek.mainPage.otherFragments.esim.confirm_payment.pincode.PayMeConfirmPinCodeFragment
import activeoffer.DialogActionLambda
import app.text.DataHelpers

class PinCodeResponseHandler(
    @JvmField val fragment: PayMeConfirmPinCodeFragment,
    @JvmField val strategy: Int
) : Function1<ApiDataModel<*, *>?, Unit> {

    override fun invoke(model: ApiDataModel<*, *>?) {
        when (strategy) {
            0 -> {
                fragment.binding.pinField.setText("")
                if (model != null) {
                    // The cast throws ClassCastException if the response is not a resend response.
                    // A null model or response is ignored, and the pin field is still cleared.
                    val resendRsp = model.response as ESimPayMePincodeResendRsp?
                    if (resendRsp != null) {
                        val nextResendDuration = resendRsp.nextResendDuration
                        if (nextResendDuration != null) {
                            // For example, 90 starts a 90000 ms timer that first shows "01:30". A
                            // value of 0 or less starts no timer, but startSmsRetriever is still
                            // called.
                            val intValue = nextResendDuration.toInt()
                            if (intValue > 0) {
                                fragment.timer = PinCodeCountdownTimer(fragment, intValue * 1000L, 0).start()
                            }
                            PayMeConfirmPinCodeFragment.startSmsRetriever()
                        }
                    }
                }
            }
            else -> {
                // Unlike the resend branch, a null model throws NullPointerException here.
                val verifyRsp = model!!.response as ESimPayMePincodeVerifyRsp?
                fragment.backCallback.isEnabled = true
                val string = fragment.getString(R.string.bkashTransactionSuccessfull)
                val context = fragment.context
                val spannable: SpannableString?
                if (context != null) {
                    // When submitRequest or its numberselected is null, an empty string is
                    // highlighted.
                    val number = fragment.submitRequest?.numberselected ?: ""
                    spannable = DataHelpers.highlightNumber(context, number)
                } else {
                    spannable = null
                }
                // spannable is null when the fragment has no context.
                fragment.showSuccessDialogWithDefaults(spannable, string, onClose = DialogActionLambda(fragment, 3, verifyRsp))
            }
        }
    }
}
