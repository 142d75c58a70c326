/*
 * Loads the offers list as soon as the view model is created, first showing any stored answer and
 * then the fresh one. The stored answer is looked up in the setup preferences under a key built
 * from tag, the request's class name and JSON, and the selected language. The network load then
 * runs in viewModelScope, and its answer replaces the stored one in results.
 */
package com.gardelia.korek.mainPage.otherFragments.offers.search_offer

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.data
import com.gardelia.korek.apis.models.loadOffers.LoadOffersDataReq
import com.gardelia.korek.apis.models.loadOffers.LoadOffersDataRsp
import com.gardelia.korek.base.BaseViewModel
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.prefs.PrefsHelper
import app.prefs.PrefsMigration
import app.network.ApiRepository
import app.json.DeviceUtils
import java.util.Date
import java.util.Locale

@HiltViewModel
class SearchOffersViewModel @Inject constructor(
    val repository: ApiRepository
) : BaseViewModel() {
    /**
     * The third ApiDataModel argument is true for the stored answer and false for the network one.
     */
    val results =
        MutableLiveData<ApiDataModel<*, LoadOffersDataRsp>>()

    init {
        val data = LoadOffersDataReq()
        // If toJson throws, the key is null: the stored answer and the job bookkeeping are
        // skipped, but the network load still runs.
        val key = try {
            LoadOffersDataReq::class.simpleName + DeviceUtils.toJson(data)
        } catch (e: Exception) {
            null
        }
        if (key != null) {
            PrefsMigration
            val prefs: SharedPreferences = PrefsHelper.setupPrefs
            val defaultLocale: Locale = PrefsHelper.defaultLocale
            // With no language saved, defaultLocale's string is used; for example, "en_US" gives
            // the key tag + "LoadOffersDataReq" + request JSON + "en_US".
            val language = prefs.getString(
                "com.gardelia.korek.pref_device_language_selected",
                defaultLocale.toString()
            ) ?: defaultLocale.toString()
            // Cached response is stored per request and per selected language
            val cacheKey = tag + key + language
            val type = LoadOffersDataRsp::class
            // For LoadOffersDataRsp, a present entry is parsed from JSON with Gson; an absent one
            // yields null, and nothing is posted.
            val cached: LoadOffersDataRsp? = when {
                type == String::class -> prefs.getString(cacheKey, null) as LoadOffersDataRsp?
                type == Int::class -> prefs.getInt(cacheKey, -1) as LoadOffersDataRsp?
                type == Boolean::class -> prefs.getBoolean(cacheKey, false) as LoadOffersDataRsp?
                type == Float::class -> prefs.getFloat(cacheKey, -1.0f) as LoadOffersDataRsp?
                type == Long::class -> prefs.getLong(cacheKey, -1L) as LoadOffersDataRsp?
                type == Date::class -> if (prefs.contains(cacheKey)) {
                    Date(prefs.getLong(cacheKey, -1L)) as LoadOffersDataRsp?
                } else {
                    null
                }
                type == IntArray::class -> if (prefs.contains(cacheKey)) {
                    prefs.getString(cacheKey, null)?.split(",")?.map { it.toInt() }
                        ?.toIntArray() as LoadOffersDataRsp
                } else {
                    null
                }
                prefs.contains(cacheKey) ->
                    Gson().fromJson(prefs.getString(cacheKey, "{}"), LoadOffersDataRsp::class.java) as LoadOffersDataRsp
                else -> null
            }
            if (cached != null) {
                // postValue keeps only the latest value until the main thread takes it, so if the
                // network answer is posted before observers receive this one, only the network
                // answer is delivered.
                results.postValue(ApiDataModel(data, cached, true))
            }
            // Cancel a still running load of the same request and give the new one its own job
            jobs[key]?.cancel(null)
            jobs[key] = SupervisorJob()
        }
        statusLiveData.value = true
        viewModelScope.launch {
            results.postValue(ApiDataModel(data, repository.loadOffers(data).data, false))
        }
    }

}
