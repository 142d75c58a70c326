package app.bridge

import app.listeners.FailedDialogCallback
import app.listeners3.ToolbarInteraction
import com.gardelia.korek.apis.models.validity.AddValidityOffer

/**
 * Shared implementation of several small callbacks; [kind] selects the behaviour and [target] is
 * what it acts for: 18 is the main toolbar's interaction (target MainActivity), 22 the close of a
 * failure dialog that leaves its sheet open, and 0 hands a chosen add-validity row to the
 * function given as target.
 */
class AddValidityInteraction(val kind: Int, val target: Any) : ToolbarInteraction, FailedDialogCallback {

    constructor(onSelect: (AddValidityOffer) -> Unit) : this(0, onSelect)

    /** The page the rows belong to, when that page is the target. */
    val fragment: Any get() = target

    override fun onClose() {
        // Kind 22: the dialog dismisses itself; the sheet behind it stays as it was.
    }

    @Suppress("UNCHECKED_CAST")
    fun onItemSelected(position: Int, offer: AddValidityOffer) {
        if (kind == 0) (target as (AddValidityOffer) -> Unit)(offer)
    }
}
