/*
 * Loads the best offers for the fragment, showing a cached copy first when one exists. Each call
 * builds a request and derives a key from the request's class name and JSON. It reads a
 * preferences entry keyed by tag, that key and the selected language, and posts any stored
 * response to offersLiveData. It then launches a coroutine that asks ApiRepository and passes the
 * result to postResult. One job per request key is kept in jobs, so a new load cancels the one
 * still running.
 */
package com.gardelia.korek.mainPage.otherFragments.offers.best_offers.all_best_offers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.loadOffers.LoadOffersDataRsp
import com.gardelia.korek.apis.models.offers.best_offers.BestOfferReq
import com.gardelia.korek.apis.models.offers.best_offers.BestOfferRsp
import com.gardelia.korek.base.BaseViewModel
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import app.prefs.PrefsHelper
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.json.toJson as toJson2
import app.network.ApiRepository

@HiltViewModel
class AllBestOffersViewModel @Inject constructor(private val mainRepository: ApiRepository) : BaseViewModel() {
    val repository get() = mainRepository

    val offersLiveData: MutableLiveData<ApiDataModel<*, BestOfferRsp>> =
        MutableLiveData<ApiDataModel<*, BestOfferRsp>>()

    val responseLiveData: MutableLiveData<ApiDataModel<*, LoadOffersDataRsp>> = MutableLiveData<ApiDataModel<*, LoadOffersDataRsp>>()

    internal fun loadOffers(forceToRefresh: Boolean) {
        val offersRequest = BestOfferReq()
        val liveData = offersLiveData
        // If serializing the request throws, the key is null; the cache read and job tracking are
        // skipped, but the network load below still runs.
        val variableName = try {
            BestOfferReq::class.simpleName + offersRequest.toJson2()
        } catch (e: Exception) {
            null
        }
        if (variableName != null) {
            val preferences = PrefsHelper.preferences
            val defaultLocale = PrefsHelper.locale
            // Falls back to PrefsHelper.locale when no language was selected or the stored value
            // is null.
            val language = preferences.getString(
                "com.gardelia.korek.pref_device_language_selected",
                defaultLocale.toString()
            ) ?: defaultLocale.toString()
            // One cache entry per request body and language, for example tag +
            // "BestOfferReq" + request JSON + "en".
            val cacheKey = tag + variableName + language

            // Show the cached response first, if there is one
            val cached = if (preferences.contains(cacheKey)) {
                // The contains check above means the "{}" default is only a fallback for
                // getString.
                Gson().fromJson(preferences.getString(cacheKey, "{}"), BestOfferRsp::class.java) as BestOfferRsp
            } else {
                null
            }
            if (cached != null) {
                liveData.postValue(ApiDataModel(offersRequest, cached, true))
            }

            // Replace any job still running for the same request
            jobs[variableName]?.cancel()
            jobs[variableName] = Job()
        }
        if (forceToRefresh) {
            // Only forced loads set statusLiveData to true; pull-to-refresh passes false.
            statusLiveData.setValue(true)
        }
        val job = viewModelScope.launch {
            val response = mainRepository.loadBestOffers(offersRequest, forceToRefresh)
            // The same key goes to postResult along with the request and the repository's
            // response.
            postResult(liveData, offersRequest, variableName, response)
        }
        if (variableName != null) {
            // Storing the launched job lets the next call with the same key cancel it.
            jobs[variableName] = job
        }
    }

}
