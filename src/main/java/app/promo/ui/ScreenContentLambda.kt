/*
 * Stores the three arguments and the changed flags of one composable call, so that invoke can run
 * that call again for the given composer. which chooses PromoBanner for 0, RemoteImage for 1,
 * ItemList for 2 and NotificationItem for any other value.
 */
package app.promo.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.gardelia.korek.apis.models.common.PromoItem
import com.gardelia.korek.data.database.NotificationEntity
import com.gardelia.korek.mainPage.otherFragments.notification.NotificationFragment
import common.PromoBanner
import host.ListHost
import lists.ItemList
import promo.PromoActionHandler
import widgets.NotificationItem
import widgets.RemoteImage

/**
 * Recomposition callback that calls one of several composables again with its captured
 * arguments; [which] picks the composable.
 */
class ScreenContentLambda(
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
    @JvmField val thirdArg: Any?,
    @JvmField val changed: Int,
    @JvmField val which: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        when (which) {
            0 -> {
                val modifier = firstArg as Modifier
                // Bit 1 is set in the stored flags before they go through j0.q_2.Q, the same way
                // in every branch; the incoming flags are not used.
                val changedFlags = j0.q_2.Q(changed or 1)
                PromoBanner(modifier, secondArg as PromoItem?, thirdArg as PromoActionHandler?, composer, changedFlags)
            }
            1 -> {
                val modifier = firstArg as Modifier
                val changedFlags = j0.q_2.Q(changed or 1)
                RemoteImage(modifier, secondArg as String?, thirdArg as Int?, composer, changedFlags)
            }
            // ItemList takes its arguments in a different order: firstArg is the list, not a
            // Modifier, while secondArg and thirdArg are the loading flag and the list host.
            2 -> {
                val changedFlags = j0.q_2.Q(changed or 1)
                val loading = secondArg as Boolean?
                val listHost = thirdArg as ListHost?
                ItemList(firstArg as List<*>?, loading, listHost, composer, changedFlags)
            }
            else -> {
                val modifier = firstArg as Modifier
                val changedFlags = j0.q_2.Q(changed or 1)
                NotificationItem(modifier, secondArg as NotificationEntity?, thirdArg as NotificationFragment?, composer, changedFlags)
            }
        }
    }
}
