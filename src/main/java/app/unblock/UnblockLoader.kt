/*
 * Sends an unblock request through the repository and reports the outcome. A success is emitted
 * into the supplied LiveData scope together with the request. Failures become events on the view
 * model, and a caching result re-emits a response stored in preferences. Preference keys combine
 * the view model's tag, the cache key and the selected device language, and a success also records
 * a timestamp key. The loading status is cleared once the request returns, and the job registered
 * under the cache key is cancelled at the end.
 */
package app.unblock

import androidx.lifecycle.LiveDataScope
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.StatuscodeResp
import com.gardelia.korek.apis.models.block.BlockReq
import com.gardelia.korek.base.BaseViewModel
import com.gardelia.korek.mainPage.otherFragments.profile.controls.unblock.UnblockedViewModel
import com.google.gson.Gson
import app.cache.CacheKeys.applyEdit
import app.cache.CacheKeys.buildKey
import app.cache.CacheKeys.buildKey as cacheKeyOf
import app.cache.CacheKeys.saveValue
import app.network.ApiRepository
import app.prefs.PrefsMigration.DEFAULT_LOCALE
import app.prefs.PrefsHelper as DefaultPrefs
import app.prefs.PrefsMigration.setupPrefsRef

/**
 * Sends the unblock request, emits the result and keeps the cached response up to date.
 */
class UnblockLoader(
    private val cacheKey: String?,
    private val request: BlockReq,
    private val viewModel: UnblockedViewModel,
    private val repository: ApiRepository,
) {
    private val cacheEnabled = false
    /**
     * Constant true, so the loading status is cleared after every request.
     */
    private val showLoading = true
    /**
     * Suspends until the repository call returns. Callers supply the LiveData builder scope, so
     * each emit sets that LiveData's value.
     */
    suspend fun load(collector: LiveDataScope<ApiDataModel<*, Any>>) {

        // Emit the stored response before the request completes
        if (cacheEnabled) {
            if (cacheKey != null) {
                DefaultPrefs.get<StatuscodeResp>(
                    setupPrefsRef,
                    cacheKeyOf(
                        viewModel.tag,
                        cacheKey,
                        setupPrefsRef.getString("com.gardelia.korek.pref_device_language_selected", DEFAULT_LOCALE.toString())
                            ?: DEFAULT_LOCALE.toString(),
                    ),
                )?.let {
                    collector.emit(ApiDataModel(request, it))
                }
            }
        }

        val result = repository.unblockNumber(request)

        // Done before branching on the result, so the flag resets for every result kind, failures
        // included.
        if (showLoading) {
            viewModel.statusLiveData.postValue(false)
        }

        when (result) {
            is Result.Failure -> {
                // Failure results are turned into a status code by the base view model, which also
                // receives the cache key.
                viewModel.eventLiveData.postValue(BaseViewModel.toStatusCode(result, cacheKey))
            }
            is Result.Success -> {
                collector.emit(ApiDataModel(request, result.value))

                // Remember when this response was last fetched for the selected language
                if (cacheKey != null) {
                    // The timestamp key uses the literal "lastTs" where the response key uses the
                    // view model tag; the cache key and language parts are the same. getString is
                    // typed nullable, so the elvis repeats the default, and the last part is the
                    // stored language or the default locale's string form.
                    applyEdit(
                        setupPrefsRef.edit(),
                            buildKey(
                                "lastTs",
                                cacheKey,
                                setupPrefsRef.getString("com.gardelia.korek.pref_device_language_selected", DEFAULT_LOCALE.toString())
                                    ?: DEFAULT_LOCALE.toString(),
                            ),
                        )
                }

                if (cacheEnabled && cacheKey != null) {
                    val editor = setupPrefsRef.edit()
                    val key = cacheKeyOf(
                        viewModel.tag,
                        cacheKey,
                        setupPrefsRef.getString("com.gardelia.korek.pref_device_language_selected", DEFAULT_LOCALE.toString())
                            ?: DEFAULT_LOCALE.toString(),
                    )
                    saveValue(result, Gson(), editor, key)
                }
            }
            is Result.Caching -> {
                // Serve the stored response instead
                if (cacheKey != null) {
                    // Reads with the same tag, cache key and language triple the success branch
                    // writes to. Nothing is emitted when cacheKey is null or no stored value is
                    // found.
                    DefaultPrefs.get<StatuscodeResp>(
                        setupPrefsRef,
                        cacheKeyOf(
                            viewModel.tag,
                            cacheKey,
                            setupPrefsRef.getString("com.gardelia.korek.pref_device_language_selected", DEFAULT_LOCALE.toString())
                                ?: DEFAULT_LOCALE.toString(),
                        ),
                    )?.let {
                        collector.emit(ApiDataModel(request, it))
                    }
                }
            }
            is Result.ServerFailure -> {
                // Server failures already carry a status code, so it is posted as is.
                viewModel.eventLiveData.postValue(result.statusCode)
            }
        }
        // Runs after every branch. It looks up the job by the cache key, which may be null, and
        // cancels it if one is registered.
        viewModel.jobs[cacheKey]?.cancel()
    }
}
