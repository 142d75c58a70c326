/*
 * Sends a loan application through the repository and turns the result into LiveData emissions or
 * view-model events. A cached response, keyed by view-model tag, cache key and selected language,
 * can be emitted before the network call and is emitted again when the repository reports a
 * caching result. A success is emitted, its timestamp key is recorded, and the response can
 * optionally be stored. The job registered under the cache key is cancelled once the result is
 * handled.
 */
package app.announcements

import androidx.lifecycle.LiveDataScope
import com.gardelia.korek.MainViewModel
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.StatuscodeResp
import com.gardelia.korek.apis.models.loans.apply.ApplyLoanReq
import com.gardelia.korek.base.BaseViewModel
import com.google.gson.Gson
import app.network.ApiRepository
import app.prefs.PrefsMigration
import app.cache.CacheKeys

/** Applies for a loan, optionally emitting a cached response first and caching a successful one. */
class ApplyLoanCoroutine(
    private val cacheKey: String?,
    private val request: ApplyLoanReq,
    private val viewModel: MainViewModel,
    private val repository: ApiRepository,
) {
    /**
     * Read on every access, so a change to the language preference alters later cache keys; falls
     * back to the default locale string when the preference is missing or null.
     */
    private val language: String
        get() = PrefsMigration.setupPrefsRef.getString(
            "com.gardelia.korek.pref_device_language_selected",
            PrefsMigration.defaultLocale.toString(),
        ) ?: PrefsMigration.defaultLocale.toString()

    /**
     * Gates both the early cached emit and the storing of a successful response.
     */
    private val useCache = false
    private val showLoading = false

    private fun readCached(key: String): StatuscodeResp? {
        val rawCache = PrefsMigration.setupPrefsRef
        val cacheKey = CacheKeys.storageKey(viewModel.tag, key, language)

        return if (rawCache.contains(cacheKey)) {
            Gson().fromJson(rawCache.getString(cacheKey, "{}"), StatuscodeResp::class.java) as StatuscodeResp
        } else {
            null
        }
    }

    suspend operator fun invoke(scope: LiveDataScope<ApiDataModel<*, StatuscodeResp>>) {
        cacheKey?.let {
            if (useCache) {
                readCached(it)?.let { scope.emit(ApiDataModel(request, it)) }
            }
        }

        val result = repository.applyLoan(request)
        if (showLoading) {
            viewModel.statusLiveData.value = false
        }
        when (result) {
            is Result.Failure -> viewModel.eventLiveData.value = BaseViewModel.toStatusCode(result, cacheKey)
            is Result.ServerFailure -> viewModel.eventLiveData.value = result.statusCode
            is Result.Caching -> {
                // When no stored entry exists, nothing is emitted for this case.
                cacheKey?.let { key ->
                    readCached(key)?.let { scope.emit(ApiDataModel(request, it)) }
                }
            }
            is Result.Success -> {
                scope.emit(ApiDataModel(request, result.value))
                cacheKey?.let {
                    val editor = PrefsMigration.setupPrefsRef.edit()
                    // Records a "lastTs" entry for this key and language whether or not the
                    // response itself is cached.
                    CacheKeys.putEditor(editor, CacheKeys.buildKey("lastTs", it, language))
                }
                if (useCache && cacheKey != null) {
                    val editor = PrefsMigration.setupPrefsRef.edit()
                    val key = CacheKeys.storageKey(viewModel.tag, cacheKey, language)
                    CacheKeys.cacheResult(result, Gson(), editor, key)
                }
            }
        }
        viewModel.jobs[cacheKey]?.cancel()
    }
}
