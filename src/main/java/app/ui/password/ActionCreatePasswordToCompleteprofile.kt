/*
 * Describes the navigation action from the create-password screen to the complete-profile screen.
 * actionId identifies the action, and arguments packs isLinked and password under the same keys
 * that CreatePasswordFragmentArgs.fromBundle reads.
 */
package app.ui.password

import android.os.Bundle
import com.gardelia.korek.R
import androidx.navigation.NavDirections

class ActionCreatePasswordToCompleteprofile(
  val isLinked: Boolean,

  val password: String
) : NavDirections {
  override val actionId: Int get() = R.id.action_createPassword_to_completeprofile

  /**
   * A new Bundle is built on every access, so changing the returned Bundle does not change this
   * action.
   */
  override val arguments: Bundle get() {
    val result = Bundle()
    result.putBoolean("isLinked", this.isLinked)
    result.putString("password", this.password)
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionCreatePasswordToCompleteprofile) return false
    if (isLinked != other.isLinked) return false
    if (password != other.password) return false
    return true
  }

  /**
   * Uses the same two fields as equals, so equal actions get equal hashes.
   */
  override fun hashCode(): Int {
    var result = isLinked.hashCode()
    result = 31 * result + password.hashCode()
    return result
  }

  override fun toString(): String = "ActionCreatePasswordToCompleteprofile(isLinked=$isLinked, password=$password)"
}
