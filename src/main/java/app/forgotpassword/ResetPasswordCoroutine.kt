/*
 * Runs the reset-password request as a suspend block over a LiveDataScope and emits an
 * ApiDataModel that pairs the request with its response. Once the repository call returns, it
 * clears the view model's loading state. Failures then go to the view model's event live data,
 * while successful or cached responses go to the scope. Cache entries are keyed by the view-model
 * tag, the key and the selected language, so each language gets its own entry for the same key.
 * The job registered under the key in the view model is cancelled after the result has been
 * handled.
 */
package app.forgotpassword

import androidx.lifecycle.LiveDataScope
import app.cache.CacheKeys
import app.network.AuthRepository
import app.prefs.PrefsHelper
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.ResetPasswordReq
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.StatuscodeResp
import com.gardelia.korek.base.BaseViewModel
import com.gardelia.korek.registration.fragments.forgot_password.CreateNewPasswordViewModel
import com.google.gson.Gson
import java.util.Date
import kotlin.reflect.KClass

/**
 * Emits the reset-password response into a live data scope, optionally preceded by a cached copy.
 */
class ResetPasswordCoroutine(
    val key: String?,
    val request: ResetPasswordReq,
    val viewModel: CreateNewPasswordViewModel,
    val repository: AuthRepository
) : suspend (LiveDataScope<Any>) -> Unit {
    /**
     * When true and key is non-null, a cached copy is emitted before the network call, and a
     * successful response is saved for later reads.
     */
    val cacheResponse: Boolean = false
    /**
     * When true, loadingState is posted as false as soon as the repository returns, before the
     * result is handled.
     */
    val showLoader: Boolean = true

    override suspend fun invoke(scope: LiveDataScope<Any>) {
        // Serve a cached response first while the network call runs
        if (cacheResponse && key != null) {
            val prefs = PrefsHelper.prefs
            // The default locale is used both when the preference is absent and when it holds
            // null, so the cache key is built from a non-null language.
            val language = PrefsHelper.prefs.getString(
                "com.gardelia.korek.pref_device_language_selected",
                PrefsHelper.defaultLocale.toString()
            ) ?: PrefsHelper.defaultLocale.toString()
            val prefKey = CacheKeys.cacheKey(viewModel.tag, key, language)
            val type: KClass<*> = StatuscodeResp::class
            // Because type is StatuscodeResp::class, none of the String, primitive, Date or
            // IntArray checks match, and the lookup reaches the last branches: Gson parses the
            // stored JSON when the key exists, otherwise the result is null.
            val cached: StatuscodeResp? = if (type == String::class) {
                prefs.getString(prefKey, null) as StatuscodeResp?
            } else if (type == Int::class) {
                prefs.getInt(prefKey, -1) as StatuscodeResp?
            } else if (type == Boolean::class) {
                prefs.getBoolean(prefKey, false) as StatuscodeResp?
            } else if (type == Float::class) {
                prefs.getFloat(prefKey, -1.0f) as StatuscodeResp?
            } else if (type == Long::class) {
                prefs.getLong(prefKey, -1L) as StatuscodeResp?
            } else if (type == Date::class) {
                if (prefs.contains(prefKey)) {
                    Date(prefs.getLong(prefKey, -1L)) as StatuscodeResp?
                } else {
                    null
                }
            } else if (type == IntArray::class) {
                if (prefs.contains(prefKey)) {
                    prefs.getString(prefKey, null)?.split(",")?.map { it.toInt() }?.toIntArray() as StatuscodeResp
                } else {
                    null
                }
            } else if (prefs.contains(prefKey)) {
                Gson().fromJson(prefs.getString(prefKey, "{}"), StatuscodeResp::class.java) as StatuscodeResp
            } else {
                null
            }
            // A missing entry emits nothing, so the scope only receives the network result.
            if (cached != null) {
                scope.emit(ApiDataModel(request, cached))
            }
        }

        // Suspends until the repository returns a Result; an exception thrown here is not caught,
        // so the handling and job cancellation below are skipped.
        val result = repository.resetPassword(request)
        if (showLoader) {
            viewModel.loadingState.postValue(false)
        }
        // Failure is turned into a status code together with the key by
        // BaseViewModel.toStatusCode, while ServerFailure already carries its own status code;
        // neither branch emits to the scope.
        when (result) {
            is Result.Failure -> viewModel.eventLiveData.postValue(BaseViewModel.toStatusCode(result, key))

            is Result.ServerFailure -> viewModel.eventLiveData.postValue(result.statusCode)

            is Result.Success -> {
                // The emit happens before any preference is written, so the observer gets the
                // response first.
                scope.emit(ApiDataModel(request, result.value))
                // Remember when this response was last received
                if (key != null) {
                    val editor = PrefsHelper.prefs.edit()
                    val prefs = PrefsHelper.prefs
                    val language = prefs.getString(
                        "com.gardelia.korek.pref_device_language_selected",
                        PrefsHelper.defaultLocale.toString()
                    ) ?: PrefsHelper.defaultLocale.toString()
                    // The timestamp is written whenever key is non-null, regardless of
                    // cacheResponse, under a key built from the "lastTs" prefix, the key and the
                    // language.
                    CacheKeys.putTimestamp(editor, CacheKeys.prefixedKey("lastTs", key, language))
                }
                if (cacheResponse && key != null) {
                    val editor = PrefsHelper.prefs.edit()
                    val cacheTag = viewModel.tag
                    val prefs = PrefsHelper.prefs
                    val language = prefs.getString(
                        "com.gardelia.korek.pref_device_language_selected",
                        PrefsHelper.defaultLocale.toString()
                    ) ?: PrefsHelper.defaultLocale.toString()
                    val prefKey = CacheKeys.cacheKey(cacheTag, key, language)
                    val gson = Gson()
                    // The response is stored under the same tag, key and language that the read
                    // paths build, so a later cached read for this request can find it.
                    CacheKeys.saveResponse(result, gson, editor, prefKey)
                }
            }

            is Result.Caching -> {
                // Fall back to the cached response
                if (key != null) {
                    val prefs = PrefsHelper.prefs
                    val language = PrefsHelper.prefs.getString(
                        "com.gardelia.korek.pref_device_language_selected",
                        PrefsHelper.defaultLocale.toString()
                    ) ?: PrefsHelper.defaultLocale.toString()
                    // This is the same lookup as the pre-request read, so it finds an entry only
                    // if an earlier success with the same tag, key and language was saved.
                    val prefKey = CacheKeys.cacheKey(viewModel.tag, key, language)
                    val type: KClass<*> = StatuscodeResp::class
                    val cached: StatuscodeResp? = if (type == String::class) {
                        prefs.getString(prefKey, null) as StatuscodeResp?
                    } else if (type == Int::class) {
                        prefs.getInt(prefKey, -1) as StatuscodeResp?
                    } else if (type == Boolean::class) {
                        prefs.getBoolean(prefKey, false) as StatuscodeResp?
                    } else if (type == Float::class) {
                        prefs.getFloat(prefKey, -1.0f) as StatuscodeResp?
                    } else if (type == Long::class) {
                        prefs.getLong(prefKey, -1L) as StatuscodeResp?
                    } else if (type == Date::class) {
                        if (prefs.contains(prefKey)) {
                            Date(prefs.getLong(prefKey, -1L)) as StatuscodeResp?
                        } else {
                            null
                        }
                    } else if (type == IntArray::class) {
                        if (prefs.contains(prefKey)) {
                            prefs.getString(prefKey, null)?.split(",")?.map { it.toInt() }?.toIntArray() as StatuscodeResp
                        } else {
                            null
                        }
                    } else if (prefs.contains(prefKey)) {
                        Gson().fromJson(prefs.getString(prefKey, "{}"), StatuscodeResp::class.java) as StatuscodeResp
                    } else {
                        null
                    }
                    if (cached != null) {
                        scope.emit(ApiDataModel(request, cached))
                    }
                }
            }
        }

        // Release the job registered for this request
        viewModel.jobs[key]?.cancel()
    }
}
