package app.fenvatix.load

import com.gardelia.korek.apis.models.offers.fenvatix.FenvaTixItem

/**
 * The fenvatix screen, handed to its adapter and rows.
 */
interface FenvaTixInteraction {
    /** A row was tapped: the screen asks to buy [item]. */
    fun onItemClicked(item: FenvaTixItem)
}
