/*
 * Suspending block for a LiveData builder that sends a gift request and emits the request paired
 * with its response. When `cacheEnabled` is true and a key is given, it first emits any stored
 * response. It then calls the repository and clears the loading flag. Failures are routed to
 * `eventLiveData`, while a success is emitted, its "lastTs" entry removed and, with caching on,
 * stored. A `Caching` result emits the stored response instead. Every run ends by cancelling the
 * job kept under `key`.
 */
package jalvilia

import androidx.lifecycle.LiveDataScope

import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.SendGiftReq
import com.gardelia.korek.apis.models.StatuscodeResp
import com.gardelia.korek.base.BaseViewModel
import com.gardelia.korek.mainPage.otherFragments.offers.gift_offer.JalviLiaViewModel
import com.google.gson.Gson

import app.network.ApiRepository
import app.cache.CacheKeys.saveResult as cache
import app.cache.CacheKeys.buildKey as getDefaultCacheKey
import app.cache.CacheKeys.buildKey as getTimestampId
import app.cache.CacheKeys.remove as removeCache
import app.prefs.PrefsMigration as AppPrefs

class SendGiftCoroutine(
    private val key: String?,
    private val request: SendGiftReq,
    private val viewModel: JalviLiaViewModel,
    private val repository: ApiRepository,
) : suspend (LiveDataScope<ApiDataModel<SendGiftReq, StatuscodeResp>>) -> Unit {

    /**
     * Guards both the cache read before the request and the cache write after a success. The
     * `Caching` branch reads the cache without checking it.
     */
    private val cacheEnabled: Boolean = false

    /**
     * When true, `statusLiveData` is set to false as soon as the request returns, whatever the
     * result.
     */
    private val showLoading: Boolean = true

    override suspend fun invoke(scope: LiveDataScope<ApiDataModel<SendGiftReq, StatuscodeResp>>) {

        // Cache entries are keyed by the view model's tag, `key` and the selected device language,
        // falling back to the default locale. So each language keeps its own entry.
        if (cacheEnabled && key != null) {
            val sp = AppPrefs.accountsPrefs
            val tag = viewModel.tag
            val language = sp.getString(
                "com.gardelia.korek.pref_device_language_selected",
                AppPrefs.defaultLocale.toString()
            ) ?: AppPrefs.defaultLocale.toString()
            val defaultCacheKey = getDefaultCacheKey(tag, key, language)
            // Checking `contains` first means a missing entry emits nothing rather than parsing
            // the "{}" default.
            val cachedData = if (sp.contains(defaultCacheKey))
                Gson().fromJson(sp.getString(defaultCacheKey, "{}"), StatuscodeResp::class.java) as StatuscodeResp
            else null
            if (cachedData != null)
                scope.emit(ApiDataModel(request = request, response = cachedData))
        }

        // Suspends until the repository returns. The `when` below handles `Failure`,
        // `ServerFailure`, `Success` and `Caching`.
        val result = repository.sendGift(request)

        if (showLoading) viewModel.statusLiveData.postValue(false)

        // Failure branches emit nothing to the scope. `Failure` is converted with `key` through
        // `BaseViewModel.toStatusCode`, and `ServerFailure` posts its own `statusCode`.
        when (result) {
            is Result.Failure -> viewModel.eventLiveData.postValue(BaseViewModel.toStatusCode(result, key))

            is Result.ServerFailure -> viewModel.eventLiveData.postValue(result.statusCode)

            is Result.Success -> {
                scope.emit(ApiDataModel(request = request, response = result.value))

                //Updating caching timestamp
                if (key != null) {
                    val editor = AppPrefs.accountsPrefs.edit()
                    val language = AppPrefs.accountsPrefs.getString(
                        "com.gardelia.korek.pref_device_language_selected",
                        AppPrefs.defaultLocale.toString()
                    ) ?: AppPrefs.defaultLocale.toString()
                    // The "lastTs" entry is keyed by key and language only, without the tag used
                    // for cached data.
                    removeCache(editor, getTimestampId("lastTs", key, language))
                }

                //Caching actual data
                if (cacheEnabled && key != null) {
                    val editor = AppPrefs.accountsPrefs.edit()
                    val tag = viewModel.tag
                    val language = AppPrefs.accountsPrefs.getString(
                        "com.gardelia.korek.pref_device_language_selected",
                        AppPrefs.defaultLocale.toString()
                    ) ?: AppPrefs.defaultLocale.toString()
                    val defaultCacheKey = getDefaultCacheKey(tag, key, language)
                    // Stores the result under the same tag/key/language key that the read paths
                    // parse back as `StatuscodeResp`.
                    cache(result, Gson(), editor, defaultCacheKey)
                }
            }

            is Result.Caching -> run {
                // With a null key or no stored entry, this branch emits nothing.
                if (key != null) {
                    val sp = AppPrefs.accountsPrefs
                    val tag = viewModel.tag
                    val language = sp.getString(
                        "com.gardelia.korek.pref_device_language_selected",
                        AppPrefs.defaultLocale.toString()
                    ) ?: AppPrefs.defaultLocale.toString()
                    val defaultCacheKey = getDefaultCacheKey(tag, key, language)
                    val cachedData = if (sp.contains(defaultCacheKey))
                        Gson().fromJson(sp.getString(defaultCacheKey, "{}"), StatuscodeResp::class.java) as StatuscodeResp
                    else null
                    if (cachedData != null)
                        scope.emit(ApiDataModel(request = request, response = cachedData))
                }
            }
        }

        // Runs after every branch. If `jobs` holds nothing under this key, including a null key,
        // nothing is cancelled.
        viewModel.jobs[key]?.cancel()
    }

}
