/*
 * Runs a buy-offer request and passes its outcome to a LiveData collector and to the view model.
 * invoke calls repository.buyOffer, posts false to statusLiveData, then, depending on the result
 * type, emits an ApiDataModel pairing the request with response data, posts an error event, or
 * emits a cached response. Cached responses live in SharedPreferences as Gson JSON under the view
 * model's tag, the cache key and the language code. Finally, the job stored under the cache key in
 * viewModel.jobs is completed if it is a CompletableJob.
 */
package app.offerdetails.loading

import androidx.lifecycle.LiveDataScope
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.offers.buy.BuyOfferReq
import com.gardelia.korek.apis.models.offers.buy.BuyOfferRsp
import com.gardelia.korek.base.BaseViewModel
import com.gardelia.korek.mainPage.otherFragments.offers.details.OfferDetailsViewModel
import com.google.gson.Gson
import app.network.ApiRepository
import app.prefs.PrefsHelper

class BuyOfferCoroutine(
    private val cacheKey: String?,
    private val request: BuyOfferReq,
    private val viewModel: OfferDetailsViewModel,
    private val repository: ApiRepository
) {

    /**
     * These constant flags decide whether the cache is read before the call and written after
     * success, and whether the loading status is posted.
     */
    private val useCache = false
    private val showLoading = true

    suspend operator fun invoke(collector: LiveDataScope<ApiDataModel<*, Any?>>) {
        if (useCache == true && cacheKey != null) {
            val result = getCachedData(cacheKey)
            if (result != null) {
                collector.emit(ApiDataModel(request, result))
            }
        }

        val response = repository.buyOffer(
            request
        )

        val loadingValue =
            showLoading

        if (loadingValue) {
            // Posted once the response has arrived, whatever its outcome.
            viewModel.statusLiveData.postValue(false)
        }

        when (response) {
            is Result.Failure -> {
                // The cache key is passed along when the failure is turned into a status code.
                viewModel.eventLiveData.postValue(BaseViewModel.toStatusCode(response, cacheKey))
            }
            is Result.Success -> {
                // Emit fresh data
                val data = response.value
                collector.emit(
                    ApiDataModel(
                        request,
                        data
                    )
                )
                // Reset the last fetch timestamp, then save to cache
                if (cacheKey != null) {
                    // This depends only on cacheKey being non-null, not on useCache.
                    clearLastTimestamp(cacheKey)
                }
                if (useCache && cacheKey != null) {
                    saveToCache(cacheKey, data)
                }
            }
            is Result.Caching -> {
                if (cacheKey != null) {
                    // Nothing is emitted if cacheKey is null or no entry is stored.
                    getCachedData(cacheKey)?.let { cachedData ->
                        collector.emit(
                            ApiDataModel(
                                request,
                                cachedData
                            )
                        )
                    }
                }
            }
            is Result.ServerFailure -> {
                viewModel.eventLiveData.postValue(response.statusCode)
            }
        }
        (viewModel.jobs[cacheKey] as? kotlinx.coroutines.CompletableJob)?.complete()
    }

    // Selected device language, falling back to the default locale
    private fun languageCode(): String {
        val defaultLocale = PrefsHelper.defaultLocale
        // The elvis fallback covers a stored value that is null.
        return PrefsHelper.preferences.getString(LANGUAGE_KEY, defaultLocale.toString())
            ?: defaultLocale.toString()
    }

    private fun getCachedData(key: String): BuyOfferRsp? {
        val preferences = PrefsHelper.preferences
        // For example, tag "Offers", key "k1" and language "en" give "Offersk1en".
        val fullKey = viewModel.tag + key + languageCode()
        return if (preferences.contains(fullKey)) {
            Gson().fromJson(preferences.getString(fullKey, "{}"), BuyOfferRsp::class.java) as BuyOfferRsp
        } else {
            null
        }
    }

    private fun clearLastTimestamp(key: String) {
        val editor = PrefsHelper.preferences.edit()
        // Unlike cache entries, this key has no view model tag prefix.
        editor.remove("lastTs" + key + languageCode()).apply()
    }

    private fun saveToCache(key: String, data: Any?) {
        val editor = PrefsHelper.preferences.edit()
        val fullKey = viewModel.tag + key + languageCode()
        val gson = Gson()
        editor.putString(fullKey, gson.toJson(data)).apply()
    }

    private companion object {
        const val LANGUAGE_KEY = "com.gardelia.korek.pref_device_language_selected"
    }
}
