package app.promo.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.support.UiSupport
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.gardelia.korek.data.database.NotificationEntity

/**
 * Composable content: for [which] 0 the button label text, otherwise the image of a
 * notification card.
 */
class NotificationCardLambda(
    @JvmField val which: Int,
    @JvmField val captured: Any?,
) : (Any, Composer, Int) -> Unit {
    override fun invoke(scope: Any, composer: Composer, changed: Int) {
        val value = captured
        when (which) {
            0 -> {
                // The masked flags must equal exactly 16 for the skip, e.g. 16 or 0x30 skips when
                // the composer is skipping, while 17 always runs because bit 0 survives the mask.
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    UiSupport.compose(composer) {
                        Text(
                            value as String, Modifier.padding(horizontal = 16.dp), colorResource(2131100540), 16.sp,
                            fontFamily = FontFamily(Font(2131296256))
                        )
                    }
                }
            }
            else -> {
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // A null entity gives a null URL; the request is still built with it. Both
                    // builder calls get the same drawable id, and a loader provided through the
                    // composition local wins over the one of the local Context.
                    val entity = value as NotificationEntity?
                    val imageUrl = entity?.imageUrl
                    UiSupport.compose(composer) {
                        val request = ImageRequest.Builder(LocalContext.current).data(imageUrl)
                            .placeholder(2131231348).error(2131231348).build()
                        AsyncImage(request, null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
                    }
                }
            }
        }
    }
}
