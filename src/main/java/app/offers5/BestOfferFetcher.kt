/*
 * Fetches best offers through the repository and routes the outcome into a view model's LiveData.
 * Responses go to the supplied MutableLiveData, and failures go to the view model's event stream
 * as status codes. On success, a timestamp is stamped per tag and per language in the shared setup
 * preferences. When asked, the response is also stored as JSON under a key built from the view
 * model tag, the data tag and the selected language, and a Caching result reads that same key back
 * through readBestOfferRsp. All updates use postValue, so the function may run off the main
 * thread.
 */
package app.offers5

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.offers.best_offers.BestOfferReq
import com.gardelia.korek.apis.models.offers.best_offers.BestOfferRsp
import com.gardelia.korek.base.BaseViewModel
import app.prefs.PrefsMigration
import app.network.ApiRepository
import com.google.gson.Gson
import app.cache.CacheKeys as PrefsUtils

suspend fun BestOfferFetcher(
    liveDataX: MutableLiveData<ApiDataModel<BestOfferReq, BestOfferRsp>>,
    bestOfferReq: BestOfferReq,
    viewModelX: BaseViewModel,
    liveDataTag: String?,
    repository: ApiRepository,
    saveToCache: Boolean,
    isSubscribers: Boolean
) {
    // The timestamped copy is the one sent to the network, while every ApiDataModel posted below
    // pairs the response with the unmodified bestOfferReq.
    val bestOfferReqChanged = bestOfferReq.addLastTimestamp()

    val result = repository.getBestOffers(bestOfferReqChanged)

    // The flag is cleared before the result kind is examined, so it drops to false for failures as
    // well as successes.
    if (isSubscribers) {
        viewModelX.statusLiveData.postValue(false)
    }
    when (result) {
        is Result.Failure -> {
            viewModelX.eventLiveData.postValue(BaseViewModel.toStatusCode(result, liveDataTag))
        }
        is Result.ServerFailure -> {
            viewModelX.eventLiveData.postValue(result.statusCode)
        }
        is Result.Success -> {
            liveDataX.postValue(ApiDataModel(bestOfferReq, result.value, false))
            liveDataTag?.also {
                // The language falls back to DEFAULT_LOCALE when none is stored, and the elvis
                // also covers a null coming back from getString.
                PrefsUtils.putTimestamp(
                    PrefsMigration.setupPrefs.edit(),
                    PrefsUtils.joinKey(
                        "lastTs",
                        it,
                        PrefsMigration.setupPrefs.getString("com.gardelia.korek.pref_device_language_selected", PrefsMigration.DEFAULT_LOCALE.toString()) ?: PrefsMigration.DEFAULT_LOCALE.toString()
                    )
                )
            }
            if (saveToCache) {
                val myPrefsEditor = PrefsMigration.setupPrefs.edit()
                // liveDataTag may be null here, whereas the Caching branch only reads back when a
                // tag exists.
                val dataTag = PrefsUtils.cacheKey(
                    viewModelX.tag,
                    liveDataTag,
                    PrefsMigration.setupPrefs.getString("com.gardelia.korek.pref_device_language_selected", PrefsMigration.DEFAULT_LOCALE.toString()) ?: PrefsMigration.DEFAULT_LOCALE.toString()
                )
                PrefsUtils.saveResult(result, Gson(), myPrefsEditor, dataTag)
            }
        }
        is Result.Caching -> {
            // Fall back to the cached response
            if (liveDataTag != null) {
                val dataTag = PrefsUtils.cacheKey(
                    viewModelX.tag,
                    liveDataTag,
                    PrefsMigration.setupPrefs.getString("com.gardelia.korek.pref_device_language_selected", PrefsMigration.DEFAULT_LOCALE.toString()) ?: PrefsMigration.DEFAULT_LOCALE.toString()
                )
                readBestOfferRsp(PrefsMigration.setupPrefs, dataTag)?.also {
                    liveDataX.postValue(
                        ApiDataModel(
                            bestOfferReq,
                            it,
                            false
                        )
                    )
                }
            }
        }

    }
    // This runs after every branch, so the job kept under this tag is cancelled whether the call
    // succeeded, failed or fell back to cache.
    viewModelX.jobs[liveDataTag]?.cancel()
}

/**
 * Returns null when the key is absent; otherwise it parses the stored string as BestOfferRsp, and
 * "{}" is used only if getString finds no value.
 */
private fun readBestOfferRsp(sharedPref: SharedPreferences, requestTag: String) = if (!sharedPref.contains(requestTag)) {
    null
} else {
    Gson().fromJson<BestOfferRsp>(sharedPref.getString(requestTag, "{}"), BestOfferRsp::class.java)
}
