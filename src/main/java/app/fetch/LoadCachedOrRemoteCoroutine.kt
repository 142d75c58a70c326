/*
 * Runs one loan-application request and forwards its outcome both to a LiveData collector and to
 * the view model's LiveData. load can emit a cached StatuscodeResp, then calls the repository and
 * branches on the Result. Cache entries and timestamps live in shared preferences under keys built
 * from the view model tag, the given key and the selected language.
 */
package app.fetch

import androidx.lifecycle.LiveDataScope
import app.cache.CacheKeys
import app.network.ApiRepository
import app.prefs.PrefsMigration
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.StatuscodeResp
import com.gardelia.korek.apis.models.loans.apply.ApplyLoanReq
import com.gardelia.korek.base.BaseViewModel
import com.gardelia.korek.mainPage.otherFragments.profile.controls.ProfileControlsViewModel
import com.google.gson.Gson

class LoadCachedOrRemoteCoroutine(
    val key: String?,
    val request: ApplyLoanReq,
    model: ProfileControlsViewModel,
    val repository: ApiRepository
) {
    /**
     * Emits a value only for a success or a caching result; both failure kinds emit nothing and
     * post to eventLiveData instead.
     */
    suspend fun load(collector: LiveDataScope<Any?>) {
        if (useCache && key != null) {
            val cached = readCache(key = key)
            if (cached != null) {
                collector.emit(ApiDataModel(request = request, response = cached))
            }
        }
        repository.applyLoan(request).let { result ->
            if (showLoading)
                // Posted before branching, so statusLiveData receives false on every outcome,
                // failures included.
                viewModel.statusLiveData.postValue(false)
            when (result) {
                is Result.Success -> {
                    collector.emit(ApiDataModel(request = request, response = result.value))
                    if (key != null)
                        // The timestamp is written whenever a key exists, whether or not useCache
                        // is set, under a key composed of "lastTs", the key and the language.
                        CacheKeys.storeTimestamp(
                            PrefsMigration.setupPrefsRef.edit(),
                            CacheKeys.composeKey("lastTs", key, language())
                        )
                    if (useCache && key != null)
                        CacheKeys.saveResult(
                            result,
                            Gson(),
                            PrefsMigration.setupPrefsRef.edit(),
                            CacheKeys.cacheKey(
                                viewModel.tag,
                                key,
                                language()
                            )
                        )
                }

                is Result.Caching -> if (key != null) {
                    val cached = readCache(key = key)
                    if (cached != null)
                        collector.emit(ApiDataModel(request = request, response = cached))
                }

                is Result.Failure ->
                    viewModel.eventLiveData.postValue(BaseViewModel.toStatusCode(result, key))

                is Result.ServerFailure ->
                    viewModel.eventLiveData.postValue(result.statusCode)
            }
        }
        // Runs after every branch, so the job stored under key in the view model is cancelled once
        // the result is handled; a null key looks up the null entry.
        viewModel.jobs[key]?.cancel()
    }

    val useCache = false
    val viewModel = model
    val showLoading = true

    /**
     * Falls back to DEFAULT_LOCALE when the preference is missing, and again through the elvis
     * when getString returns null.
     */
    fun language(): String =
        PrefsMigration.setupPrefsRef.getString(
            "com.gardelia.korek.pref_device_language_selected",
            PrefsMigration.DEFAULT_LOCALE.toString()
        )
            ?: PrefsMigration.DEFAULT_LOCALE.toString()

    private fun readCache(key: String): StatuscodeResp? {
        val prefs = PrefsMigration.setupPrefsRef
        val k = CacheKeys.cacheKey(viewModel.tag, key, language())
        // Checking contains first makes a missing entry return null, so the "{}" default is never
        // parsed into an empty response.
        return if (prefs.contains(k)) Gson().fromJson<StatuscodeResp>(
            prefs.getString(
                k,
                "{}"
            ), StatuscodeResp::class.java
        ) else null
    }
}
