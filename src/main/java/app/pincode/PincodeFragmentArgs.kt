/*
 * Holds the pincode screen's navigation arguments and rebuilds them from a Bundle. fromBundle
 * gives each missing key a default, while a string key that is present but null throws, so only a
 * missing key yields an empty string. equals, hashCode and toString are written out over all five
 * fields.
 */
package app.pincode

import android.os.Bundle
import androidx.navigation.NavArgs

data class PincodeFragmentArgs(
    val nextResendDuration: Int,
    val mobilenumber: String,
    val password: String,
    val isNew: Boolean,
    val isLinked: Boolean
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PincodeFragmentArgs {
            // Set before any read so that parcelled values in the bundle are loaded with this
            // class's loader.
            bundle.classLoader = PincodeFragmentArgs::class.java.classLoader
            val mobilenumber = (if (bundle.containsKey("mobilenumber")) {
                bundle.getString("mobilenumber") ?: throw IllegalArgumentException("Argument \"mobilenumber\" is marked as non-null but was passed a null value.")
            } else {
                ""
            })
            val nextResendDuration = if (bundle.containsKey("nextResendDuration")) bundle.getInt("nextResendDuration") else 0
            // A missing key gives false because the && stops before getBoolean runs, and the next
            // line treats isLinked the same way.
            val isNew = bundle.containsKey("isNew") && bundle.getBoolean("isNew")
            val isLinked = bundle.containsKey("isLinked") && bundle.getBoolean("isLinked")
            val password = (if (bundle.containsKey("password")) {
                bundle.getString("password") ?: throw IllegalArgumentException("Argument \"password\" is marked as non-null but was passed a null value.")
            } else {
                ""
            })
            return PincodeFragmentArgs(
                nextResendDuration,
                mobilenumber,
                password,
                isNew,
                isLinked
            )
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PincodeFragmentArgs) return false
        if (mobilenumber != other.mobilenumber) return false
        if (nextResendDuration != other.nextResendDuration) return false
        if (isNew != other.isNew) return false
        if (isLinked != other.isLinked) return false
        if (password != other.password) return false
        return true
    }

    override fun hashCode(): Int {
        var result = mobilenumber.hashCode()
        // Each step multiplies the running hash by 31 before adding the next field, so the same
        // values held in different fields give a different hash. The Int duration is added as it
        // is.
        result = 31 * result + nextResendDuration
        result = 31 * result + isNew.hashCode()
        result = 31 * result + isLinked.hashCode()
        result = 31 * result + password.hashCode()
        return result
    }

    override fun toString(): String {
        return "PincodeFragmentArgs(mobilenumber=$mobilenumber, nextResendDuration=$nextResendDuration, isNew=$isNew, isLinked=$isLinked, password=$password)"
    }
}
