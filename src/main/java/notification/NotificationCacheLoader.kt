/*
 * Runs one notification request inside the context that NotificationSendCoroutine prepares. It may
 * first send a response stored in preferences under a key built from the user type, the request
 * tag and the selected language. It then asks the repository for a sync and passes every result to
 * NotificationResultHandler. Both paths write to the same ProducerScope channel, so a cached
 * answer, when one is sent, reaches the consumer before any fresh one.
 */
package notification

import app.cache.CacheKeys
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.notifications.NotificationReq
import com.gardelia.korek.apis.models.notifications.NotificationRsp
import com.gardelia.korek.base.BaseViewModel
import com.gardelia.korek.mainPage.otherFragments.notification.NotificationViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.channels.ProducerScope
import app.prefs.PrefsHelper
import app.prefs.PrefsMigration

/**
 * Optionally sends the cached response first, then collects the repository results.
 */
class NotificationCacheLoader(
    private val tagStr: String?,
    private val commonAPIRequest: NotificationReq,
    private val viewModel: BaseViewModel,
    private val collector: ProducerScope<ApiDataModel<*, *>>,
    private val notificationViewModel: NotificationViewModel
) : suspend (CoroutineScope) -> Unit {

    private val isCacheEnabled = false


    override suspend fun invoke(scope: CoroutineScope) {
        if (isCacheEnabled) {
            if (tagStr != null) {
                // The language falls back to the default locale string when the preference is
                // missing and also when getString yields null.
                val cacheKey = CacheKeys.buildCacheKey(
                    viewModel.userType,
                    tagStr,
                    PrefsMigration.preferences.getString(
                        "com.gardelia.korek.pref_device_language_selected",
                        PrefsMigration.defaultLocale.toString()
                    )
                        ?: PrefsMigration.defaultLocale.toString()
                )
                val response = PrefsHelper.get<NotificationRsp>(cacheKey)
                if (response != null) {
                    collector.send(ApiDataModel(commonAPIRequest, response))
                }
            }
        }
        // collect suspends until the repository flow completes or the job is cancelled, so invoke
        // returns only after the whole sync.
        val results = notificationViewModel.notificationRepository.performNotificationSync(commonAPIRequest)
        @Suppress("UNCHECKED_CAST")
        (results as Flow<Result<NotificationRsp>>).collect(
            NotificationResultHandler(viewModel, tagStr, collector, commonAPIRequest, notificationViewModel)
        )
    }

}
