/*
 * Fetches international call rates and publishes the outcome on a MutableLiveData with postValue.
 * A success is posted and then written to preferences under a key built from the view model tag,
 * the cache key and the selected device language, next to a "lastTs" timestamp key. A caching
 * result reads back that same key. Failures become events on the view model, the loading status is
 * cleared when showLoading is set, and the job registered for the cache key is cancelled at the
 * end.
 */
package app.zalnelia

import androidx.lifecycle.MutableLiveData
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.calls.international_calls_rates.InternationalQuavoVikReq
import com.gardelia.korek.apis.models.calls.international_calls_rates.InternationalQuavoVikRsp
import com.gardelia.korek.base.BaseViewModel
import com.google.gson.Gson
import app.cache.CacheKeys.putTimestamp
import app.cache.CacheKeys.buildKey
import app.cache.CacheKeys.buildKey as cacheKeyOf
import app.cache.CacheKeys.saveValue
import app.network.ApiRepository
import app.prefs.PrefsMigration.DEFAULT_LOCALE
import app.prefs.PrefsHelper as DefaultPrefs
import app.prefs.PrefsMigration.setupPrefsRef

/**
 * Fetches the international call rates, publishes the result and keeps the cached response up to date.
 */
class InternationalQuavoVikLoader(
    private val dataLiveData: MutableLiveData<ApiDataModel<*, Any>>,
    private val request: InternationalQuavoVikReq,
    private val viewModel: BaseViewModel,
    private val cacheKey: String?,
    private val repository: ApiRepository,
    private val showLoading: Boolean,
) {
    /**
     * Constant true, so the success branch always writes the response.
     */
    private val cacheEnabled = true
    /**
     * Normally runs through the launcher on the IO dispatcher, so results go out with postValue.
     * Posts made before the main thread handles them may be merged into the last one.
     */
    suspend fun load() {
        val cacheKey: String? = cacheKey

        val result = repository.getInternationalQuavoVik(request)

        // Done before branching on the result, so the flag resets for every result kind.
        if (showLoading) {
            viewModel.statusLiveData.postValue(false)
        }

        when (result) {
            is Result.Failure -> {
                viewModel.eventLiveData.postValue(BaseViewModel.toStatusCode(result, cacheKey))
            }
            is Result.Success -> {
                dataLiveData.postValue(ApiDataModel(request, result.value, false))

                // Remember when this response was last fetched for the selected language
                if (cacheKey != null) {
                    // Uses the same cache key and language as the response key, but starts with
                    // "lastTs" instead of the tag. It is recorded only when cacheKey is non-null.
                    putTimestamp(
                        setupPrefsRef.edit(),
                            buildKey(
                                "lastTs",
                                cacheKey,
                                setupPrefsRef.getString("com.gardelia.korek.pref_device_language_selected", DEFAULT_LOCALE.toString())
                                    ?: DEFAULT_LOCALE.toString(),
                            ),
                        )
                }

                if (cacheEnabled) {
                    val editor = setupPrefsRef.edit()
                    // This is the tag, cache key and language triple that the caching branch
                    // reads, so a later Caching result can serve this response.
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
                    // Nothing is posted when cacheKey is null or no stored value is found.
                    DefaultPrefs.get<InternationalQuavoVikRsp>(
                        setupPrefsRef,
                        cacheKeyOf(
                            viewModel.tag,
                            cacheKey,
                            setupPrefsRef.getString("com.gardelia.korek.pref_device_language_selected", DEFAULT_LOCALE.toString())
                                ?: DEFAULT_LOCALE.toString(),
                        ),
                    )?.let {
                        dataLiveData.postValue(ApiDataModel(request, it, false))
                    }
                }
            }
            is Result.ServerFailure -> {
                viewModel.eventLiveData.postValue(result.statusCode)
            }
        }
        // Cancels the job the launcher attached to this work, looked up by cache key. Nothing
        // happens when no job is registered.
        viewModel.jobs[cacheKey]?.cancel()
    }
}
