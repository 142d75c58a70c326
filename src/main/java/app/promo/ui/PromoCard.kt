/*
 * Renders a promo card as the content of a column scope: invoke either skips or hands Content to
 * UiSupport.compose, which draws a cropped background image under a row. The row holds an optional
 * square image and a weighted column with a two-line title and an optional button. The title's
 * font and size follow the text direction that NetCryptoUtils reports, and the button label is
 * drawn by NotificationCardLambda with which 0. A click passes through EsimClickAction, with
 * remembered state and scope, before it reaches the PromoActionHandler with the shown item.
 */
package app.promo.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.text.NetCryptoUtils
import app.ui.esim.EsimClickAction
import app.ui.support.UiSupport
import coil.compose.AsyncImage
import com.gardelia.korek.apis.models.common.PromoItem
import promo.PromoActionHandler

/**
 * Card content of a promo: background image, then a row with the optional image and a
 * column holding the title and the optional button.
 */
class PromoCard(
    @JvmField val promo: PromoItem?,
    @JvmField val onClick: PromoActionHandler?,
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // When the changed bits masked by 0x51 equal 16 and the composer reports that it may skip,
        // the earlier output is kept and Content is not run.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            UiSupport.compose(composer) { Content() }
        }
    }

    @Composable
    private fun Content() {
        // promo may be null, and every read below is null-safe, so a null item gives a null
        // background URL, no image, an empty title and no button.
        val item = promo
        Box(Modifier.fillMaxSize()) {
            // The same drawable serves as placeholder and error, so a loading background and a
            // failed one look alike.
            AsyncImage(
                item?.backgroundUrl, null, Modifier.fillMaxSize(),
                placeholder = painterResource(2131230919), error = painterResource(2131230919),
                contentScale = ContentScale.Crop
            )
            val spacing = 8.dp
            // The value 2 is both the row's vertical padding in dp and the multiplier for the
            // title box height below.
            val verticalPadding = 2f
            Row(
                Modifier.fillMaxWidth().padding(spacing, verticalPadding.dp),
                Arrangement.spacedBy(spacing),
                Alignment.CenterVertically
            ) {
                // An empty URL counts as absent; when one is present the image is square and as
                // tall as the row.
                val imageUrl = item?.imageUrl?.takeIf { it.isNotEmpty() }
                if (imageUrl != null) {
                    AsyncImage(imageUrl, null, Modifier.aspectRatio(1.0f).fillMaxHeight(), contentScale = ContentScale.Crop)
                }
                // Column with the title and the button
                Column(Modifier.weight(1f).padding(vertical = 0.dp).fillMaxWidth().fillMaxHeight()) {
                    // In a right-to-left language the title uses the second font at 16 sp;
                    // otherwise it uses the first font at 18 sp.
                    val primaryFont = !NetCryptoUtils.isRtlLanguage()
                    val titleFont = if (primaryFont) 2131296256 else 2131296260
                    val titleSizeSp = if (primaryFont) 18 else 16
                    val density = LocalDensity.current
                    // Title box height: two lines of the title font size, computed once
                    val titleBoxHeight = remember { with(density) { titleSizeSp.sp.toDp() } * verticalPadding }
                    // Example: at font scale 1, 18 sp gives 18 dp, and times 2 that is a 36 dp
                    // box; the 16 sp title gives 32 dp.
                    Box(Modifier.fillMaxWidth().padding(bottom = 4.dp).height(titleBoxHeight)) {
                        // A null title shows as an empty string, and longer text ends with an
                        // ellipsis after two lines, aligned at the start and centred vertically in
                        // the box.
                        Text(
                            item?.title ?: "", Modifier.align(Alignment.CenterStart),
                            overflow = TextOverflow.Ellipsis, maxLines = 2,
                            style = TextStyle(
                                colorResource(2131100507), titleSizeSp.sp, FontWeight.Bold,
                                fontFamily = FontFamily(Font(titleFont))
                            )
                        )
                    }
                    val buttonText = item?.btnText?.takeIf { it.isNotEmpty() }
                    // A null or empty btnText leaves no button. Example height: at font scale 1,
                    // 16 sp is 16 dp, plus 17 gives 33 dp.
                    if (buttonText != null) {
                        // Button height is the button font size converted through the density,
                        // plus 17.
                        val buttonHeight = with(density) { 16.sp.toDp() } + 17.dp
                        // The enabled state starts true and is remembered, and the coroutine scope
                        // is kept across recompositions, so the guarded click gets the same
                        // objects every time.
                        val clickEnabled = remember { mutableStateOf(true) }
                        val coroutineScope = rememberCoroutineScope()
                        val handler = onClick
                        // The wrapper gets the enabled state, the click body and the scope; the
                        // body calls onPromoClicked with the shown item and does nothing when no
                        // handler was given.
                        val guardedClick = EsimClickAction(clickEnabled, { handler?.onPromoClicked(item) }, coroutineScope, 0)
                        // Only the container colour can differ from the defaults, and only when
                        // the button colour is specified.
                        val buttonColor = colorResource(2131100465)
                        val buttonColors = ButtonDefaults.buttonColors(
                            containerColor = if (buttonColor == Color.Unspecified) ButtonDefaults.buttonColors().containerColor else buttonColor
                        )
                        // The label content is NotificationCardLambda with which 0 and the button
                        // text, cast to a RowScope composable; the button has no content padding,
                        // and the current composer is passed on directly.
                        @Suppress("UNCHECKED_CAST")
                        UiSupport.SurfaceButton(
                            guardedClick, Modifier.height(buttonHeight), false, null, buttonColors, null, null,
                            PaddingValues(0.dp), null,
                            NotificationCardLambda(0, buttonText) as @Composable RowScope.() -> Unit, currentComposer, 805306368
                        )
                    }
                }
            }
        }
    }
}
