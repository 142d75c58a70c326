/*
 * Sends a request to enter a draw and emits the response into a LiveDataScope instead of posting
 * to a LiveData. Errors go to the view model's event stream, and the method returns early, so no
 * timestamp is written. A success emits the response and records a "lastTs" entry. A "Caching"
 * result emits the stored copy if one is found. collect cancels the job registered under the cache
 * key only after fetch returns, whichever path it took.
 */
package app.draw.fetch

import androidx.lifecycle.LiveDataScope
import app.cache.CacheKeys
import app.network.ApiRepository
import app.prefs.PrefsMigration
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.draw.enter.EnterDrawReq
import com.gardelia.korek.apis.models.draw.enter.EnterDrawRsp
import com.gardelia.korek.base.BaseViewModel
import com.gardelia.korek.mainPage.otherFragments.draw.DrawViewModel
import com.google.gson.Gson
import java.util.Date

class EnterDrawFetch(
    private val cacheKey: String?,
    private val request: EnterDrawReq,
    private val vm: DrawViewModel,
    private val repo: ApiRepository
) {
    /**
     * Fixed at false, so the cache read before the request and the cache write after it never run.
     */
    private val cacheEnabled = false
    /**
     * Fixed at true, so the status flag is cleared after every request.
     */
    private val showLoading  = true

    suspend fun collect(flow: LiveDataScope<ApiDataModel<*, EnterDrawRsp>>) {
        fetch(flow)
        vm.jobs[cacheKey]?.cancel()
    }

    private suspend fun fetch(flow: LiveDataScope<ApiDataModel<*, EnterDrawRsp>>) {
        // If this were enabled, a stored response would be emitted before the network result, and
        // observers would receive two values.
        if (cacheEnabled && cacheKey != null) {
            val cached = readCached(
                PrefsMigration.setupPrefsRef,
                CacheKeys.buildKey(vm.tag, cacheKey, getSelectedLanguage()),
                EnterDrawRsp::class
            )
            if (cached != null) flow.emit(ApiDataModel(request, cached as EnterDrawRsp))
        }

        // Suspends until the repository returns, and the LiveDataScope is held for that time.
        val result = repo.enterDraw(request)

        if (showLoading) vm.statusLiveData.postValue(false)
        when (result) {
            is Result.Failure -> {
                vm.eventLiveData.postValue(BaseViewModel.toStatusCode(result, cacheKey))
                return
            }
            is Result.ServerFailure -> {
                vm.eventLiveData.postValue(result.statusCode)
                return
            }
            is Result.Success -> flow.emit(ApiDataModel(request, result.value))
            is Result.Caching -> {
                if (cacheKey != null) {
                    val cached = readCached(
                        PrefsMigration.setupPrefsRef,
                        CacheKeys.buildKey(vm.tag, cacheKey, getSelectedLanguage()),
                        EnterDrawRsp::class
                    )
                    if (cached != null) flow.emit(ApiDataModel(request, cached as EnterDrawRsp))
                }
                // Returns even when nothing is emitted, so a missing cache key or entry leaves
                // observers with no value.
                return
            }
        }

        // Only the Success branch reaches here, because every other branch returns.
        if (cacheKey != null)
            CacheKeys.saveEntry(
                PrefsMigration.setupPrefsRef.edit(),
                CacheKeys.buildEntry("lastTs", cacheKey, getSelectedLanguage())
            )

        if (cacheEnabled && cacheKey != null)
            CacheKeys.cacheResult(
                result as Result.Success,
                Gson(),
                PrefsMigration.setupPrefsRef.edit(),
                CacheKeys.buildKey(vm.tag, cacheKey, getSelectedLanguage())
            )
    }

    // Language chosen by the user, falling back to the device locale.
    private fun getSelectedLanguage(): String =
        PrefsMigration.setupPrefsRef.getString(
            "com.gardelia.korek.pref_device_language_selected",
            PrefsMigration.defaultLocale.toString()
        ) ?: PrefsMigration.defaultLocale.toString()

    // Reads a stored value of the given type; objects are stored as JSON.
    private fun readCached(
        prefs: android.content.SharedPreferences,
        key: String,
        type: kotlin.reflect.KClass<*>
    ): Any? = when (type) {
        Int::class     -> prefs.getInt(key, -1)
        Boolean::class -> prefs.getBoolean(key, false)
        Long::class    -> prefs.getLong(key, -1L)
        Float::class   -> prefs.getFloat(key, -1f)
        String::class  -> prefs.getString(key, null)
        // Dates are stored as epoch milliseconds in a Long.
        Date::class    -> if (prefs.contains(key)) Date(prefs.getLong(key, -1)) else null
        IntArray::class -> {
            if (prefs.contains(key))
                prefs.getString(key, null)?.split(",")?.map { it.toInt() }?.toIntArray()
            else null
        }
        else -> if (prefs.contains(key)) Gson().fromJson(prefs.getString(key, "{}"), type.java) else null
    }
}
