/*
 * Loads the offer list for one request in stages: it publishes any stored response, fetches from
 * the network, then publishes and stores the result. A key built from the request's JSON links the
 * stages: it names the job in model.jobs and forms part of each preference key read or written.
 * Every published response is also copied into model.requestCache under a per-category,
 * per-language key with offerTag set. statusLiveData is raised before the stored-response read and
 * lowered when the fetch returns. Failures go to eventLiveData and leave liveData alone.
 */
package app.offers4

import androidx.lifecycle.MutableLiveData
import app.announcements.MainApiResponse
import app.json.DeviceUtils
import app.network.ApiRepository
import app.prefs.PrefsMigration.DEFAULT_LOCALE
import app.prefs.PrefsMigration.setupPrefsRef
import app.support.AppUtils
import app.cache.CacheKeys
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.getListOfOffers.GetListOfOffersReq
import com.gardelia.korek.apis.models.getListOfOffers.GetListOfOffersRsp
import com.gardelia.korek.base.BaseViewModel
import com.gardelia.korek.mainPage.fragments.homePage.HomeViewModel
import com.google.gson.Gson
import kotlinx.coroutines.Job
import kotlin.coroutines.coroutineContext

/**
 * Loads offers: publishes the cached response first, then fetches from the network,
 * stores the response in the preferences and updates [liveData].
 */
internal suspend fun loadOffers(
    model: HomeViewModel,
    request: GetListOfOffersReq,
    categoryId: Int,
    offerTag: String?,
    liveData: MutableLiveData<MainApiResponse?>
) {
    val repository: ApiRepository = model.mainRepository

    // The key is the request class's simple name followed by its JSON, so two requests with equal
    // fields share one key. If serialization throws, the key is null: the job registry,
    // stored-response reads and preference writes are skipped, but the network fetch still runs.
    val requestKey = try {
        GetListOfOffersReq::class.simpleName + DeviceUtils.toJson2(request)
    } catch (ignored: Exception) {
        null
    }

    // Cancels the job registered for the same request and registers a new one
    requestKey?.let { key ->
        val existingJob: Job? = model.jobs[key]
        // Outside a coroutine with a Job element, a fresh Job is stored instead. It is not tied to
        // this call, so cancelling it later does not stop this load.
        val newJob = coroutineContext[Job] ?: Job()
        // The identity check stops a repeat call in the same coroutine from cancelling itself.
        // When two coroutines load the same request, the second cancels the first's job, which
        // stops at its next suspension point, so only the newer load continues.
        if (existingJob !== newJob) existingJob?.cancel(null)
        model.jobs[key] = newJob
    }

    // Marks loading as started; it is set back to false right after the fetch, whatever Result
    // subtype comes back.
    model.statusLiveData.postValue(true)

    requestKey?.let { cacheKeyForOffers ->
        val info: String = setupPrefsRef.getString(
            "com.gardelia.korek.pref_device_language_selected",
            DEFAULT_LOCALE.toString()
        ) ?: DEFAULT_LOCALE.toString()

        // The stored-response key is tag, request key and selected language joined with no
        // separator.
        val basicConfig: String = model.tag + cacheKeyForOffers + info
        var response: GetListOfOffersRsp? = null

        if (setupPrefsRef.contains(basicConfig)) {
            val str = setupPrefsRef.getString(basicConfig, "{}")
            response = Gson().fromJson(
                str,
                GetListOfOffersRsp::class.java
            ) as GetListOfOffersRsp
        }

        if (response != null) {
            val cacheEntry = ApiDataModel(request, response, true)
            model.selectedIndex = categoryId

            val language: String = setupPrefsRef.getString(
                "com.gardelia.korek.pref_device_language_selected",
                DEFAULT_LOCALE.toString()
            ) ?: DEFAULT_LOCALE.toString()

            // For categoryId 3 and language "en" this gives "category_3_offer_main_en". The later
            // branches build the same pattern, so with the same language a later response
            // overwrites this entry.
            val cacheCategoryKey = "category_" + categoryId + "_offer_main_" + language
            val existingResponse = cacheEntry.response
            // The copy keeps components 1–5 and 8–10 and replaces the sixth with offerTag and the
            // seventh with true. Only this copy goes into requestCache; cacheEntry still holds the
            // untouched response.
            val updatedResponse = existingResponse?.copy(
                existingResponse.component1(),
                existingResponse.component2(),
                existingResponse.component3(),
                existingResponse.component4(),
                existingResponse.component5(),
                offerTag,
                true,
                existingResponse.component8(),
                existingResponse.component9(),
                existingResponse.component10()
            )

            model.requestCache[cacheCategoryKey] = updatedResponse

            // liveData is updated only when it already holds a value, because copy needs an
            // existing MainApiResponse to keep its other fields. While it is null, this publish is
            // skipped.
            val currentData = liveData.value
            if (currentData != null) {
                // postValue hands the value to the main thread. If the network result is posted
                // before this one is dispatched, observers see only the later value.
                liveData.postValue(currentData.copy(
                    offersData = cacheEntry
                ))
            }
        }
    }

    // The fetch runs only after the stored response has been published, so the screen can show old
    // data while the network call is in flight.
    val result = repository.fetchListOfOffers(request.addLastTimestamp())
    model.statusLiveData.postValue(false)

    when (result) {
        is Result.Failure -> {
            // The failure is mapped to a status code together with the request key.
            model.eventLiveData.postValue(BaseViewModel.toStatusCode(result, requestKey))
        }
        is Result.ServerFailure -> {
            model.eventLiveData.postValue(result.statusCode)
        }
        is Result.Success -> {
            val successResponse = result.value
            // The third argument is false here, unlike the true used for the response read at the
            // start.
            val entry = ApiDataModel(request, successResponse, false)
            model.selectedIndex = categoryId

            // Here the language comes from AppUtils, while the other branches read the
            // selected-language preference.
            val language2: String = AppUtils.getDeviceLanguage()
            val categoryKey = "category_" + categoryId + "_offer_main_" + language2
            val response2 = entry.response
            val updated = response2?.copy(
                response2.component1(),
                response2.component2(),
                response2.component3(),
                response2.component4(),
                response2.component5(),
                offerTag,
                true,
                response2.component8(),
                response2.component9(),
                response2.component10()
            )
            model.requestCache[categoryKey] = updated

            val currentData = liveData.value
            if (currentData != null) {
                liveData.postValue(currentData.copy(
                    offersData = entry
                ))
            }

            requestKey?.let { cacheKeyForOffers ->
                val metaKey = CacheKeys.buildKey("lastTs", cacheKeyForOffers, AppUtils.getDeviceLanguage())
                CacheKeys.putTimestamp(setupPrefsRef.edit(), metaKey)
            }

            // The raw successResponse is stored as JSON, not the tagged copy, under
            // CacheKeys.buildKey(tag, request key, language). The Caching branch reads back from
            // that key.
            requestKey?.let { cacheKeyForOffers ->
                setupPrefsRef.edit()
                    .putString(
                        CacheKeys.buildKey(model.tag, cacheKeyForOffers, AppUtils.getDeviceLanguage()),
                        DeviceUtils.toJson2(successResponse)
                    )
                    .apply()
            }
        }
        is Result.Caching -> {
            // On a Caching result, the response saved by an earlier Success is looked up under
            // buildKey with the selected-language preference. With no request key or no stored
            // entry, liveData is left unchanged.
            requestKey?.let { cacheKeyForOffers ->
                val language3: String = setupPrefsRef.getString(
                    "com.gardelia.korek.pref_device_language_selected",
                    DEFAULT_LOCALE.toString()
                ) ?: DEFAULT_LOCALE.toString()

                val cacheLookup: String = CacheKeys.buildKey(model.tag, cacheKeyForOffers, language3)
                var fallbackResponse: GetListOfOffersRsp? = null

                if (setupPrefsRef.contains(cacheLookup)) {
                    val str = setupPrefsRef.getString(cacheLookup, "{}")
                    fallbackResponse = Gson().fromJson(
                        str,
                        GetListOfOffersRsp::class.java
                    ) as GetListOfOffersRsp
                }

                if (fallbackResponse != null) {
                    // The entry is built with false, as on Success, and goes through the same
                    // requestCache and liveData steps.
                    val fallbackEntry = ApiDataModel(request, fallbackResponse, false)
                    model.selectedIndex = categoryId

                    val lang: String = setupPrefsRef.getString(
                        "com.gardelia.korek.pref_device_language_selected",
                        DEFAULT_LOCALE.toString()
                    ) ?: DEFAULT_LOCALE.toString()

                    val fallbackCategoryKey = "category_" + categoryId + "_offer_main_" + lang
                    val fallbackResponseInner = fallbackEntry.response
                    val fallbackUpdated = fallbackResponseInner?.copy(
                        fallbackResponseInner.component1(),
                        fallbackResponseInner.component2(),
                        fallbackResponseInner.component3(),
                        fallbackResponseInner.component4(),
                        fallbackResponseInner.component5(),
                        offerTag,
                        true,
                        fallbackResponseInner.component8(),
                        fallbackResponseInner.component9(),
                        fallbackResponseInner.component10()
                    )
                    model.requestCache[fallbackCategoryKey] = fallbackUpdated

                    val currentData = liveData.value
                    if (currentData != null) {
                        liveData.postValue(currentData.copy(
                            offersData = fallbackEntry
                        ))
                    }
                }
            }
        }
    }
}
