/*
 * Holds the create-password screen's two arguments and rebuilds them from a Bundle through
 * fromBundle, which substitutes defaults for missing keys. Equality, hashing and the string form
 * all use both fields.
 */
package app.ui.password

import android.os.Bundle
import androidx.navigation.NavArgs

class CreatePasswordFragmentArgs(
  val isLinked: Boolean,

  val password: String
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CreatePasswordFragmentArgs) return false
    if (isLinked != other.isLinked) return false
    if (password != other.password) return false
    return true
  }

  override fun hashCode(): Int {
    var result = isLinked.hashCode()
    result = 31 * result + password.hashCode()
    return result
  }

  override fun toString(): String = "CreatePasswordFragmentArgs(isLinked=$isLinked, password=$password)"

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CreatePasswordFragmentArgs {
      // Points the Bundle at this class's loader before any value is read from it.
      bundle.classLoader = CreatePasswordFragmentArgs::class.java.classLoader
      val __isLinked : Boolean
      // A missing isLinked key yields false.
      if (bundle.containsKey("isLinked")) {
        __isLinked = bundle.getBoolean("isLinked")
      } else {
        __isLinked = false
      }
      val __password : String
      if (bundle.containsKey("password")) {
        // A key that is present but holds null is rejected. A missing key does not throw and falls
        // back to the empty string instead.
        val password = bundle.getString("password")
        if (password == null) {
          throw IllegalArgumentException("Argument \"password\" is marked as non-null but was passed a null value.")
        } else {
          __password = password
        }
      } else {
        __password = ""
      }
      return CreatePasswordFragmentArgs(__isLinked, __password)
    }
  }
}
