/*
 * Runs one eSIM activation and turns the repository result into LiveData emissions and view-model
 * events. invoke may first emit a cached response, then calls repository.eSimActivate and clears
 * the status flag. It then routes the result: failures become event values, a success is emitted
 * and saved, and a Caching result re-reads the stored response. Stored responses live in the setup
 * preferences under a key built from the view model's tag, the caller's key and the selected
 * device language, so the same key in another language reads a different entry.
 */
package esim2

import androidx.lifecycle.LiveDataScope
import app.network.ApiRepository
import app.prefs.PrefsMigration
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.esim.activate.ESimActivateReq
import com.gardelia.korek.apis.models.esim.activate.ESimActivateRsp
import com.gardelia.korek.base.BaseViewModel
import com.gardelia.korek.mainPage.otherFragments.esim.email.EmailQrCodeViewModel
import com.google.gson.Gson
import app.cache.CacheKeys

// Activates an eSIM and emits the response, using the stored copy when the result is served from cache.
class EsimActivationContinuation(
    private val key: String?,
    private val activateReq: ESimActivateReq,
    private val viewModel: EmailQrCodeViewModel,
    private val repository: ApiRepository
) {
    /**
     * This flag gates both the early cached emit and the cache write in saveResult. With it false,
     * only a Caching result reads stored data.
     */
    private val isCacheData = false
    private val showMessage = true
    suspend fun invoke(collector: LiveDataScope<ApiDataModel<*, *>?>) {
        if (isCacheData && key != null) {
            loadCachedResponse(key)?.let {
                collector.emit(
                    ApiDataModel(
                        activateReq,
                        it
                    )
                )
            }
        }
        val result = repository.eSimActivate(activateReq)
        if (showMessage) {
            // LiveData.setValue must run on the main thread, here and in both failure branches.
            viewModel.statusLiveData.setValue(false)
        }
        when (result) {
            is Result.Failure -> {
                // The failure is converted together with key into the event value.
                viewModel.eventLiveData.setValue(BaseViewModel.toStatusCode(result, key));
            }

            is Result.ServerFailure -> {
                // A server failure sends its own status code straight to the event.
                viewModel.eventLiveData.setValue(result.statusCode)
            }

            is Result.Success -> {
                // The response is emitted before saveResult drops the lastTs entry.
                collector.emit(ApiDataModel(activateReq, result.value))
                saveResult(result)
            }
            is Result.Caching->{
                // With a null key, a Caching result emits nothing.
                if (key != null) {
                    loadCachedResponse(key)?.let {
                        collector.emit(
                            ApiDataModel(
                                activateReq,
                                it
                            )
                        )
                    }
                }
            }
        }
        // The job stored under key, null included, is cancelled if present, after every emit for
        // this call.
        viewModel.jobs[key]?.cancel()
    }

    /**
     * Returns null when no entry exists under the built key. The "{}" fallback is only used when
     * the entry exists but reads as null.
     */
    private fun loadCachedResponse(key: String): ESimActivateRsp? {
        val prefs = PrefsMigration.setupPrefsRef
        // The language is the stored selection, or DEFAULT_LOCALE as a string when none is stored.
        val cacheKey = CacheKeys.cacheKey(
            viewModel.tag,
            key,
            prefs.getString("com.gardelia.korek.pref_device_language_selected", PrefsMigration.DEFAULT_LOCALE.toString())
                ?: PrefsMigration.DEFAULT_LOCALE.toString()
        )
        return if (prefs.contains(cacheKey)) {
            Gson().fromJson(
                prefs.getString(cacheKey, "{}"),
                ESimActivateRsp::class.java
            ) as ESimActivateRsp
        } else null
    }

    private fun saveResult(result: Result.Success<ESimActivateRsp>) {
        // The lastTs entry for key and language is removed whether or not caching is on. Nothing
        // is removed when key is null.
        if (key != null) {
            val editor = PrefsMigration.setupPrefsRef.edit()
            CacheKeys.remove(
                editor,
                CacheKeys.prefixedKey(
                    "lastTs",
                    key,
                    PrefsMigration.setupPrefsRef.getString("com.gardelia.korek.pref_device_language_selected", PrefsMigration.DEFAULT_LOCALE.toString())
                        ?: PrefsMigration.DEFAULT_LOCALE.toString()
                )
            )
        }
        if (isCacheData && key != null) {
            val editor = PrefsMigration.setupPrefsRef.edit()
            CacheKeys.save(
                result,
                Gson(),
                editor,
                CacheKeys.cacheKey(
                    viewModel.tag,
                    key,
                    PrefsMigration.setupPrefsRef.getString("com.gardelia.korek.pref_device_language_selected", PrefsMigration.DEFAULT_LOCALE.toString())
                        ?: PrefsMigration.DEFAULT_LOCALE.toString()
                )
            )
        }
    }
}
