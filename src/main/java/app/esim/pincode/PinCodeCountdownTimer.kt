/*
 * Counts down a pin-code wait in one-second ticks and updates one of three pin-code fragments,
 * chosen by strategy: 0 for PayMeConfirmPinCodeFragment, 1 for PasswordPincodeFragment, and any
 * other value for PincodeFragment. Each tick writes the remaining time as mm:ss into the
 * fragment's messageText. On finish, the text is cleared. If the device is online the resend text
 * control is enabled; otherwise a no-internet toast is shown. The fragment's timer field is then
 * set to null.
 */
package app.esim.pincode

import android.os.CountDownTimer
import com.gardelia.korek.R
import com.gardelia.korek.base.BaseFragment
import com.gardelia.korek.mainPage.otherFragments.esim.confirm_payment.pincode.PayMeConfirmPinCodeFragment
import com.gardelia.korek.registration.fragments.forgot_password.PasswordPincodeFragment
import com.gardelia.korek.registration.fragments.pincodeFragment.PincodeFragment
import app.json.NetworkHelpers
import java.text.DecimalFormat
import java.text.NumberFormat

/**
 * The fragment passed in must be the type that strategy selects, because each branch casts it and
 * a mismatch throws ClassCastException on the first tick.
 */
class PinCodeCountdownTimer(
    @JvmField val fragment: BaseFragment<*>,
    millisInFuture: Long,
    @JvmField val strategy: Int
) : CountDownTimer(millisInFuture, 1000L) {

    override fun onFinish() {
        val i = strategy
        if (i == 0) {
            val payMeFragment = fragment as PayMeConfirmPinCodeFragment
            payMeFragment.binding.messageText.setText("")
            if (NetworkHelpers.isOnline(payMeFragment.context)) {
                // When the device is offline this control is left as it was, and the toast below
                // is the only feedback.
                payMeFragment.binding.subtitleText.isEnabled = true
            } else {
                val context = payMeFragment.context
                // Context is null when the fragment is not attached; in that case no toast is
                // shown, and the timer reference is still cleared.
                if (context != null) {
                    val string = payMeFragment.getString(R.string.lbl_no_internet)
                    NetworkHelpers.showToast(context, string, false)
                }
            }
            // Clearing the field drops the fragment's reference to this finished timer.
            payMeFragment.timer = null
        } else if (i == 1) {
            val passwordFragment = fragment as PasswordPincodeFragment
            passwordFragment.binding.messageText.setText("")
            if (NetworkHelpers.isOnline(passwordFragment.context)) {
                passwordFragment.binding.spannableText.isEnabled = true
            } else {
                val context = passwordFragment.context
                if (context != null) {
                    val string = passwordFragment.getString(R.string.lbl_no_internet)
                    NetworkHelpers.showToast(context, string, false)
                }
            }
            passwordFragment.timer = null
        } else {
            val pincodeFragment = fragment as PincodeFragment
            pincodeFragment.binding.messageText.setText("")
            if (NetworkHelpers.isOnline(pincodeFragment.context)) {
                pincodeFragment.binding.spannableText.isEnabled = true
            } else {
                val context = pincodeFragment.context
                if (context != null) {
                    val string = pincodeFragment.getString(R.string.lbl_no_internet)
                    NetworkHelpers.showToast(context, string, false)
                }
            }
            pincodeFragment.countDownTimer = null
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        val i = strategy
        if (i == 0) {
            // Worked example: 125000 ms gives 125000/60000 = 2 and 125000/1000 % 60 = 5, shown as
            // "02:05". Because minutes are taken % 60, exactly 3600000 ms shows "00:00".
            val f: NumberFormat = DecimalFormat("00")
            val binding = (fragment as PayMeConfirmPinCodeFragment).binding
            binding.messageText.setText(f.format((millisUntilFinished / 60000) % 60) + ":" + f.format((millisUntilFinished / 1000) % 60))
        } else if (i == 1) {
            val f2: NumberFormat = DecimalFormat("00")
            val binding = (fragment as PasswordPincodeFragment).binding
            binding.messageText.setText(f2.format((millisUntilFinished / 60000) % 60) + ":" + f2.format((millisUntilFinished / 1000) % 60))
        } else {
            val f3: NumberFormat = DecimalFormat("00")
            val binding = (fragment as PincodeFragment).binding
            binding.messageText.setText(f3.format((millisUntilFinished / 60000) % 60) + ":" + f3.format((millisUntilFinished / 1000) % 60))
        }
    }
}
