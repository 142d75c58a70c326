/*
 * Exposes a LiveData builder that runs one profile-picture upload request through the repository
 * and emits its response wrapped with the request, using the caller's view model as the channel
 * for loading state and error events. Two local flags fix the request's behaviour: pre-call cache
 * reads and success caching stay off, while the loading state is always cleared after the call.
 * Cached responses and last-fetch timestamps live in shared preferences under keys that include
 * the selected language. A "Caching" result falls back to the stored response.
 */
package app.announcements

import androidx.lifecycle.liveData
import com.gardelia.korek.MainViewModel
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.file.upload_profile_picture.UploadImageRsp
import com.gardelia.korek.base.BaseViewModel
import com.google.gson.Gson
import app.prefs.PrefsMigration.DEFAULT_LOCALE
import app.prefs.PrefsMigration.setupPrefsRef
import app.cache.CacheKeys
import app.network.ApiRepository as NotificationRepository
import zs.y_2

fun cachedFetchCoroutine(
    key: String?,
    request: y_2,
    ui: MainViewModel,
    repo: NotificationRepository
) = liveData {
        // Fixed options of this request: no cache read before the call, loading state is reset
        val saveToCache = false
        val showLoadingDialog = true

        if (saveToCache && key != null) {
            readCachedResponse(ui.cacheKeyPrefix, key)?.let {
                emit(ApiDataModel(request, it))
            }
        }

        // Suspends inside the liveData block, so nothing below runs until the repository returns a
        // Result.
        val result = repo.uploadProfilePicture(request)

        // Posts false once the call returns, before any branch runs, so the loading state clears
        // for every result type.
        if (showLoadingDialog) ui.statusLiveData.postValue(false)

        when (result) {
            is Result.Success -> {
                emit(ApiDataModel(request, result.value))

                // Update lastTs
                if (key != null) {
                    // Runs only on success; because the language is part of the key, each language
                    // keeps its own last-fetch time.
                    CacheKeys.saveTimestamp(
                        setupPrefsRef.edit(),
                        CacheKeys.joinKey("lastTs", key, selectedLanguage())
                    )
                }

                // Cache success
                if (saveToCache && key != null) {
                    CacheKeys.saveSuccess(
                        result, Gson(), setupPrefsRef.edit(),
                        CacheKeys.cacheKey(ui.cacheKeyPrefix, key, selectedLanguage())
                    )
                }
            }

            is Result.Failure -> {
                ui.eventLiveData.postValue(BaseViewModel.toStatusCode(result, key))
            }

            is Result.ServerFailure -> {
                ui.eventLiveData.postValue(result.statusCode)
            }

            is Result.Caching -> {
                if (key != null) {
                    readCachedResponse(ui.cacheKeyPrefix, key)?.let {
                        emit(ApiDataModel(request, it))
                    }
                }
            }
        }

        // Runs after every result branch; the lookup still happens when key is null.
        ui.jobs[key]?.b()
    }

/**
 * Falls back to DEFAULT_LOCALE's string both when the preference is missing and when it is stored
 * as null.
 */
private fun selectedLanguage(): String =
    setupPrefsRef.getString("com.gardelia.korek.pref_device_language_selected", DEFAULT_LOCALE.toString())
        ?: DEFAULT_LOCALE.toString()

// Cached response stored as JSON under the language-specific cache key
private fun readCachedResponse(prefix: String, key: String): UploadImageRsp? {
    val cacheKey = CacheKeys.cacheKey(prefix, key, selectedLanguage())
    // Checking contains first returns null for a missing entry, so the "{}" default is never
    // parsed into an empty response.
    return if (setupPrefsRef.contains(cacheKey)) {
        Gson().fromJson(setupPrefsRef.getString(cacheKey, "{}"), UploadImageRsp::class.java) as UploadImageRsp
    } else {
        null
    }
}
