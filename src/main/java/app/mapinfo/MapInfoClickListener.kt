/*
 * Handles clicks in the map info bottom sheet: action 0 forwards to the sheet's interaction if one
 * is set, and any other action dismisses the sheet.
 */
package app.mapinfo

import android.view.View
import com.gardelia.korek.mainPage.bottomsheet.map_info_bottomsheet.MapInfoBottomSheet

class MapInfoClickListener(private val sheet: MapInfoBottomSheet, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
            sheet.interaction?.onActionClick()
            }
            else -> {
                sheet.dismiss()
            }
        }
    }
}
