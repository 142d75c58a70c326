/*
 * Turns each Result from the notification repository into channel sends or failure callbacks.
 * Success values go into the ProducerScope channel, and then their time and, optionally, their
 * JSON are saved to preferences. Caching results re-read a stored response and send it. Both
 * failure kinds end in notificationViewModel.onLoadFailed. NotificationCacheLoader creates it with
 * the same tag, request and channel that it uses itself, so the keys written here match the ones
 * read there.
 */
package notification

import app.cache.CacheKeys
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.notifications.NotificationReq
import com.gardelia.korek.apis.models.notifications.NotificationRsp
import com.gardelia.korek.base.BaseViewModel
import com.gardelia.korek.mainPage.otherFragments.notification.NotificationViewModel
import app.json.DeviceUtils
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import app.prefs.PrefsHelper
import app.prefs.PrefsMigration

/**
 * Collects the notification API results and forwards them to the producer scope.
 */
class NotificationResultHandler(
    private val viewModel: BaseViewModel,
    private val tagStr: String?,
    private val collector: ProducerScope<ApiDataModel<*, *>>,
    private val commonAPIRequest: NotificationReq,
    private val notificationViewModel: NotificationViewModel
) : FlowCollector<Result<NotificationRsp>> {

    private val showLoading = false
    private val isCacheEnabled = false

    /**
     * Always false, so failures call onLoadFailed instead of posting to eventLiveData.
     */
    private val post404 = false


    /**
     * emit suspends until handleResult returns, including any channel send, so results are handled
     * one at a time and in order.
     */
    override suspend fun emit(value: Result<NotificationRsp>) {
        handleResult(value)
    }

    suspend fun handleResult(result: Result<NotificationRsp>) {
        if (showLoading) viewModel.loadingState.postValue(false)

        when (result) {
            is Result.Failure -> {
                if (post404) viewModel.eventLiveData.postValue(
                    viewModel.toStatusCode(
                        result,
                        tagStr
                    )
                )
                else {
                    // toStatusCode still runs with the tag, but its value is dropped and the
                    // failure is reported only through onLoadFailed.
                    viewModel.toStatusCode(result, tagStr)
                    notificationViewModel.onLoadFailed()
                }
            }

            is Result.ServerFailure -> {
                if (post404) {
                    val statusCode = result.statusCode
                    statusCode.tag = tagStr
                    viewModel.eventLiveData.postValue(statusCode)
                } else {
                    // Both branches stamp the request tag onto the status code.
                    result.statusCode.tag = tagStr
                    notificationViewModel.onLoadFailed()
                }
            }

            is Result.Success -> {
                // The response reaches the channel before persistResult runs, and send may suspend
                // until the channel has room.
                collector.send(ApiDataModel(commonAPIRequest, result.value, false))
                persistResult(result)
            }

            is Result.Caching -> {
                // No cache key can be built without a tag, so a Caching result is then ignored.
                if (tagStr != null) {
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
                    if (response != null) collector.send(ApiDataModel(commonAPIRequest, response, false))
                }
            }
        }
    }

    /**
     * Records when this request last succeeded, under a key made from "lastTs", the tag and the
     * selected language. The JSON body is stored under the cache key, which also includes the user
     * type, only when caching is enabled, and a null value is written as a null string.
     */
    private fun persistResult(result: Result.Success<NotificationRsp>) {
        // Remember when this request was last answered
        if (tagStr != null) {
            // The timestamp key leaves out the user type, so it is shared by all user types for
            // the same tag and language.
            CacheKeys.putTimestamp(
                PrefsMigration.preferences.edit(),
                CacheKeys.buildKey(
                    "lastTs",
                    tagStr,
                    PrefsMigration.preferences.getString(
                        "com.gardelia.korek.pref_device_language_selected",
                        PrefsMigration.defaultLocale.toString()
                    )
                        ?: PrefsMigration.defaultLocale.toString()
                )
            )
        }
        if (tagStr != null && isCacheEnabled) PrefsMigration.preferences.edit().putString(
            CacheKeys.buildCacheKey(
                viewModel.userType,
                tagStr,
                PrefsMigration.preferences.getString(
                    "com.gardelia.korek.pref_device_language_selected",
                    PrefsMigration.defaultLocale.toString()
                )
                    ?: PrefsMigration.defaultLocale.toString()
            ), result.value?.let { DeviceUtils.toJson2(it) }
        ).apply()
    }
}
