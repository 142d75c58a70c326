/*
 * Stacks the blue page's draw section: an optional row of two text buttons above a row of at most
 * two image cards. Nothing is remembered; each tap builds an action around the fragment and
 * invokes it at once.
 */
package app.blue.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.blue.page.BlueSectionAction
import app.blue.page.DrawClickAction
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.initBlueData.DrawItem
import com.gardelia.korek.mainPage.fragments.bluePage.BlueFragment
import widgets.ImageCard

/** The blue page's draws (BlueContentRenderer kind 1). */
object DrawsContent {
    /**
     * The first two draws as image cards, a tap opening the draw; with [showPerk], the links to the
     * subscription plans and the bundles above them.
     */
    @JvmStatic
    @Composable
    fun render(draws: List<DrawItem>?, showPerk: Boolean, fragment: BlueFragment) {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            if (showPerk) {
                Row {
                    // The action is built per tap; its second argument is 0 here and 1 for the
                    // button beside it.
                    TextButton(onClick = { BlueSectionAction(fragment, 0).invoke() }) { Text(stringResource(R.string.buy_plan)) }
                    TextButton(onClick = { BlueSectionAction(fragment, 1).invoke() }) { Text(stringResource(R.string.draw_rewards)) }
                }
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // A null list shows an empty row. With five draws only indices 0 and 1 appear, and
                // a single draw's weight-1 card fills the row alone.
                draws?.take(2)?.forEachIndexed { index, draw ->
                    ImageCard(Modifier.weight(1f).height(120.dp), draw.imageUrl, R.drawable.ic_fallback_bg) {
                        // The whole list goes with the index, and that index is the draw's own
                        // position because take keeps the first ones.
                        DrawClickAction(fragment, draws, index).invoke()
                    }
                }
            }
        }
    }
}
