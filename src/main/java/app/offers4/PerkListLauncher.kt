/*
 * Fetches the perk list for a HomeViewModel and writes each result into the given LiveData by
 * copying its current value with a new discountsData, so nothing is published while that LiveData
 * holds null. A key is formed from the request class name plus the request's JSON. That key ties
 * together job tracking in viewModel.jobs, the cached response in setupPrefsRef and a timestamp
 * entry. Network failures are reported through viewModel.eventLiveData rather than the perk
 * LiveData.
 */
package app.offers4

import androidx.lifecycle.MutableLiveData
import app.announcements.MainApiResponse
import app.cache.CacheKeys
import app.json.DeviceUtils
import app.prefs.PrefsMigration
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.perk.list.GetPerkReq
import com.gardelia.korek.apis.models.perk.list.GetPerkRsp
import com.gardelia.korek.base.BaseViewModel
import com.gardelia.korek.mainPage.fragments.homePage.HomeViewModel
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

/**
 * Loads the perk list on the IO dispatcher: the cached response is published first,
 * then the network result, and the cache is refreshed on success.
 */
object PerkListLauncher {

    /**
     * Preference key for the chosen language. Its value, or DEFAULT_LOCALE when absent, goes into
     * every cache and timestamp key, so each language keeps its own entry.
     */
    const val LANGUAGE_KEY = "com.gardelia.korek.pref_device_language_selected"

    @JvmStatic
    fun readCached(cacheKey: String): GetPerkRsp? {
        // Returns null only when the key is missing. If the stored string parses to null, a
        // NullPointerException is thrown instead of returning null.
        if (PrefsMigration.setupPrefsRef.contains(cacheKey)) {
            val gson = Gson()
            // The "{}" default is only used if the key vanishes between the contains check and
            // this read.
            return gson.fromJson(PrefsMigration.setupPrefsRef.getString(cacheKey, "{}"), GetPerkRsp::class.java)
                ?: throw NullPointerException("null cannot be cast to non-null type com.gardelia.korek.apis.models.perk.list.GetPerkRsp")
        }
        return null
    }

    @JvmStatic
    suspend fun launch(
        viewModel: HomeViewModel,
        params: GetPerkReq,
        perkListLiveData: MutableLiveData<MainApiResponse?>
    ) {
        // Preference reads, Gson parsing and the repository call all run on the IO dispatcher, off
        // the caller's thread.
        withContext(Dispatchers.IO) {
            val mainRepo = viewModel.mainRepository
            var cacheKeySuffix: String?
            try {
                // If serialising params throws, the suffix stays null. The request is still sent,
                // but job tracking, the cached preview, the Caching branch and all cache writes
                // are skipped.
                cacheKeySuffix = GetPerkReq::class.simpleName + DeviceUtils.toJson2(params)
            } catch (e: Exception) {
                cacheKeySuffix = null
            }
            if (cacheKeySuffix != null) {
                // Only the latest request for the same key stays active
                val pendingJob = viewModel.jobs.get(cacheKeySuffix)
                if (pendingJob != null) {
                    pendingJob.cancel(null)
                }
                // Stores this coroutine's own Job, so a later launch with equal params can cancel
                // this run.
                viewModel.jobs.put(cacheKeySuffix, coroutineContext[Job]!!)
            }
            if (cacheKeySuffix != null) {
                val cachedKey = CacheKeys.buildCacheKey(
                    viewModel.tag,
                    cacheKeySuffix,
                    PrefsMigration.setupPrefsRef.getString(LANGUAGE_KEY, PrefsMigration.DEFAULT_LOCALE.toString())
                        ?: PrefsMigration.DEFAULT_LOCALE.toString()
                )
                // The cached copy is published before the network call with the flag set to true,
                // marking it as provisional data.
                val cached = readCached(cachedKey)
                if (cached != null) {
                    val dataModel = ApiDataModel(params, cached, true)
                    val prev = perkListLiveData.value
                    if (prev != null) {
                        perkListLiveData.postValue(prev.copy(discountsData = dataModel))
                    }
                }
            }

            val networkResult = mainRepo.getPerkList(params)
            when (networkResult) {
                is Result.Failure -> {
                    // The suffix is passed along so toStatusCode can relate the failure to this
                    // request.
                    viewModel.eventLiveData.postValue(BaseViewModel.toStatusCode(networkResult, cacheKeySuffix))
                }
                is Result.ServerFailure -> {
                    viewModel.eventLiveData.postValue(networkResult.statusCode)
                }
                is Result.Success -> {
                    // The flag is false here, marking data that came straight from the network.
                    val dataModel = ApiDataModel(params, networkResult.value, false)
                    val prev = perkListLiveData.value
                    if (prev != null) {
                        perkListLiveData.postValue(prev.copy(discountsData = dataModel))
                    }
                    if (cacheKeySuffix != null) {
                        // Writes the timestamp through its own editor, before the response body is
                        // stored below.
                        CacheKeys.putTimestamp(
                            PrefsMigration.setupPrefsRef.edit(),
                            CacheKeys.buildTimestampKey(
                                "lastTs", cacheKeySuffix,
                                PrefsMigration.setupPrefsRef.getString(LANGUAGE_KEY, PrefsMigration.DEFAULT_LOCALE.toString())
                                    ?: PrefsMigration.DEFAULT_LOCALE.toString()
                            )
                        )
                    }
                    if (cacheKeySuffix != null) {
                        // Uses the same tag, suffix and language as the read at 61, so the next
                        // launch with equal params finds this response.
                        PrefsMigration.setupPrefsRef.edit().putString(
                            CacheKeys.buildCacheKey(
                                viewModel.tag, cacheKeySuffix,
                                PrefsMigration.setupPrefsRef.getString(LANGUAGE_KEY, PrefsMigration.DEFAULT_LOCALE.toString())
                                    ?: PrefsMigration.DEFAULT_LOCALE.toString()
                            ),
                            DeviceUtils.toJson2(networkResult.value)
                        ).apply()
                    }
                }
                is Result.Caching -> {
                    // A Caching result republishes the stored response with the flag false, unlike
                    // the early preview, which sets it to true.
                    if (cacheKeySuffix != null) {
                        val cachedKey = CacheKeys.buildCacheKey(
                            viewModel.tag, cacheKeySuffix,
                            PrefsMigration.setupPrefsRef.getString(LANGUAGE_KEY, PrefsMigration.DEFAULT_LOCALE.toString())
                                ?: PrefsMigration.DEFAULT_LOCALE.toString()
                        )
                        val cached = readCached(cachedKey)
                        if (cached != null) {
                            val dataModel = ApiDataModel(params, cached, false)
                            val prev = perkListLiveData.value
                            if (prev != null) {
                                perkListLiveData.postValue(prev.copy(discountsData = dataModel))
                            }
                        }
                    }
                }
            }
        }
    }
}
