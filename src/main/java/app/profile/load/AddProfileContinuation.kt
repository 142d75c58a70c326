/*
 * Sends the add-profile request inside a LiveData builder and routes the outcome to the view model
 * and to the emitted stream. collectAddProfile may emit a cached response first, then calls the
 * repository and clears the loading flag. Failures go to eventLiveData as status codes; a success
 * is emitted and a per-language timestamp is stored. Cache keys join the view model tag, the cache
 * key and the selected language.
 */
package app.profile.load

import androidx.lifecycle.LiveDataScope
import app.cache.CacheKeys
import com.gardelia.korek.apis.models.AddProfileReq
import com.gardelia.korek.apis.models.AddProfileResp
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.base.BaseViewModel
import com.gardelia.korek.registration.fragments.completeProfile.CompleteProfileViewModel
import com.google.gson.Gson
import app.prefs.PrefsMigration as PrefsHandler
import app.network.AuthRepository
import java.util.Date
import kotlin.reflect.KClass

// Response caching is switched off for this request
private const val USE_CACHING_OF_ALL_API_RESPONSES = false

suspend fun LiveDataScope<ApiDataModel<*, *>>.collectAddProfile(
    cacheKey: String?,
    request: AddProfileReq,
    viewModel: CompleteProfileViewModel,
    repository: AuthRepository,
) {
    // A cached read needs both the flag on and a non-null key, so with the flag false nothing is
    // emitted before the network call.
    val cacheVal = if (USE_CACHING_OF_ALL_API_RESPONSES && cacheKey != null) {
        getFromCache(cacheKey, viewModel.tag, AddProfileResp::class)
    } else {
        null
    }
    if (cacheVal != null) {
        emit(ApiDataModel(request, cacheVal))
    }
    val output = repository.addNewProfile(request)
    if (true) {
        viewModel.loadingState.setValue(java.lang.Boolean.valueOf(false))
    }
    // Failure is turned into a code by the base view model, while ServerFailure carries its own
    // code; any other kind besides Success and Caching throws.
    if (output is Result.Failure) {
        viewModel.eventLiveData.setValue(BaseViewModel.toStatusCode(output, cacheKey))
    } else if (output is Result.ServerFailure) {
        viewModel.eventLiveData.setValue(output.statusCode)
    } else if (output !is Result.Success) {
        if (output !is Result.Caching) {
            throw NoWhenBranchMatchedException()
        }
        if (cacheKey != null) {
            val cachedResp = getFromCache(cacheKey, viewModel.tag, AddProfileResp::class)
            if (cachedResp != null) {
                emit(ApiDataModel(request, cachedResp))
            }
        }
    } else {
        val data = output.value
        emit(ApiDataModel(request, data))

        if (cacheKey != null) {
            val e = PrefsHandler.setupPrefsRef.edit()
            // The timestamp key joins lastTs, the cache key and the language, so each language
            // keeps its own time.
            CacheKeys.saveTimestamp(e, CacheKeys.concat("lastTs", cacheKey, currentLanguage()))  // Stores the current timestamp
        }
        if (USE_CACHING_OF_ALL_API_RESPONSES && cacheKey != null) {
            val e = PrefsHandler.setupPrefsRef.edit()
            val key = CacheKeys.build(viewModel.tag, cacheKey, currentLanguage())
            CacheKeys.saveResponse(output, Gson(), e, key)  // Stores the response
        }
    }
    // A thrown exception above skips this cancel.
    viewModel.jobs[cacheKey]?.cancel()
}

private fun currentLanguage(): String {
    val prefs = PrefsHandler.setupPrefsRef
    val locale = PrefsHandler.defaultLocale
    // Falls back to the default locale's text when no language was saved.
    return prefs.getString("com.gardelia.korek.pref_device_language_selected", locale.toString())
        ?: locale.toString()
}

// Reads a cached value of the given type for the current language
@Suppress("UNCHECKED_CAST")
private fun <T : Any> getFromCache(cacheKey: String, tag: String, type: KClass<T>): T? {
    val prefs = PrefsHandler.setupPrefsRef
    val key = CacheKeys.build(tag, cacheKey, currentLanguage())
    // Missing keys give -1 or false for primitives but null for Date, IntArray and JSON types.
    return when (type) {
        String::class -> prefs.getString(key, null) as T?
        Int::class -> prefs.getInt(key, -1) as T
        Boolean::class -> prefs.getBoolean(key, false) as T
        Float::class -> prefs.getFloat(key, -1.0f) as T
        Long::class -> prefs.getLong(key, -1L) as T
        Date::class -> if (prefs.contains(key)) Date(prefs.getLong(key, -1L)) as T else null
        IntArray::class -> if (prefs.contains(key)) {
            // A stored 1,2,3 becomes intArrayOf(1, 2, 3); a non-numeric piece makes toInt throw.
            prefs.getString(key, null)?.split(",")?.map { it.toInt() }?.toIntArray() as T
        } else {
            null
        }
        else -> if (prefs.contains(key)) {
            Gson().fromJson(prefs.getString(key, "{}"), type.java)
        } else {
            null
        }
    }
}
