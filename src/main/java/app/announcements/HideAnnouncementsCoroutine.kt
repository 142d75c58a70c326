/*
 * Sends a hide-announcements request through the repository and delivers the outcome either to a
 * LiveData scope or to the view model. run may first emit a cached response, then calls the
 * repository and branches on the result kind. A caching result re-reads stored JSON, a success
 * emits the value and touches a per-key, per-language timestamp, and failures post a status code
 * to eventLiveData. Cache keys combine the view model tag, the announcement key and the selected
 * language. After the branch, the job stored under the announcement key is completed if it is a
 * CompletableJob.
 */
package app.announcements

import android.content.SharedPreferences
import kotlinx.coroutines.CompletableJob
import androidx.lifecycle.LiveDataScope
import app.cache.CacheKeys
import app.network.ApiRepository as NotificationRepository
import app.prefs.PrefsHelper
import com.gardelia.korek.MainViewModel
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.announcements.hide.HideAnnouncementsReq
import com.gardelia.korek.apis.models.announcements.hide.HideAnnouncementsRsp
import com.gardelia.korek.base.BaseViewModel
import com.google.gson.Gson

/**
 * Requests hiding of announcements and emits the response, falling back to the
 * cached response when the repository reports a caching result.
 */
class HideAnnouncementsCoroutine(
    private val announcementKey: String?,
    private val request: HideAnnouncementsReq,
    private val viewModel: MainViewModel,
    private val repository: NotificationRepository,
) {
    /**
     * Gates both the cache read before the request and the cache save after success; each also
     * needs a non-null announcementKey.
     */
    private val cacheEnabled = false
    /**
     * Gates the statusLiveData false posts in every result branch.
     */
    private val showLoader = false

    suspend fun run(collector: LiveDataScope<ApiDataModel<*, HideAnnouncementsRsp>>) {
        if (cacheEnabled && announcementKey != null) {
            val lang = currentLanguage()
            val cacheKey = CacheKeys.cacheKey(viewModel.tag, announcementKey, lang)
            readCached(PrefsHelper.setupPrefsRef, cacheKey)?.let {
                collector.emit(ApiDataModel(request, it))
            }
        }

        // The request runs even after a cached emit, so a collector can receive a cached value
        // followed by the fresh one.
        when (val result = repository.hideAnnouncements(request)) {
            is Result.Caching -> {
                if (showLoader) viewModel.statusLiveData.postValue(false)
                // Without an announcement key no cache key can be built, so a caching result emits
                // nothing.
                announcementKey?.let { key ->
                    val lang = currentLanguage()
                    readCached(PrefsHelper.setupPrefsRef, CacheKeys.cacheKey(viewModel.tag, key, lang))?.let {
                        collector.emit(ApiDataModel(request, it))
                    }
                }
            }

            is Result.Success -> {
                if (showLoader) viewModel.statusLiveData.postValue(false)
                collector.emit(ApiDataModel(request, result.value))

                // The timestamp key uses the "lastTs" prefix with the key and language, apart from
                // the response cache key, which is built from the view model tag.
                announcementKey?.let { key ->
                    val lang = currentLanguage()
                    PrefsHelper.setupPrefsRef.edit()
                        .also { editor ->
                            CacheKeys.putTimestamp(
                                editor,
                                CacheKeys.prefixedKey("lastTs", key, lang)
                            )
                        }
                }
                if (cacheEnabled && announcementKey != null) {
                    CacheKeys.saveResult(
                        result,
                        Gson(),
                        PrefsHelper.setupPrefsRef.edit(),
                        CacheKeys.cacheKey(viewModel.tag, announcementKey, currentLanguage()),
                    )
                }
            }

            is Result.Failure -> {
                if (showLoader) viewModel.statusLiveData.postValue(false)
                // Failure is mapped through BaseViewModel.toStatusCode with the announcement key,
                // while ServerFailure posts its own statusCode directly.
                viewModel.eventLiveData.postValue(BaseViewModel.toStatusCode(result, announcementKey))
            }

            is Result.ServerFailure -> {
                if (showLoader) viewModel.statusLiveData.postValue(false)
                viewModel.eventLiveData.postValue(result.statusCode)
            }
        }
        (viewModel.jobs[announcementKey] as? CompletableJob)?.complete()
    }

    /**
     * Falls back to the DEFAULT_LOCALE string when no language is stored.
     */
    private fun currentLanguage(): String = PrefsHelper.setupPrefsRef.getString(
        "com.gardelia.korek.pref_device_language_selected",
        PrefsHelper.DEFAULT_LOCALE.toString(),
    ) ?: PrefsHelper.DEFAULT_LOCALE.toString()

    /**
     * Returns null when the key is absent; otherwise parses the stored JSON into
     * HideAnnouncementsRsp with a new Gson instance.
     */
    private fun readCached(prefs: SharedPreferences, key: String): HideAnnouncementsRsp? = if (
        prefs.contains(key)) {
        Gson().fromJson(
            prefs.getString(key, "{}"),
            HideAnnouncementsRsp::class.java
        ) as HideAnnouncementsRsp
    } else {
        null
    }
}
