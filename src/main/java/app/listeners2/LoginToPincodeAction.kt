/*
 * Navigation directions from the login screen to the pincode screen. They carry the password,
 * mobile number, resend delay and two account flags as a Bundle. Each read of arguments builds a
 * new Bundle, and the mobile number goes under the all-lowercase key "mobilenumber", so the
 * receiving side must use that spelling.
 */
package app.listeners2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.gardelia.korek.R

data class LoginToPincodeAction(
    val nextResendDuration: Int,
    val password: String?,
    val mobileNumber: String?,
    val isNew: Boolean,
    val isLinked: Boolean
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_loginFragment_to_pincodeFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("password", password)
            putString("mobilenumber", mobileNumber)
            putInt("nextResendDuration", nextResendDuration)
            putBoolean("isNew", isNew)
            putBoolean("isLinked", isLinked)
        }

    override fun hashCode(): Int {
        // Fields are folded with multiplier 31 in the order password, mobileNumber,
        // nextResendDuration, isNew, isLinked, with null strings counting as 0. All five fields
        // that equals compares take part, so equal objects hash alike.
        var result = password?.hashCode() ?: 0
        result = result * 31 + (mobileNumber?.hashCode() ?: 0)
        result = result * 31 + nextResendDuration.hashCode()
        result = result * 31 + isNew.hashCode()
        result = result * 31 + isLinked.hashCode()
        return result
    }

    override fun toString(): String =
        "ActionLoginToPincode(password=" + password + ", mobilenumber=" + mobileNumber +
            ", nextResendDuration=" + nextResendDuration + ", isNew=" + isNew +
            ", isLinked=" + isLinked + ")"
}
