/*
 * Sends a PayMe pin-code verify request through the repository and reports the outcome through the
 * view model. A success is emitted to the given LiveDataScope, and a failure is posted to
 * eventLiveData as a status code. A preferences cache, keyed by the view model's tag, the cache
 * key and the selected language, can supply a stored response first or when a Caching result comes
 * back. Each success with a key also records a timestamp, and the job under that key is cancelled
 * at the end.
 */
package app.esim.pincode

import androidx.lifecycle.LiveDataScope
import app.cache.CacheKeys
import app.network.ApiRepository
import app.prefs.PrefsMigration
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.esim.pay_me.pincode.verify.ESimPayMePincodeVerifyReq
import com.gardelia.korek.apis.models.esim.pay_me.pincode.verify.ESimPayMePincodeVerifyRsp
import com.gardelia.korek.base.BaseViewModel
import com.google.gson.Gson
import java.util.Date

// Reads a value cached under the view model's tag, the cache key and the selected language.
inline fun <reified T : Any> readCached(cacheKey: String, tag: String): T? {
    val prefs = PrefsMigration.setupPrefsRef
    // If no language is stored, the default locale is used, so the key always has a language part.
    val lang = prefs.getString("com.gardelia.korek.pref_device_language_selected", PrefsMigration.DEFAULT_LOCALE.toString()) ?: PrefsMigration.DEFAULT_LOCALE.toString()
    val key = CacheKeys.buildCacheKey(tag, cacheKey, lang)

    return when (T::class) {
        String::class -> prefs.getString(key, null)
        // Primitive reads cannot tell a missing key from a stored value: a missing Int gives -1
        // and a missing Boolean gives false, never null.
        Int::class -> prefs.getInt(key, -1)
        Boolean::class -> prefs.getBoolean(key, false)
        Float::class -> prefs.getFloat(key, -1f)
        Long::class -> prefs.getLong(key, -1L)
        Date::class -> if (prefs.contains(key)) Date(prefs.getLong(key, -1L)) else null
        // The array is stored as comma-separated text, so "1,2,3" becomes [1, 2, 3]. A piece that
        // is not a number throws NumberFormatException.
        IntArray::class -> if (prefs.contains(key)) prefs.getString(key, null)?.split(",")?.map { it.toInt() }?.toIntArray() as T else null
        else -> if (prefs.contains(key)) Gson().fromJson(prefs.getString(key, "{}"), T::class.java) as T else null
    } as T?
}

suspend inline fun <reified P : Any> BaseViewModel.payMeVerifyPinCode(
    cacheKey: String?,
    request: ESimPayMePincodeVerifyReq,
    apiRepository: ApiRepository,
    liveDataScope: LiveDataScope<ApiDataModel<*, P>>
) {
    // With this flag false, the cache read before the request and the cache write after a success
    // are both skipped.
    val cacheEnabled = false
    val showStatusLoader = true

    if (cacheEnabled && cacheKey != null) {
        val cached = readCached<ESimPayMePincodeVerifyRsp>(cacheKey, tag)
        if (cached != null) {
            liveDataScope.emit(ApiDataModel(request, cached as P))
        }
    }

    val result = apiRepository.verifyPayMePincode(request)

    if (showStatusLoader) {
        // The loader is hidden once the call returns, whatever the outcome.
        statusLiveData.postValue(false)
    }

    when (result) {
        is Result.Failure -> eventLiveData.postValue(BaseViewModel.toStatusCode(result, cacheKey))
        is Result.ServerFailure -> eventLiveData.postValue(result.statusCode)
        is Result.Success -> {
            val serverResponse = result.value
            // P is reified, so this cast is checked and throws ClassCastException if the response
            // is not a P.
            liveDataScope.emit(ApiDataModel(request, serverResponse as P))

            cacheKey?.let { key ->
                val prefs = PrefsMigration.setupPrefsRef
                val editor = prefs.edit()
                val lang = PrefsMigration.setupPrefsRef.getString("com.gardelia.korek.pref_device_language_selected", PrefsMigration.DEFAULT_LOCALE.toString()) ?: PrefsMigration.DEFAULT_LOCALE.toString()
                // This runs even while caching is off, so every success with a key records its
                // time.
                CacheKeys.saveTimestamp(editor, CacheKeys.buildKey("lastTs", key, lang))
            }

            if (cacheEnabled && cacheKey != null) {
                val editor = PrefsMigration.setupPrefsRef.edit()
                val lang = PrefsMigration.setupPrefsRef.getString("com.gardelia.korek.pref_device_language_selected", PrefsMigration.DEFAULT_LOCALE.toString()) ?: PrefsMigration.DEFAULT_LOCALE.toString()
                val prefKey = CacheKeys.buildCacheKey(tag, cacheKey, lang)
                CacheKeys.saveResponse(result, Gson(), editor, prefKey)
            }
        }
        is Result.Caching -> {
            // A Caching result emits nothing when there is no key or nothing is stored under it.
            cacheKey?.let { key ->
                val cached = readCached<ESimPayMePincodeVerifyRsp>(key, tag)
                if (cached != null) {
                    liveDataScope.emit(ApiDataModel(request, cached as P))
                }
            }
        }
    }

    // Stop the job registered for this request.
    val job = jobs[cacheKey]
    job?.cancel()
}
