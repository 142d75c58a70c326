/*
 * Runs one rate-perk request for a HomeViewModel and publishes the outcome through a LiveData
 * scope. run could emit a cached response first, but useCache is false here. It then calls block
 * with the request and branches on the Result. Failures post a code to eventLiveData, Success
 * emits the response in an ApiDataModel and records a timestamp, and Caching replays any stored
 * copy. Each branch clears statusLiveData and ends by cancelling the job kept in viewModel.jobs
 * under cacheKey.
 */
package app.offers4

import android.content.SharedPreferences
import androidx.lifecycle.LiveDataScope
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.perk.rate.RatePerkReq
import com.gardelia.korek.apis.models.perk.rate.RatePerkRsp
import com.gardelia.korek.base.BaseViewModel
import com.gardelia.korek.mainPage.fragments.homePage.HomeViewModel
import com.google.gson.Gson
import app.prefs.PrefsHelper
import app.cache.CacheKeys

class RatePerkFetchFlow(
    private val cacheKey: String?,
    private val block: suspend (RatePerkReq) -> Result<*>,
    private val request: RatePerkReq,
    private val viewModel: HomeViewModel
) {

    private val useCache = false
    private val showLoading = true

    /**
     * The PrefsHelper locale is used both when the preference is absent and when getString yields
     * null.
     */
    private fun getLang(sp: SharedPreferences): String =
        sp.getString("com.gardelia.korek.pref_device_language_selected", PrefsHelper.locale.toString())
            ?: PrefsHelper.locale.toString()

    // Cached responses are stored as JSON under a key scoped by view model tag and language
    private fun loadFromPrefs(key: String): RatePerkRsp? {
        val sp = PrefsHelper.prefs
        val scoped = CacheKeys.scopedKey(viewModel.tag, key, getLang(sp))
        // Without a stored entry under the scoped key this returns null, so callers emit nothing.
        return if (sp.contains(scoped)) {
            val cached: Any? = Gson().fromJson(sp.getString(scoped, "{}"), RatePerkRsp::class.java)
            cached as RatePerkRsp
        } else {
            null
        }
    }

    private fun finish() {
        viewModel.jobs[cacheKey]?.cancel()
    }

    private fun saveToPrefs(result: Result.Success<*>) {
        // The timestamp is written for any non-null cacheKey, while the response body is saved
        // only when useCache is also true.
        if (cacheKey != null) {
            val sp = PrefsHelper.prefs
            CacheKeys.saveTimestamp(
                sp.edit(),
                CacheKeys.lastTimestampKey("lastTs", cacheKey, getLang(sp))
            )
        }
        if (useCache && cacheKey != null) {
            val sp = PrefsHelper.prefs
            val key = CacheKeys.scopedKey(viewModel.tag, cacheKey, getLang(sp))
            CacheKeys.saveSuccess(result, Gson(), sp.edit(), key)
        }
    }

    suspend fun run(flow: LiveDataScope<Any?>) {

        if (useCache && cacheKey != null) {
            loadFromPrefs(cacheKey)?.let {
                flow.emit(ApiDataModel(request, it))
            }
        }

        when (val result = block(request)) {

            is Result.Failure -> {
                if (showLoading) viewModel.statusLiveData.value = false
                viewModel.eventLiveData.value =
                    BaseViewModel.toStatusCode(result, cacheKey)
                finish()
            }

            is Result.ServerFailure -> {
                if (showLoading) viewModel.statusLiveData.value = false
                viewModel.eventLiveData.value = result.statusCode
                finish()
            }

            is Result.Success -> {
                if (showLoading) viewModel.statusLiveData.value = false
                flow.emit(ApiDataModel(request, result.value))
                saveToPrefs(result)
                finish()
            }

            is Result.Caching -> {
                if (showLoading) viewModel.statusLiveData.value = false
                // Server asked to use the cached copy, regardless of useCache
                if (cacheKey != null) {
                    loadFromPrefs(cacheKey)?.let {
                        flow.emit(ApiDataModel(request, it))
                    }
                }
                finish()
            }
        }
    }
}
