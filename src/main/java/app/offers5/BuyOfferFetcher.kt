/*
 * Runs a buy-offer request inside a liveData builder, emitting each response as an ApiDataModel
 * paired with the request. With caching on and a tag given, the stored response is emitted before
 * the network call. Observers can therefore get two values: the cached one, then either the fresh
 * one on success or the cached one again on a Caching result. Failures go to the view model's
 * event stream as status codes. Successes refresh the per-tag timestamp and, optionally, the cache
 * entry, and the tagged job is cancelled at the end.
 */
package app.offers5

import android.content.SharedPreferences
import androidx.lifecycle.LiveDataScope
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.offers.buy.BuyOfferReq
import com.gardelia.korek.apis.models.offers.buy.BuyOfferRsp
import com.gardelia.korek.base.BaseViewModel
import com.gardelia.korek.mainPage.otherFragments.offers.best_offers.all_best_offers.AllBestOffersViewModel
import app.prefs.PrefsMigration
import app.network.ApiRepository
import com.google.gson.Gson
import app.cache.CacheKeys as PrefsUtils

suspend fun LiveDataScope<ApiDataModel<BuyOfferReq, BuyOfferRsp>>.buyOfferFetch(
    saveToCache: Boolean,
    cacheDataTag: String?,
    buyOfferReq: BuyOfferReq,
    isSubscribers: Boolean,
    viewModelX: AllBestOffersViewModel,
    repository: ApiRepository
) {
    // Every read and write uses this one store, so the key built for the early read matches the
    // one saveResult writes under below.
    val sharedPref = PrefsMigration.setupPrefs
    // Emit the cached response first, before the network call
    if (saveToCache && cacheDataTag != null) {
        val dataTag = PrefsUtils.cacheKey(
                viewModelX.tag,
                cacheDataTag,
                sharedPref.getString("com.gardelia.korek.pref_device_language_selected", PrefsMigration.DEFAULT_LOCALE.toString()) ?: PrefsMigration.DEFAULT_LOCALE.toString(),
        )
        val saved = sharedPref.readBuyOfferRsp(dataTag)
        if (saved != null) {
            emit(ApiDataModel(buyOfferReq, saved))
        }
    }

    // Unlike the best-offer fetch, the request goes out unchanged, with no timestamp added.
    val result = repository.buyOffer(buyOfferReq)
    // Cleared before the outcome is handled, so it becomes false for every result kind.
    if (isSubscribers) {
        viewModelX.statusLiveData.postValue(false)
    }
    when (result) {
        is Result.Failure -> {
            viewModelX.eventLiveData.postValue(BaseViewModel.toStatusCode(result, cacheDataTag))
        }
        is Result.ServerFailure -> {
            viewModelX.eventLiveData.postValue(result.statusCode)
        }
        is Result.Success -> {
            emit(ApiDataModel(buyOfferReq, result.value))
            // A null tag skips the timestamp, and the save below needs both saveToCache and a tag.
            cacheDataTag?.also {
                PrefsUtils.putTimestamp(
                    sharedPref.edit(),
                    PrefsUtils.joinKey(
                        "lastTs",
                        it,
                        sharedPref.getString("com.gardelia.korek.pref_device_language_selected", PrefsMigration.DEFAULT_LOCALE.toString()) ?: PrefsMigration.DEFAULT_LOCALE.toString(),
                    ),
                )
            }
            if (saveToCache && cacheDataTag != null) {
                val myPrefsEditor = sharedPref.edit()
                val dataTag = PrefsUtils.cacheKey(
                    viewModelX.tag,
                    cacheDataTag,
                    sharedPref.getString("com.gardelia.korek.pref_device_language_selected", PrefsMigration.DEFAULT_LOCALE.toString()) ?: PrefsMigration.DEFAULT_LOCALE.toString(),
                )
                PrefsUtils.saveResult(result, Gson(), myPrefsEditor, dataTag)
            }
        }
        is Result.Caching -> {
            // This fallback reads the cache even when saveToCache is false, as long as a tag
            // exists; if nothing is stored, nothing is emitted.
            if (cacheDataTag != null) {
                val dataTag = PrefsUtils.cacheKey(
                    viewModelX.tag,
                    cacheDataTag,
                    sharedPref.getString("com.gardelia.korek.pref_device_language_selected", PrefsMigration.DEFAULT_LOCALE.toString()) ?: PrefsMigration.DEFAULT_LOCALE.toString(),
                )
                sharedPref.readBuyOfferRsp(dataTag)?.also {
                    emit(
                        ApiDataModel(
                            buyOfferReq,
                            it
                        )
                    )
                }
            }
        }

    }
    // Reached after all emits, so the job kept under this tag is cancelled for every outcome.
    viewModelX.jobs[cacheDataTag]?.cancel()
}

/**
 * Returns null when no entry exists; otherwise it parses the stored string as BuyOfferRsp.
 */
private fun SharedPreferences.readBuyOfferRsp(requestTag: String) = if (!contains(requestTag)) {
    null
} else {
    Gson().fromJson<BuyOfferRsp>(getString(requestTag, "{}"), BuyOfferRsp::class.java)
}
