package app.promo.ui

import android.support.v4.media.session.f
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.gardelia.korek.data.database.NotificationEntity
import common.fontFamilyOf
import common.fontOf
import theme.colorOf
import widgets.PainterImage

/**
 * Composable content: for [which] 0 the button label text, otherwise the image of a
 * notification card.
 */
@OptIn(InternalComposeApi::class)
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
                    val fontSize = f.g(16)
                    val family = fontFamilyOf(fontOf(2131296256))
                    val textColor = colorOf(2131100540, composer)
                    val padding = androidx.compose.foundation.layout.a_2.h(Modifier, 16f, 0.0f, 2)
                    h0.x_2.a(value as String, padding, textColor, fontSize, null, null, family, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 3120, 0, 130992)
                }
            }
            else -> {
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // A null entity gives a null URL; the request is still built with it.
                    val entity = value as NotificationEntity?
                    val imageUrl = entity?.imageUrl
                    // Three groups open from here and all three must close before PainterImage;
                    // moving one end call unbalances the composition.
                    composer.startReplaceableGroup(309201794)
                    val localContext = LocalContext
                    val builder = u4.g_2(composer.consume(localContext))
                    builder.c = imageUrl
                    // Both builder calls get the same drawable id.
                    builder.c(2131231348)
                    builder.b(2131231348)
                    val request = builder.a()
                    composer.startReplaceableGroup(236159766)
                    val transform = l4.j_2.u
                    val contentScale = o1.j_2.b
                    val defaultState = l4.l.a
                    // A loader provided through the composition local wins; otherwise one is
                    // obtained from the local Context.
                    val providedLoader = composer.consume(l4.m_2.a) as k4.l?
                    val imageLoader = providedLoader ?: k4.a_2.a(composer.consume(localContext))
                    composer.startReplaceableGroup(1645646697)
                    val painter = l4.l.a(l4.k_2(request, defaultState, imageLoader), transform, null, contentScale, 1, composer)
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    val crop = o1.j_2.a
                    PainterImage(painter, androidx.compose.foundation.layout.f.c, null, crop, 0.0f, null, composer, 25008, 104)
                }
            }
        }
    }
}
