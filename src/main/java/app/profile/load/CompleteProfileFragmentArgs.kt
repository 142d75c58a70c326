/*
 * Holds the two navigation arguments of the complete-profile screen and rebuilds them from a
 * Bundle. Any missing key falls back to a default: false for isLinked and an empty string for
 * password.
 */
package app.profile.load

import android.os.Bundle
import androidx.navigation.NavArgs

data class CompleteProfileFragmentArgs(
    val isLinked: Boolean,
    val password: String) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): CompleteProfileFragmentArgs {
            bundle.classLoader = CompleteProfileFragmentArgs::class.java.classLoader

            val __isLinked : Boolean
            if (bundle.containsKey("isLinked")) {
                __isLinked = bundle.getBoolean("isLinked")
            } else {
                __isLinked = false
            }

            val __password : String
            if (bundle.containsKey("password")) {
                // A password key that is present but holds null throws instead of falling back, so
                // only a missing key yields the empty string.
                __password = bundle.getString("password")
                    ?: throw IllegalArgumentException("Argument \"password\" is marked as non-null but was passed a null value.")
            } else {
                __password = ""
            }

            return CompleteProfileFragmentArgs(__isLinked, __password)
        }
    }
}
