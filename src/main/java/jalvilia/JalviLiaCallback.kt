/*
 * Shows a success dialog or fills the fragment's number field, depending on `kind`. Kind 0 ignores
 * its argument, and closing the dialog broadcasts the home-button action. Any other kind writes a
 * passed-in pair's text into `editText`.
 */
package jalvilia

import com.gardelia.korek.mainPage.otherFragments.offers.gift_offer.JalviLiaFragment

import kotlin.Pair
import kotlin.Unit

import utils.ActivityAction

class JalviLiaCallback(
    private val fragment: JalviLiaFragment,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(o: Any?): Unit {
        when (kind) {
            0 -> {
                val fragment = fragment
                fragment.showSuccessDialogWithDefaults(
                    title = fragment.getString(2132017352),
                    desc = fragment.getString(2132018170),
                    onClose = { ActivityAction.CLICK_HOME_BUTTON.broadCastAction(fragment.requireContext()) }
                )
            }

            else -> {
                val fragment = fragment
                // The cast fails on a null or non-Pair argument. Only the second element is used,
                // and it must be a CharSequence or null.
                val (_, text) = o as Pair<*, *>
                fragment.binding.editText.setText(text as CharSequence?)
            }
        }
        return Unit
    }
}
