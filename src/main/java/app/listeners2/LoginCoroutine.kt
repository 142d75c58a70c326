/*
 * Runs one login request inside a LiveData builder and emits each response into the given scope.
 * With caching on and a cacheKey set, a stored LoginResp is emitted before the network call. The
 * repository result is then routed: failures become status codes on eventLiveData, a success is
 * emitted and its timestamp stored, and a Caching result re-emits the stored body. Finally any job
 * registered under cacheKey in viewModel.jobs is cancelled.
 */
package app.listeners2

import androidx.lifecycle.LiveDataScope
import app.cache.CacheKeys
import app.network.AuthRepository
import app.prefs.PrefsMigration
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.LoginReq
import com.gardelia.korek.apis.models.LoginResp
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.base.BaseViewModel
import com.gardelia.korek.registration.fragments.loginFragment.LoginViewModel
import com.google.gson.Gson

class LoginCoroutine(
    private val cacheKey: String?,
    private val request: LoginReq,
    private val viewModel: LoginViewModel,
    private val repository: AuthRepository
) {
    /**
     * cacheEnabled gates both reading and writing the cached body, while showLoading gates
     * clearing statusLiveData after the network call.
     */
    private val cacheEnabled = false
    private val showLoading = true

    suspend fun invokeSuspend(scope: LiveDataScope<ApiDataModel<*, *>>) {
        // Serve the cached response first when caching is on
        if (cacheEnabled && cacheKey != null) {
            val prefs = PrefsMigration.setupPrefs
            // The selected language falls back to the default locale both when the key is absent
            // and when getString returns null, so the cache key always has a language part.
            val language = PrefsMigration.setupPrefs.getString(
                "com.gardelia.korek.pref_device_language_selected",
                PrefsMigration.defaultLocale.toString()
            ) ?: PrefsMigration.defaultLocale.toString()
            val key = CacheKeys.cacheKey(viewModel.tag, cacheKey, language)
            val resp: LoginResp? = if (prefs.contains(key)) {
                // A stored value that parses to JSON null makes fromJson return null, which
                // becomes a NullPointerException instead of an emission.
                Gson().fromJson(prefs.getString(key, "{}"), LoginResp::class.java)
                    ?: throw NullPointerException("null cannot be cast to non-null type com.gardelia.korek.apis.models.LoginResp")
            } else {
                null
            }
            if (resp != null) {
                scope.emit(ApiDataModel(request, resp))
            }
        }
        val result = repository.loginExistingAccount(request)
        if (showLoading) {
            // Assigning LiveData.value must happen on the main thread; the same holds for the
            // eventLiveData assignments below.
            viewModel.statusLiveData.value = false
        }
        when (result) {
            is Result.Failure -> {
                // A Failure is turned into a status code together with cacheKey, whereas a
                // ServerFailure already carries its own code.
                viewModel.eventLiveData.value = BaseViewModel.toStatusCode(result, cacheKey)
            }
            is Result.ServerFailure -> {
                viewModel.eventLiveData.value = result.statusCode
            }
            is Result.Success -> {
                scope.emit(ApiDataModel(request, result.value))

                // Remember when this response was received
                if (cacheKey != null) {
                    val editor = PrefsMigration.setupPrefs.edit()
                    val language = PrefsMigration.setupPrefs.getString(
                        "com.gardelia.korek.pref_device_language_selected",
                        PrefsMigration.defaultLocale.toString()
                    ) ?: PrefsMigration.defaultLocale.toString()
                    // The timestamp is written whenever cacheKey is non-null, even with caching
                    // off, under a key built from "lastTs", cacheKey and language.
                    CacheKeys.saveTimestamp(editor, CacheKeys.timestampKey("lastTs", cacheKey, language))
                }

                if (cacheEnabled && cacheKey != null) {
                    val editor = PrefsMigration.setupPrefs.edit()
                    val prefix = viewModel.tag
                    val language = PrefsMigration.setupPrefs.getString(
                        "com.gardelia.korek.pref_device_language_selected",
                        PrefsMigration.defaultLocale.toString()
                    ) ?: PrefsMigration.defaultLocale.toString()
                    val key = CacheKeys.cacheKey(prefix, cacheKey, language)
                    CacheKeys.saveResult(result, Gson(), editor, key)
                }
            }
            is Result.Caching -> {
                if (cacheKey != null) {
                    val prefs = PrefsMigration.setupPrefs
                    val language = PrefsMigration.setupPrefs.getString(
                        "com.gardelia.korek.pref_device_language_selected",
                        PrefsMigration.defaultLocale.toString()
                    ) ?: PrefsMigration.defaultLocale.toString()
                    val key = CacheKeys.cacheKey(viewModel.tag, cacheKey, language)
                    val cachedResp: LoginResp? = if (prefs.contains(key)) {
                        Gson().fromJson(prefs.getString(key, "{}"), LoginResp::class.java)
                            ?: throw NullPointerException("null cannot be cast to non-null type com.gardelia.korek.apis.models.LoginResp")
                    } else {
                        null
                    }
                    if (cachedResp != null) {
                        scope.emit(ApiDataModel(request, cachedResp))
                    }
                }
            }
        }

        // This runs after every branch, including failures; with a null cacheKey the lookup uses
        // the null key of jobs.
        viewModel.jobs[cacheKey]?.cancel()
    }
}
