package app.offers6

import androidx.lifecycle.LiveDataScope
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.offers.buy.BuyOfferReq
import com.gardelia.korek.apis.models.offers.buy.BuyOfferRsp
import com.gardelia.korek.base.BaseViewModel
import com.gardelia.korek.mainPage.otherFragments.offers.best_offers.all_mobile_best_offers.AllAppOffersViewModel
import app.network.ApiRepository
import app.prefs.PrefsMigration
import com.google.gson.Gson
import app.cache.CacheKeys

/** The currently selected device language pref, falling back to the default locale. */
private fun deviceLanguage(): String {
    // A null from getString still falls back to the default locale, so the result is never null.
    return PrefsMigration.setupPrefsRef.getString(
        "com.gardelia.korek.pref_device_language_selected",
        PrefsMigration.DEFAULT_LOCALE.toString(),
    ) ?: PrefsMigration.DEFAULT_LOCALE.toString()
}

/**
 * Looks up the cached `[BuyOfferRsp]` stored under `[tag, cacheKey, deviceLanguage]`
 * and returns it wrapped in an [ApiDataModel] together with [request];
 * returns `null` when nothing is cached.
 */
private fun cachedOffer(
    viewModel: AllAppOffersViewModel,
    cacheKey: String,
    request: BuyOfferReq,
): ApiDataModel<BuyOfferReq, BuyOfferRsp>? {
    val prefs = PrefsMigration.setupPrefsRef
    // The language is part of the key, so each language has its own cached response and changing
    // language misses the cache.
    val prefKey = CacheKeys.buildKey(viewModel.tag, cacheKey, deviceLanguage())
    // Without this check, a missing entry would be parsed from the "{}" default instead of
    // returning null.
    if (!prefs.contains(prefKey)) return null
    val rsp = Gson().fromJson(prefs.getString(prefKey, "{}"), BuyOfferRsp::class.java)
        ?: throw NullPointerException(
            "null cannot be cast to non-null type com.gardelia.korek.apis.models.offers.buy.BuyOfferRsp",
        )
    return ApiDataModel(request, rsp)
}

/**
 * Cache-first buy call: emits the cached response (when [saveToCache]),
 * calls the repository, reports failures and stores the fresh response on
 * success. Runs inside a `liveData` builder.
 */
internal suspend fun LiveDataScope<ApiDataModel<BuyOfferReq, BuyOfferRsp>>.buyOffer(
    cacheKey: String?,
    request: BuyOfferReq,
    viewModel: AllAppOffersViewModel,
    repository: ApiRepository,
    saveToCache: Boolean,
    showStatus: Boolean,
) {
    if (saveToCache && cacheKey != null) {
        // The cached copy is emitted before the network call so observers get data at once. This
        // only happens when caching is on and there is a key.
        cachedOffer(viewModel, cacheKey, request)?.let { emit(it) }
    }

    val result = repository.buyOffer(request)
    if (showStatus) {
        // The status indicator is cleared after the call returns, whatever the result.
        viewModel.statusLiveData.postValue(false)
    }
    when (result) {
        is Result.Failure -> viewModel.eventLiveData.postValue(BaseViewModel.toStatusCode(result, cacheKey))
        is Result.ServerFailure -> viewModel.eventLiveData.postValue(result.statusCode)
        is Result.Caching -> {
            // A Caching result emits the stored response, or nothing when none is cached.
            if (cacheKey != null) cachedOffer(viewModel, cacheKey, request)?.let { emit(it) }
        }
        is Result.Success -> {
            emit(ApiDataModel(request, result.value) as ApiDataModel<BuyOfferReq, BuyOfferRsp>)
            if (cacheKey != null) {
                val editor = PrefsMigration.setupPrefsRef.edit()
                // The timestamp is saved for any key, even when saveToCache is false.
                CacheKeys.saveTimestamp(editor, CacheKeys.timestampKey("lastTs", cacheKey, deviceLanguage()))
            }
            if (saveToCache && cacheKey != null) {
                val editor = PrefsMigration.setupPrefsRef.edit()
                // Only this step writes the response body, so responses fetched with saveToCache
                // false never fill the cache.
                CacheKeys.storeSuccess(result, Gson(), editor, CacheKeys.buildKey(viewModel.tag, cacheKey, deviceLanguage()))
            }
        }
    }
    // Cancel the job registered under this key.
    viewModel.jobs[cacheKey]?.cancel()
}
