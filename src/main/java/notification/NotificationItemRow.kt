/*
 * Composes one row of the notification list: an 8 dp gap, an optional section title, the
 * notification card and, after the last row, a 20 dp gap. Which title appears depends on a count
 * of new notifications stored in shared preferences. Every row reads that count, and it is reset
 * to 0 once the older boundary or the last row is composed. A later composition therefore reads 0
 * and shows only the older title, on the first row.
 */
package notification

import android.content.Context
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.context.NotificationUtils
import com.gardelia.korek.R
import com.gardelia.korek.data.database.NotificationEntity
import com.gardelia.korek.mainPage.otherFragments.notification.NotificationFragment
import kotlin.jvm.internal.Lambda
import app.ui.support.UiSupport
import app.prefs.PrefsMigration
import app.text.DrawableUtils

// Content of one notification row, with the "new"/"older" section titles.
@OptIn(InternalComposeApi::class)
class NotificationItemRow(
    val notifications: List<NotificationEntity>,
    val verticalPadding: Float,
    val fragment: NotificationFragment?,
    val allNotifications: List<NotificationEntity>,
) : Lambda<Any?>(4), (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(
        scopeArg: Any?,
        indexArg: Any?,
        composerArg: Any?,
        changedArg: Any?,
    ): Any? {
        // Arguments arrive untyped in scope, index, composer, changed order, and each cast throws
        // if the caller passes another type.
        val scope = scopeArg as LazyItemScope
        val index = (indexArg as Number).toInt()
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        // When the caller leaves the scope bits (0xe) of changed unset, the composer is asked
        // whether scope changed, and 4 or 2 is ORed in; otherwise changed is kept as passed.
        val dirty = if ((changed and 0xe) == 0) {
            (if (composer.changed(scope)) 4 else 2) or changed
        } else {
            changed
        }
        // The same check for the index bits (0x70) adds 32 when index changed or 16 when it did
        // not. With changed = 128 and nothing changed, the result is 128 | 2 | 16 = 146, which
        // passes the skip test below. With changed = 0 it gives 18, which never skips.
        val dirtyWithIndex = if ((changed and 0x70) == 0) {
            dirty or (if (composer.changed(index)) 32 else 16)
        } else {
            dirty
        }
        // Skip when the inputs are unchanged and the composer allows skipping.
        if ((dirtyWithIndex and 0x2db) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
            return Unit
        }

        // Throws if index is outside notifications; the builder sizes its items from this same
        // list.
        val notification = notifications[index]
        // Closed at the very end, after each branch has balanced its own inner groups; the skip
        // path returns before this group is opened.
        composer.startReplaceableGroup(-1976664266)
        val modifier = Modifier

        // Vertical gap between rows.
        content(composer) { DrawableUtils.render(modifier.height(8.dp)) }

        // First row gets the "new" or "older" title; a later row gets the "older"
        // title where the stored count of new notifications ends.
        if (index == 0) {
            composer.startReplaceableGroup(-1976609707)
            // A count above 0 means the list starts with new notifications, so the first row gets
            // the new title; 0 or a missing key gives the older title.
            if (PrefsMigration.setupPrefsRef.getInt("com.gardelia.korek.pref_key_new_notifications", 0) > 0) {
                composer.startReplaceableGroup(-1976555767)
                composer.consume(LocalConfiguration)
                UiSupport.BodyText(
                    (composer.consume(LocalContext) as Context).resources.getString(R.string.NOTIFICATION_NEW_TITLE),
                    composer,
                    0,
                )
                composer.endReplaceableGroup()
            } else {
                composer.startReplaceableGroup(-1976434650)
                composer.consume(LocalConfiguration)
                UiSupport.BodyText(
                    (composer.consume(LocalContext) as Context).resources.getString(R.string.NOTIFICATION_OLDER_TITLE),
                    composer,
                    0,
                )
                composer.endReplaceableGroup()
            }
            composer.endReplaceableGroup()
        } else {
            composer.startReplaceableGroup(-1976279154)
            val prefs = PrefsMigration.setupPrefsRef
            // With a count of 3, rows 0 to 2 are new and row 3 shows the older title. The count is
            // then reset to 0 at once.
            if (prefs.getInt("com.gardelia.korek.pref_key_new_notifications", 0) > 0 &&
                prefs.getInt("com.gardelia.korek.pref_key_new_notifications", 0) == index) {
                prefs.edit()
                    .putInt("com.gardelia.korek.pref_key_new_notifications", 0)
                    .apply()
                composer.consume(LocalConfiguration)
                UiSupport.BodyText(
                    (composer.consume(LocalContext) as Context).resources.getString(R.string.NOTIFICATION_OLDER_TITLE),
                    composer,
                    0,
                )
            }
            composer.endReplaceableGroup()
        }

        content(composer) {
            // The card's width is taken from verticalPadding.
            NotificationUtils.NotificationCard(modifier.width(verticalPadding.dp), notification, fragment)
        }

        composer.startReplaceableGroup(490456469)
        // On the last row the count is reset and a 20 dp bottom gap is added. With a single
        // notification, row 0 is both first and last, so its title is read before this reset.
        if (index == allNotifications.size - 1) {
            PrefsMigration.setupPrefsRef.edit().putInt(
                "com.gardelia.korek.pref_key_new_notifications",
                0,
            ).apply()
            content(composer) { DrawableUtils.render(modifier.height(20.dp)) }
        }
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        return Unit
    }

    // Runs a composable body in the group opened on composer: once compiled, a composable lambda
    // is a (Composer, Int) -> Unit.
    @Suppress("UNCHECKED_CAST")
    private fun content(composer: Composer, body: @Composable () -> Unit) {
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
