/*
 * Builds the navigation action from the forgot-password screen to the PIN-code screen, carrying
 * the mobile number and resend duration as arguments; two actions with equal field values compare
 * equal and hash alike.
 */
package app.forgotpassword

import android.os.Bundle
import androidx.navigation.NavDirections
import com.gardelia.korek.R

class ActionForgotPasswordToPinCode(
    val mobilenumber: String,
    val nextResendDuration: Int
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_forgotPassword_to_pinCode

    /**
     * A fresh Bundle is built on every read, and the receiving destination must read the values
     * under exactly these two keys.
     */
    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            bundle.putString("mobilenumber", mobilenumber)
            bundle.putInt("nextResendDuration", nextResendDuration)
            return bundle
        }

    override fun toString(): String {
        return "ActionForgotPasswordToPinCode(mobilenumber=" + mobilenumber + ", nextResendDuration=" + nextResendDuration + ")"
    }

    override fun hashCode(): Int {
        // Int.hashCode is the value itself, so a number whose string hash is 100 with a duration
        // of 5 gives 100 * 31 + 5 = 3105.
        return (mobilenumber.hashCode() * 31) + nextResendDuration.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is ActionForgotPasswordToPinCode) {
                if (mobilenumber == other.mobilenumber) {
                    if (nextResendDuration == other.nextResendDuration) {
                        return true
                    }
                }
                return false
            }
            return false
        }
        return true
    }
}
