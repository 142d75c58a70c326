/*
 * Validates a perk QR code through the repository and routes the outcome by result type. Success
 * is emitted to the LiveData collector, Failure and ServerFailure become status codes on the view
 * model's event LiveData, and Caching replays a response stored in SharedPreferences. Stored
 * entries are keyed by view model tag, cacheKey and selected language. Whatever the outcome, the
 * view model's job registered under cacheKey is cancelled at the end.
 */
package app.offers4

import android.content.SharedPreferences
import androidx.lifecycle.LiveDataScope
import app.network.ApiRepository
import app.prefs.PrefsHelper
import app.prefs.PrefsMigration
import app.cache.CacheKeys
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.perk.valide_qr_code.ValidatePerkQRCodeReq
import com.gardelia.korek.apis.models.perk.valide_qr_code.ValidatePerkQRCodeRsp
import com.gardelia.korek.base.BaseViewModel
import com.gardelia.korek.mainPage.fragments.homePage.HomeViewModel
import com.google.gson.Gson
import java.util.Date

class ValidatePerkQrCodeAction(
    private val cacheKey: String?,
    private val request: ValidatePerkQRCodeReq,
    private val viewModel: HomeViewModel,
    private val repository: ApiRepository
) {
    /**
     * Both flags are false, so the cache read before the request, the cache write on success and
     * the loading-state post never run.
     */
    private val saveToCache: Boolean = false
    private val showLoading: Boolean = false

    suspend operator fun invoke(collector: LiveDataScope<ApiDataModel<*, *>>) {
        if (saveToCache && cacheKey != null) {
            val prefs = PrefsMigration.setupPrefs
            val enc = PrefsHelper.masterKeyAlias
            val key = CacheKeys.buildKey(viewModel.tag, cacheKey, language(prefs))
            prefs.cachedL<ValidatePerkQRCodeRsp>(key)?.let { cached ->
                collector.emit(ApiDataModel(request, cached))
            }
        }

        val result = repository.validatePerkQrCode(request)

        if (showLoading) {
            viewModel.statusLiveData.postValue(false)
        }

        // Each of the four result kinds is handled exactly once; only Success and Caching emit
        // data.
        when (result) {
            is Result.Failure -> {
                viewModel.eventLiveData.postValue(BaseViewModel.toStatusCode(result, cacheKey))
            }

            is Result.ServerFailure -> {
                viewModel.eventLiveData.postValue(result.statusCode)
            }

            is Result.Success -> {
                collector.emit(ApiDataModel(request, result.value))
                // The last-success timestamp is written whenever cacheKey is non-null, independent
                // of saveToCache.
                cacheKey?.let {
                    val prefs = PrefsMigration.setupPrefs
                    CacheKeys.putTimestamp(prefs.edit(), CacheKeys.prefixedKey("lastTs", it, language(prefs)))
                }
                if (saveToCache && cacheKey != null) {
                    val prefs = PrefsMigration.setupPrefs
                    val editor = prefs.edit()
                    val key = CacheKeys.buildKey(viewModel.tag, cacheKey, language(prefs))
                    CacheKeys.putResult(result, Gson(), editor, key)
                }
            }

            is Result.Caching -> {
                // Emits the stored response only if cacheKey is non-null and an entry exists under
                // the same key used for writes; otherwise nothing is emitted.
                if (cacheKey != null) {
                    val prefs = PrefsMigration.setupPrefs
                    val enc = PrefsHelper.masterKeyAlias
                    val key = CacheKeys.buildKey(viewModel.tag, cacheKey, language(prefs))
                    prefs.cachedL<ValidatePerkQRCodeRsp>(key)?.let { cached ->
                        collector.emit(ApiDataModel(request, cached))
                    }
                }
            }
        }

        // Runs after every branch; with a null cacheKey the job map is looked up with a null key.
        viewModel.jobs[cacheKey]?.cancel()
    }

    /**
     * The elvis fallback covers getString returning null, so the result is never null.
     */
    private fun language(prefs: SharedPreferences) = prefs.getString(
        "com.gardelia.korek.pref_device_language_selected",
        PrefsMigration.defaultLocale.toString()
    ) ?: PrefsMigration.defaultLocale.toString()

    // Reads a value of type T stored under key; types without a direct preference form are stored as JSON.
    private inline fun <reified T : Any> SharedPreferences.cachedL(key: String): T? = when (T::class) {
        // For Int, Float and Long a missing key yields -1 (false for Boolean) rather than null.
        String::class -> getString(key, null) as T?
        Int::class -> getInt(key, -1) as T?
        Boolean::class -> getBoolean(key, false) as T?
        Float::class -> getFloat(key, -1.0f) as T?
        Long::class -> getLong(key, -1L) as T?
        Date::class -> if (contains(key)) Date(getLong(key, -1L)) as T? else null
        // Expects a comma-separated string, e.g. "3,7" gives [3, 7]; a non-numeric part throws
        // NumberFormatException.
        IntArray::class -> if (contains(key)) {
            getString(key, null)?.split(",")?.map { it.toInt() }?.toIntArray() as T
        } else null
        else -> if (contains(key)) Gson().fromJson(getString(key, "{}"), T::class.java) as T else null
    }

}
