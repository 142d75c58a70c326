/*
 * Handles each Result from the profile flow, and every emission turns loading off. Failures go to
 * the view model's event LiveData tagged with the cache key. Success and Caching results are sent
 * to the producer as ApiDataModel(request, resp, false). Success also stores a timestamp and the
 * response JSON under keys built from the cache key and language, and Caching results and
 * fetchProfileAndCache later read that JSON back.
 */
package profile

import app.cache.CacheKeys
import app.json.DeviceUtils
import app.prefs.PrefsHelper
import app.prefs.PrefsMigration
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.profile.get.GetProfileReq
import com.gardelia.korek.apis.models.profile.get.GetProfileResp
import com.gardelia.korek.base.BaseViewModel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects API results, reports failures to the view model and sends successful or cached
 * responses as ApiDataModel(request, resp, false) to the producer.
 */
class ProfileResultCollector(
    private val viewModel: BaseViewModel,
    private val cacheKey: String?,
    private val collector: ProducerScope<ApiDataModel<*, *>>,
    private val request: GetProfileReq
) : FlowCollector<Result<*>> {

    private val showLoading = true
    private val useLiveData = true
    private val saveTimestamp = true

    override suspend fun emit(value: Result<*>) {
        if (showLoading) viewModel.loadingState.postValue(false)

        when (value) {
            is Result.Failure -> {
                if (useLiveData) {
                    viewModel.eventLiveData.postValue(BaseViewModel.toStatusCode(value, cacheKey))
                } else {
                    BaseViewModel.toStatusCode(value, cacheKey)
                }
            }

            is Result.ServerFailure -> {
                // apply sets the tag on the status object itself, so the posted code carries the
                // request key.
                val status = value.statusCode.apply { tag = cacheKey }
                if (useLiveData) {
                    viewModel.eventLiveData.postValue(status)
                }
            }

            is Result.Success -> {
                // Sent before anything is stored, so the consumer receives the result even when
                // there is no cache key.
                collector.send(ApiDataModel(request, value.value, false))

                if (cacheKey != null) {
                    val editor = PrefsMigration.setupPrefs.edit()
                    val lang = languageOrDefault()
                    // The timestamp key joins "lastTs" with cacheKey and the language, so each
                    // language keeps its own last-fetch time.
                    val lastTsKey = CacheKeys.join("lastTs", cacheKey, lang)
                    CacheKeys.putTimestamp(editor, lastTsKey)
                }

                // Store the response as JSON so a later cached request can show it
                if (cacheKey != null && saveTimestamp) {
                    val editor = PrefsMigration.setupPrefs.edit()
                    val lang = languageOrDefault()
                    val key = CacheKeys.responseKey(viewModel.tag, cacheKey, lang)
                    // A null response body gives null JSON, and putString with null removes the
                    // stored entry.
                    val json = value.value?.let { DeviceUtils.toJson(it) }
                    editor.putString(key, json).apply()
                }
            }

            is Result.Caching -> {
                if (cacheKey != null) {
                    val lang = languageOrDefault()
                    val key = CacheKeys.responseKey(viewModel.tag, cacheKey, lang)
                    // Reads back what a Success stored under the same key, and nothing is sent if
                    // no entry exists.
                    val cached = PrefsHelper.get<GetProfileResp>(key)
                    if (cached != null) {
                        collector.send(ApiDataModel(request, cached, false))
                    }
                }
            }
        }
    }

    /**
     * Returns the saved selected language, or the current locale string when none is saved. This
     * matches the lookup in fetchProfileAndCache, so stored and read keys line up.
     */
    private fun languageOrDefault(): String {
        val locale = PrefsMigration.locale
        return PrefsMigration.setupPrefs.getString(
            "com.gardelia.korek.pref_device_language_selected",
            locale.toString()
        ) ?: locale.toString()
    }
}
