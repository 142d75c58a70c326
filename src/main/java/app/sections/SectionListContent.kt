/*
 * Draws the blue page's promotions as a horizontal row of fixed-size image cards. Only PromoItem
 * entries are shown, and each card's tap calls back into the BlueFragment passed in.
 */
package app.sections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.common.PromoItem
import com.gardelia.korek.mainPage.fragments.bluePage.BlueFragment
import widgets.ImageCard

/** The blue page's promotions (BlueContentRenderer kind 0). */
object SectionListContent {
    /** One image card a promotion, in a row; a tap opens the promotion's voucher dialog. */
    @JvmStatic
    @Composable
    fun render(list: List<*>, fragment: BlueFragment) {
        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Entries of any other type are dropped here, so a mixed list shows fewer cards and an
            // empty one shows none.
            items(list.filterIsInstance<PromoItem>()) { item ->
                ImageCard(Modifier.width(160.dp).height(100.dp), item.imageUrl, R.drawable.ic_fallback_bg) {
                    fragment.showPromoDialog(item)
                }
            }
        }
    }
}
