/*
 * Reads the pincode screen's navigation arguments from a Bundle into an immutable value, using
 * defaults for missing keys.
 */
package app.forgotpassword

import android.os.Bundle

import androidx.navigation.NavArgs

data class PasswordPincodeFragmentArgs(
  val nextResendDuration: Int = 0,
  val mobilenumber: String = ""
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PasswordPincodeFragmentArgs {
      bundle.setClassLoader(PasswordPincodeFragmentArgs::class.java.classLoader)
      val __nextResendDuration : Int
      if (bundle.containsKey("nextResendDuration")) {
        __nextResendDuration = bundle.getInt("nextResendDuration")
      } else {
        // A missing duration becomes 0, the same as the constructor default.
        __nextResendDuration = 0
      }
      val __mobilenumber : String?
      if (bundle.containsKey("mobilenumber")) {
        __mobilenumber = bundle.getString("mobilenumber")
        // A key that is present with a null value is rejected, while an absent key yields an empty
        // string.
        if (__mobilenumber == null) {
          throw IllegalArgumentException("Argument \"mobilenumber\" is marked as non-null but was passed a null value.")
        }
      } else {
        __mobilenumber = ""
      }
      return PasswordPincodeFragmentArgs(__nextResendDuration, __mobilenumber)
    }
  }
}
