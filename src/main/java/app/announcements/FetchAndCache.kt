/*
 * Runs one API call for a view model and sends the outcome into a LiveData scope. When caching is
 * on, a stored StatuscodeResp is emitted first, then fetch runs. Its Result goes either to the
 * flow (success or cache fallback) or to eventLiveData (failures). Cache entries and timestamps
 * sit in PrefsMigration's preferences, keyed per selected device language.
 */
package app.announcements

import androidx.lifecycle.LiveDataScope
import app.cache.CacheKeys
import app.handlers.ApiCallReference
import app.prefs.PrefsMigration
import com.gardelia.korek.RoutingViewModel
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.NotificationRead
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.StatuscodeResp
import com.gardelia.korek.base.BaseViewModel
import com.google.gson.Gson

suspend fun fetchAndCache(
    flow: LiveDataScope<ApiDataModel<*, *>>,
cacheKey: String?,
    fetch: ApiCallReference,
    request: NotificationRead,

    viewModel: RoutingViewModel
) {


    // Both flags gate optional paths: shouldcache enables reading the cache before the call and
    // writing it after success, and forceLoading clears statusLiveData once the call returns.
    val shouldcache:Boolean =  false

val forceLoading:Boolean = false



    if (shouldcache && cacheKey != null) {
        val prefs = PrefsMigration.setupPrefsRef
        // The language part falls back to DEFAULT_LOCALE when none was saved; the elvis also
        // covers a stored null, so the key is never built from null.
        val key = CacheKeys.buildKey(
            prefix = viewModel.tag,
            apiTag = cacheKey,
            lang = (prefs.getString(
                "com.gardelia.korek.pref_device_language_selected",
                PrefsMigration.DEFAULT_LOCALE.toString()
            ) ?: PrefsMigration.DEFAULT_LOCALE).toString()
        )
        // Cached responses are stored as JSON under the language-specific key
        val cachedData: StatuscodeResp? = if (prefs.contains(key)) {
            Gson().fromJson(prefs.getString(key, "{}"), StatuscodeResp::class.java) as StatuscodeResp
        } else {
            null
        }
        if (cachedData != null) {
            val cachedModel = ApiDataModel<Any?, Any?>(request, cachedData)
            // Emitting before fetch lets observers show cached data while the call is pending; the
            // fresh result is emitted later into the same flow.
            flow.emit(cachedModel)
        }
    }





    val result = fetch(request)



    if ( forceLoading) {
        (viewModel).statusLiveData.value = false


    }

    when (result) {
        is Result.Failure -> {

            // Client-side failures are turned into a status code together with cacheKey before
            // being posted.
            viewModel.eventLiveData.value = BaseViewModel.toStatusCode(result,cacheKey)
        }

        is Result.Caching -> {

            // A Caching result emits whatever is stored under the same language-specific key; with
            // no stored entry or a null cacheKey, nothing reaches the flow.
            if (cacheKey != null) {
                val prefs = PrefsMigration.setupPrefsRef
                val key = CacheKeys.buildKey(
                    prefix = viewModel.tag,
                    apiTag = cacheKey,
                    lang = (prefs.getString(
                        "com.gardelia.korek.pref_device_language_selected",
                        PrefsMigration.DEFAULT_LOCALE.toString()
                    ) ?: PrefsMigration.DEFAULT_LOCALE).toString()
                )
                val cachedData: StatuscodeResp? = if (prefs.contains(key)) {
                    Gson().fromJson(prefs.getString(key, "{}"), StatuscodeResp::class.java) as StatuscodeResp
                } else {
                    null
                }
                if (cachedData != null) {
                    val cachedModel = ApiDataModel<Any?, Any?>(request, cachedData)
                    flow.emit(cachedModel)
                }
            }
        }

        is Result.ServerFailure -> {

            // Server failures already carry a status code, which is posted as is.
            viewModel.eventLiveData.value = result.statusCode
        }

        is Result.Success -> {

            val model = ApiDataModel<Any?, Any?>(request, result.value )
            flow.emit(model)
        }


    }

    // Only a successful response refreshes the timestamp and the cache
    if (result is Result.Success) {
        if (cacheKey != null) {
            val prefs = PrefsMigration.setupPrefsRef
            val editor = PrefsMigration.setupPrefsRef.edit()
            // The timestamp is refreshed on every success with a non-null cacheKey, even when
            // shouldcache is off, and its key uses the fixed lastTs prefix instead of the view
            // model tag.
            val timestampKey = CacheKeys.timestampKey(
                "lastTs",
                cacheKey,
                (prefs.getString(
                    "com.gardelia.korek.pref_device_language_selected",
                    PrefsMigration.DEFAULT_LOCALE.toString()
                ) ?: PrefsMigration.DEFAULT_LOCALE).toString()
            )
            CacheKeys.saveTimestamp(editor, timestampKey)
        }

        // Cache the successful result
        if (shouldcache && cacheKey != null) {
            val prefs = PrefsMigration.setupPrefsRef
            val editor = PrefsMigration.setupPrefsRef.edit()
            val key = CacheKeys.buildKey(
                prefix = viewModel.tag,
                apiTag = cacheKey,
                lang = (prefs.getString(
                    "com.gardelia.korek.pref_device_language_selected",
                    PrefsMigration.DEFAULT_LOCALE.toString()
                ) ?: PrefsMigration.DEFAULT_LOCALE).toString()
            )
            val gson = Gson()
            CacheKeys.saveResult(result, gson , editor, key)
        }
    }

    // Runs last, after every emission and cache write; if no job is stored under cacheKey, the ?.
    // call does nothing.
    viewModel.jobs[cacheKey]?.cancel()

}
