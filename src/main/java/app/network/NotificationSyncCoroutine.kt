/*
 * Fetches notifications newer than the last saved date, stores them in the local database and
 * records how many were not stored before, then reports completion to the collector. A guest user
 * gets an immediate server failure and no request is made. The saved date in preferences is both
 * the request's starting point and, after a successful or cached response, is overwritten with the
 * date of the last received item, so each call continues from where the previous one ended. For
 * any non-guest call, the emitted value is a Success holding an empty NotificationRsp, whatever
 * the response was.
 */
package app.network

import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.apis.models.notifications.NotificationReq
import com.gardelia.korek.apis.models.notifications.NotificationRsp
import com.gardelia.korek.data.database.NotificationEntity
import app.prefs.PrefsMigration
import kotlinx.coroutines.flow.FlowCollector
import app.network.ApiRepository as NotificationRepository

internal suspend fun NotificationRepository.syncNotifications(
    request: NotificationReq,
    collector: FlowCollector<Result<*>>
) {
    // Guests stop here, so nothing is read from or written to preferences or the database.
    if (isGuestUser()) return collector.emit(Result.ServerFailure<Any>(statusCode = StatusCode(9998)))
    val lastDate = PrefsMigration.prefs
        .getString("com.gardelia.korek.pref_key_last_notif_date_formatted", "")
    // The caller's dateFormatted is replaced by the saved one, so any value set on the incoming
    // request is not sent.
    val req = request.copy(dateFormatted = lastDate)
    val response = api.notifications(req)
    val newValue = ResponseMapper.mapResponseDefault(this, response, (response.body() as NotificationRsp?)?.statusCode)
    // Both Success and Caching results store the body's notifications; any other result skips
    // storage but still reaches the Success emit at the end.
    if (newValue is Result.Success<*> || newValue is Result.Caching<*>) {
        (response.body() as NotificationRsp?)?.notifications?.let {
            // Null entries are dropped; date holds the local receive time in milliseconds, while
            // the server's date text goes into dateFormatted.
            val storedList = it.filterNotNull().map { item ->
                NotificationEntity(
                    idParam = item.idNotification,
                    title = item.messageTitle,
                    date = System.currentTimeMillis(),
                    isRead = item.isRead,
                    imageUrl = item.image,
                    dateFormatted = item.date,
                    subTitle = item.messageBody,
                    redirectTo = item.redirection,
                    tag = item.tag,
                )
            }

            // The next request starts from the last item's date, so this depends on the order the
            // server returns; an empty list writes null.
            PrefsMigration.prefs.edit().putString("com.gardelia.korek.pref_key_last_notif_date_formatted",
                storedList.lastOrNull()?.dateFormatted)
                .apply()

            // count the received notifications that are not stored locally yet
            val newNotifications = storedList.map(NotificationEntity::idParam)
                .filter { id -> id !in notificationDao.loadAllList().map(NotificationEntity::idParam) }
                .distinct()
                .size

            PrefsMigration.prefs.edit().putInt("com.gardelia.korek.pref_key_new_notifications", newNotifications)
                .apply()

            // The insert comes after the count so the items just received are not compared against
            // themselves.
            notificationDao.insert(storedList)
        }
    }
    collector.emit(Result.Success(NotificationRsp()))
}
