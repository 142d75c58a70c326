/*
 * Loads the offer list through ApiRepository.loadOffers and posts the outcome to a
 * MutableLiveData, or posts a status code to the view model's eventLiveData. A Success both posts
 * the response and writes it to the preferences from PrefsMigration.setupPrefsRef, keyed by view
 * model tag, cache key and selected language. A later Caching result reads that same key back as a
 * LoadOffersDataRsp. After the branch, the CompletableJob registered in viewModel.jobs under the
 * cache key, if any, is completed.
 */
package app.searchoffers

import androidx.lifecycle.MutableLiveData
import app.cache.CacheKeys
import app.network.ApiRepository
import app.prefs.PrefsMigration
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.loadOffers.LoadOffersDataReq
import com.gardelia.korek.apis.models.loadOffers.LoadOffersDataRsp
import com.gardelia.korek.base.BaseViewModel
import com.google.gson.Gson

class LoadOffersCoroutine(liveData: MutableLiveData<ApiDataModel<*, *>>,
                          req: LoadOffersDataReq?,
                          viewModel: BaseViewModel,
                          cacheKey: String?,
                          repository: ApiRepository,
                          loadCachedData: Boolean) {
    private val liveData: MutableLiveData<ApiDataModel<*, *>>
    private val req: LoadOffersDataReq?
    private val viewModel: BaseViewModel
    private val cacheKey: String?
    private val repository: ApiRepository
    /**
     * Despite its name, this flag only decides whether statusLiveData receives false after the
     * call. Whether the cache is read depends only on the Result subtype.
     */
    private val loadCachedData: Boolean

    /**
     * Every output uses postValue, so load can run on a background dispatcher such as the Default
     * one used by LoadOffersLauncher.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun load() {
        // Fixed to true, so every Success writes the response cache. The lastTs entry, by
        // contrast, needs a non-null cacheKey.
        val useCache = true
        val result = repository.loadOffers(req)
        if (loadCachedData) {
            // Hide loading indicator
            viewModel.statusLiveData.postValue(false)
        }
        when (result) {
            is Result.Failure -> viewModel.eventLiveData.postValue(
                BaseViewModel.toStatusCode(result, cacheKey))
            is Result.ServerFailure -> viewModel.eventLiveData.postValue(result.statusCode)
            is Result.Caching -> {
                if (cacheKey != null) {
                    val prefs = PrefsMigration.setupPrefsRef
                    val selectedLang = prefs.getString("com.gardelia.korek.pref_device_language_selected", PrefsMigration.DEFAULT_LOCALE.toString()) ?: PrefsMigration.DEFAULT_LOCALE.toString()
                    val keyCashedRsp = CacheKeys.buildKey(viewModel.tag, cacheKey, selectedLang)
                    val isExist = prefs.contains(keyCashedRsp)
                    // contains is checked first, so Gson only parses a stored entry. When the
                    // entry is missing, a Caching result posts nothing.
                    val cachedRspObj: LoadOffersDataRsp? = if (isExist) Gson().fromJson(prefs.getString(keyCashedRsp, "{}"), LoadOffersDataRsp::class.java) as LoadOffersDataRsp else null
                    if (cachedRspObj != null) {
                        val cachedResponseFirstTime: ApiDataModel<*, Any?> = ApiDataModel<Any?, Any?>(req, cachedRspObj, false)
                        liveData.postValue(cachedResponseFirstTime)
                    }
                }
            }
            is Result.Success -> {
                val success = result
                // The response is posted before the preference writes below, with the same false
                // third argument that the Caching branch uses.
                liveData.postValue(ApiDataModel<Any?, Any?>(req, success.value, false))
                if (cacheKey != null) {
                    // Remember the last call for this key
                    val prefs = PrefsMigration.setupPrefsRef
                    val editor = prefs.edit()
                    val selectedLang = prefs.getString("com.gardelia.korek.pref_device_language_selected", PrefsMigration.DEFAULT_LOCALE.toString()) ?: PrefsMigration.DEFAULT_LOCALE.toString()
                    CacheKeys.putKey(editor,
                            CacheKeys.keyFor("lastTs", cacheKey, selectedLang)
                    )
                }
                if (useCache) {
                    val prefs = PrefsMigration.setupPrefsRef
                    // Cache the response
                    val editor = prefs.edit()
                    val selectedLang = prefs.getString("com.gardelia.korek.pref_device_language_selected", PrefsMigration.DEFAULT_LOCALE.toString()) ?: PrefsMigration.DEFAULT_LOCALE.toString()
                    val keyCashRsp = CacheKeys.buildKey(viewModel.tag, cacheKey, selectedLang)
                    // Uses the same buildKey inputs as the Caching branch, so a response stored
                    // under one language is only read back while that language stays selected.
                    CacheKeys.writeCache(success, Gson(), editor, keyCashRsp)
                }
            }
        }
        (viewModel.jobs[cacheKey] as? kotlinx.coroutines.CompletableJob)?.complete()
    }

    /**
     * Copies the constructor arguments into the private vals, so each val is assigned exactly
     * once.
     */
    init {
        this.liveData = liveData
        this.req = req
        this.viewModel = viewModel
        this.cacheKey = cacheKey
        this.repository = repository
        this.loadCachedData = loadCachedData
    }
}
