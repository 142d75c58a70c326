/*
 * Describes the navigation from the pincode screen to password creation, carrying the linked flag
 * and the password as bundle arguments.
 */
package app.pincode

import android.os.Bundle
import androidx.navigation.NavDirections
import com.gardelia.korek.R

data class ActionPincodeToCreatePassword(
    val isLinked: Boolean,
    val password: String
) : NavDirections {
    override val actionId: Int get() = R.id.action_pincode_to_createPassword

    override val arguments: Bundle get() = Bundle().apply {
        putBoolean("isLinked", isLinked)
        putString("password", password)
    }
}
