package interactions

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import com.gardelia.korek.data.database.StoreEntity
import com.gardelia.korek.mainPage.bottomsheet.map_info_bottomsheet.MapInfoBottomSheet

/**
 * What the store sheet of a map marker shows and does: the store's details as its text, and the
 * direction button opening the store's place in a maps app. [kind] tells the map it came from
 * (25: Huawei map, 26: Google map).
 */
class StoreInfoInteraction(
    private val fragment: Fragment,
    private val store: StoreEntity,
    private val sheet: MapInfoBottomSheet,
    val kind: Int
) {
    private var action: (() -> Unit)? = null

    /** Runs after the direction button has done its work (the sheet closes itself with it). */
    fun setAction(action: () -> Unit) {
        this.action = action
    }

    /** Name, address, phone numbers and opening times, one a line; missing parts are left out. */
    fun getMessage(): String? = listOfNotNull(
        store.storeName,
        store.address,
        store.contactNumbers?.filterNotNull()?.joinToString(", ")?.takeIf { it.isNotEmpty() },
        store.openingTimes?.filterNotNull()?.joinToString(", ")?.takeIf { it.isNotEmpty() },
    ).joinToString("\n")

    /** Opens the store's place in a maps app; without one, nothing opens. */
    fun onActionClick() {
        val place = "${store.latitude},${store.longitude}"
        val uri = Uri.parse("geo:$place?q=$place(${Uri.encode(store.storeName)})")
        try {
            fragment.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: Exception) {
            // no maps app available
        }
        action?.invoke()
    }
}
