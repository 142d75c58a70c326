/*
 * Turns each Result of the load-data request into either channel output or a status for the view
 * model. Failures become a StatusCode tagged with the cache key, which is posted to eventLiveData
 * or left in the shared codeHolder. Successes are wrapped in ApiDataModel and sent down the
 * producer channel, and a timestamp is stored per cache key and language. Caching results replay a
 * response stored in the setup preferences. LoadDataFetcher builds this collector for the
 * repository's loadData flow, and the caller reads codeHolder after collection ends.
 */
package app.profile.coroutines

import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.apis.models.profile.load_data.LoadDataReq
import com.gardelia.korek.apis.models.profile.load_data.LoadDataResp
import com.gardelia.korek.base.BaseViewModel
import com.google.gson.Gson
import app.cache.CacheKeys
import app.json.toJson
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import app.prefs.PrefsMigration

class LoadDataCollector(
    private val viewModel: BaseViewModel,
    private val cacheKey: String?,
    private val flow: ProducerScope<ApiDataModel<LoadDataReq, LoadDataResp>>,
    private val request: LoadDataReq,
    private val codeHolder: Ref.ObjectRef<StatusCode?>
) : FlowCollector<Result<LoadDataResp>> {

    /**
     * All three switches are fixed to false. Because of that, loadingState is not touched here,
     * failures always land in codeHolder rather than eventLiveData, and only the timestamp, never
     * the response body, is written to preferences.
     */
    private val showLoading = false
    private val useLiveEvent = false
    private val cacheEnabled = false

    override suspend fun emit(value: Result<LoadDataResp>) {
        if (showLoading) viewModel.loadingState.value = false
        val result = value
        val useLive = useLiveEvent
        val cacheKey = cacheKey
        when (result) {
            is Result.Failure -> if (useLive) {
                viewModel.eventLiveData.value = viewModel.toStatusCode(result, cacheKey)
            } else codeHolder.element = viewModel.toStatusCode(result, cacheKey)
            is Result.ServerFailure -> if (useLive) result.statusCode.also {
                it.tag = cacheKey
            }.also { viewModel.eventLiveData.value = it }
            else result.statusCode.also { it.tag = cacheKey }.also { codeHolder.element = it }
            is Result.Success -> {
                val model = ApiDataModel(request, result.value, false)
                flow.send(model)
                // The timestamp key joins "lastTs", the cache key and the selected device
                // language, falling back to DEFAULT_LOCALE when no language is stored; with a null
                // cache key nothing is recorded.
                cacheKey?.let { CacheKeys.storeTimestamp(PrefsMigration.setupPrefsRef.edit(), CacheKeys.joinKey("lastTs", it, PrefsMigration.setupPrefsRef.getString("com.gardelia.korek.pref_device_language_selected", PrefsMigration.DEFAULT_LOCALE.toString()) ?: PrefsMigration.DEFAULT_LOCALE.toString())) }
                if (cacheKey != null && cacheEnabled) {
                    PrefsMigration.setupPrefsRef.edit()
                        .putString(
                            CacheKeys.dataKey(viewModel.tag, cacheKey, PrefsMigration.setupPrefsRef.getString("com.gardelia.korek.pref_device_language_selected", PrefsMigration.DEFAULT_LOCALE.toString()) ?: PrefsMigration.DEFAULT_LOCALE.toString()),
                            result.value?.toJson()
                        ).apply()
                } }
            is Result.Caching -> { cacheKey?.let {
                // Sends the stored response, if one was cached for this key
                val cached: LoadDataResp? = PrefsMigration.setupPrefsRef.let { p ->
                    val raw = CacheKeys.dataKey(viewModel.tag, it, PrefsMigration.setupPrefsRef.getString("com.gardelia.korek.pref_device_language_selected", PrefsMigration.DEFAULT_LOCALE.toString()) ?: PrefsMigration.DEFAULT_LOCALE.toString())
                    // The data key combines the view model's tag, the cache key and the language;
                    // when no entry exists, cached is null and nothing is sent.
                    if (p.contains(raw)) {
                        // If Gson yields null for the stored text, a NullPointerException is
                        // thrown rather than passing null on.
                        Gson().fromJson(p.getString(raw, "{}"), LoadDataResp::class.java)
                            ?: throw NullPointerException("null cannot be cast to non-null type com.gardelia.korek.apis.models.profile.load_data.LoadDataResp")
                    } else null
                }
                cached?.let { resp ->
                    val model = ApiDataModel(request, resp, false)
                    flow.send(model)
                }
            } }
        }
    }

}
