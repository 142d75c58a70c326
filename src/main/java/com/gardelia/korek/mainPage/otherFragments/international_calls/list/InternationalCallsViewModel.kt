/*
 * Loads pages of international call rates, 10 per request, filtered by an optional query.
 * loadRates builds the request and a cache key. If a cached response exists for that key and the
 * current language, it is emitted at once. Any earlier job with the same key is cancelled, the
 * loading status is posted if asked for, and the loader is launched in viewModelScope. Its job is
 * stored under the key. The view model loads page 0 with no query as soon as it is created.
 */
package com.gardelia.korek.mainPage.otherFragments.international_calls.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.calls.international_calls_rates.InternationalQuavoVikReq
import com.gardelia.korek.apis.models.calls.international_calls_rates.InternationalQuavoVikRsp
import com.gardelia.korek.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.json.toJson
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.prefs.PrefsHelper
import app.network.ApiRepository
import app.zalnelia.InternationalQuavoVikLoader

@HiltViewModel
class InternationalCallsViewModel @Inject constructor(
    private val mainRepository: ApiRepository
) : BaseViewModel() {

    var page = 0

    val ratesLiveData = MutableLiveData<ApiDataModel<*, Any>>()

    init {
        loadRates(0, null, true)
    }

    fun loadRates(page: Int, query: String?, loading: Boolean) {
        // The page of the latest request is kept in a public property.
        this.page = page
        val req = InternationalQuavoVikReq(page, 10, query)

        // Cache key: request class name followed by the request as JSON
        var cacheKey: String? = null
        try {
            // If toJson throws, the key stays null. Then no cache is read, no earlier job is
            // cancelled and the new job is not tracked.
            cacheKey = InternationalQuavoVikReq::class.simpleName + req.toJson()
        } catch (_: Exception) {}

        if (cacheKey != null) {
            // The stored language choice is used, falling back to PrefsHelper.locale's text when
            // none is stored.
            val language = PrefsHelper.setupPrefsRef.getString(
                "com.gardelia.korek.pref_device_language_selected",
                PrefsHelper.locale.toString()
            ) ?: PrefsHelper.locale.toString()
            // Show the cached rates for this request and language, if any
            val cacheData = PrefsHelper.getData<InternationalQuavoVikRsp>(tag + cacheKey + language)

            if (cacheData != null) {
                // The cached rates are set right away. The loader still runs below, so fresh data
                // may follow.
                ratesLiveData.value = ApiDataModel(req, cacheData, true)
            }

            // This cancels a still-running load for the identical request, so repeating a search
            // does not run two loaders at once.
            jobs[cacheKey]?.cancel()
        }

        if (loading) {
            statusLiveData.postValue(true)
        }

        val job = viewModelScope.launch {
            InternationalQuavoVikLoader(ratesLiveData, req, this@InternationalCallsViewModel, cacheKey, mainRepository, loading).load()
        }
        // The job is stored so a later identical request can cancel it.
        if (cacheKey != null) jobs[cacheKey] = job
    }
}
