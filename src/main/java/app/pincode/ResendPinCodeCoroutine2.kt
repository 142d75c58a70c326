/*
 * Runs one resend-PIN request for the PIN code screen and reports the result through a LiveData
 * scope and the view model's LiveData fields. A success is emitted as an ApiDataModel paired with
 * the request, and failures become events on the view model. An optional cache key links a
 * per-language cache kept in shared preferences. After any outcome, the job stored under that key
 * is cancelled.
 */
package app.pincode

import androidx.lifecycle.LiveDataScope
import app.cache.CacheKeys
import app.network.AuthRepository
import app.prefs.PrefsMigration
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.ResendPinCodeReq
import com.gardelia.korek.apis.models.ResendPinCodeResp
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.base.BaseViewModel
import com.gardelia.korek.registration.fragments.pincodeFragment.PincodeViewModel
import com.google.gson.Gson
import java.util.Date
import kotlin.reflect.KClass

/**
 * A null cacheKey turns off every cache read and write and the lastTs stamp, but it is still
 * passed as-is to toStatusCode and to the jobs lookup.
 */
class ResendPinCodeCoroutine2 constructor(
    private val cacheKey: String?,
    private val request: ResendPinCodeReq,
    private val viewModel: PincodeViewModel,
    private val repository: AuthRepository
) {

    /**
     * This is fixed to true, so the status flag is cleared on every call.
     */
    val showLoading = true

    suspend fun invoke(scope: LiveDataScope<Any>) {
        if (useCache && cacheKey != null) {
            getResponseFromCache(cacheKey)?.let {
                scope.emit(ApiDataModel(request, it))
            }
        }
        val response = repository.resendPincode(request)
        if (showLoading) {
            // The loading flag is cleared once the request returns, whatever the outcome, before
            // any emission or event.
            viewModel.statusLiveData.value = false
        }
        when (response) {
            is Result.Success -> {
                scope.emit(ApiDataModel(request, response.value))
                // The lastTs stamp is keyed by cacheKey and language through keyFor, apart from
                // the response cache key, and it is written even while useCache is false.
                if (cacheKey != null) {
                    CacheKeys.commitKey(
                        PrefsMigration.preferences.edit(),
                        CacheKeys.keyFor(
                            "lastTs",
                            cacheKey,
                            languageOrDefault
                        )
                    )
                }
                if (useCache && cacheKey != null) CacheKeys.cacheResult(
                    response,
                    Gson(),
                    PrefsMigration.preferences.edit(),
                    CacheKeys.buildKey(
                        viewModel.tag,
                        cacheKey,
                        languageOrDefault
                    )
                )
            }
            is Result.Failure -> viewModel.eventLiveData.value = BaseViewModel.toStatusCode(response, cacheKey)
            is Result.Caching -> {
                // Whatever is stored is emitted only on a cache hit, so a miss or a null key emits
                // nothing.
                if (cacheKey != null) {
                    getResponseFromCache(cacheKey)?.let {
                        scope.emit(ApiDataModel(request, it))
                    }
                }
            }
            is Result.ServerFailure -> {
                viewModel.eventLiveData.value = response.statusCode
            }
        }

        // Runs after every branch, and a key with no stored job makes get return null, so nothing
        // is cancelled.
        viewModel.jobs.apply {
            get(cacheKey)?.cancel()
        }
    }


    /**
     * This flag gates both the cache read before the request and the cache write after a success.
     */
    private val useCache = false

    // Selected app language, falling back to the default locale.
    private val languageOrDefault: String
        get() = PrefsMigration.preferences.getString(
            "com.gardelia.korek.pref_device_language_selected",
            PrefsMigration.defaultLocale.toString()
        ) ?: PrefsMigration.defaultLocale.toString()

    // Reads the cached response for this key and language; the value type picks the preference getter.
    private fun getResponseFromCache(cacheKey: String): ResendPinCodeResp? {
        val prefs = PrefsMigration.preferences
        // The key is built the same way as the cacheResult write key, so reads find what successes
        // stored.
        val key = CacheKeys.buildKey(
            viewModel.tag,
            cacheKey,
            languageOrDefault
        )
        val type: KClass<*> = ResendPinCodeResp::class
        // The type is fixed to ResendPinCodeResp, so only the else branch matches: the stored JSON
        // is parsed with Gson, and null is returned when the key is absent.
        return when (type) {
            String::class -> prefs.getString(key, null) as ResendPinCodeResp?
            Int::class -> prefs.getInt(key, -1) as ResendPinCodeResp?
            Boolean::class -> prefs.getBoolean(key, false) as ResendPinCodeResp?
            Float::class -> prefs.getFloat(key, -1.0f) as ResendPinCodeResp?
            Long::class -> prefs.getLong(key, -1L) as ResendPinCodeResp?
            Date::class -> if (prefs.contains(key)) {
                Date(prefs.getLong(key, -1L)) as ResendPinCodeResp?
            } else {
                null
            }
            IntArray::class -> if (prefs.contains(key)) {
                prefs.getString(key, null)?.split(",")?.map { it.toInt() }?.toIntArray() as ResendPinCodeResp
            } else {
                null
            }
            else -> if (prefs.contains(key)) {
                Gson().fromJson(prefs.getString(key, "{}"), ResendPinCodeResp::class.java) as ResendPinCodeResp
            } else {
                null
            }
        }
    }
}
