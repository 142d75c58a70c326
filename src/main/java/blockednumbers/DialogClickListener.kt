/*
 * Handles a dialog button press with an action chosen by arity. An arity of 0 makes the
 * blocked-numbers fragment observe its list again; any other value continues a pending Dexter
 * permission request. The dialog and the button index are ignored.
 */
package blockednumbers

import android.content.DialogInterface
import com.gardelia.korek.mainPage.otherFragments.profile.controls.blockedNumbers.BlockedNumbersFragment
import com.karumi.dexter.PermissionToken

class DialogClickListener(private val arity: Int, private val receiver: Any?) :
    DialogInterface.OnClickListener {
    override fun onClick(p1: DialogInterface?, p2: Int) {
        // In the permission branch a null receiver is skipped by the safe call, so the press does
        // nothing; a receiver of another type throws.
        when (arity) {
            0 -> { // BlockedNumbersFragment.kt
                (receiver as BlockedNumbersFragment).let {
                    it.observeBlockedNumbers()
                }
            }
            else -> {
                (receiver as PermissionToken?)?.continuePermissionRequest()
            }
        }
    }
}
