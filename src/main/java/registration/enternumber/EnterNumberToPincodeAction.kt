/*
 * Describes the navigation from the enter-number screen to the pincode screen, packing the phone
 * number, resend duration, two flags and password into the destination's argument bundle. Equality
 * comes from the data class and covers the same five fields that the custom hashCode combines.
 */
package registration.enternumber

import android.os.Bundle
import androidx.navigation.NavDirections
import com.gardelia.korek.R

data class EnterNumberToPincodeAction(
    val nextResendDuration: Int,
    val mobileNumber: String?,
    val password: String,
    val isNew: Boolean,
    val isLinked: Boolean
) : NavDirections {

    /**
     * A new Bundle is built on every access, with keys that the destination must read under the
     * same names.
     */
    override val arguments: Bundle
        get() = Bundle().apply {
            putString("mobilenumber", mobileNumber)
            putInt("nextResendDuration", nextResendDuration)
            putBoolean("isNew", isNew)
            putBoolean("isLinked", isLinked)
            putString("password", password)
        }

    override val actionId: Int
        get() = R.id.action_registerfrag_to_pincodefrag

    // Hashes in argument order: mobile number, resend duration, flags, password.
    override fun hashCode(): Int {
        var result = mobileNumber?.hashCode() ?: 0
        // Each step multiplies by 31 and adds the next field, so a null number with duration 5
        // gives 5 at this point.
        result = result * 31 + nextResendDuration
        result = result * 31 + isNew.hashCode()
        result = result * 31 + isLinked.hashCode()
        return result * 31 + password.hashCode()
    }

    /**
     * Prints every field, the password included.
     */
    override fun toString(): String =
        "ActionEnterNumberToPincode(mobilenumber=" + mobileNumber +
            ", nextResendDuration=" + nextResendDuration +
            ", isNew=" + isNew +
            ", isLinked=" + isLinked +
            ", password=" + password + ")"
}
