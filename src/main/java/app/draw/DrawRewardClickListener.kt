/*
 * Sends a draw reward click to the DrawFragment that must be the holder's interaction, or the cast
 * throws; both click types open the reward dialog with the item and its canDraw flag.
 */
package app.draw

import android.view.View
import com.gardelia.korek.apis.models.draw.list.DrawRewardItem
import com.gardelia.korek.mainPage.otherFragments.draw.DrawFragment

class DrawRewardClickListener(
    val holder: DrawEntryViewHolder,
    val item: DrawRewardItem,
    val clickType: Int
) : View.OnClickListener {

    //0 -> on click of details button
    //any other -> on click of view

    override fun onClick(view: View?) {
        when (clickType) {
            0 -> {
                (holder.interaction as DrawFragment).showRewardDialog(item, item.canDraw)
            }

            else -> {
                (holder.interaction as DrawFragment).showRewardDialog(item, item.canDraw)
            }
        }
    }

}
