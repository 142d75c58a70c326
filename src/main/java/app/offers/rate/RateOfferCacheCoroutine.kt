/*
 * Runs a rate-offer request inside a LiveData builder and turns its Result into emissions or
 * view-model events. The supplied api function does the call. A successful response is emitted and
 * a timestamp is stored under the caching key. A Caching result falls back to the JSON copy kept
 * in the setup preferences, and failures post a status to eventLiveData. Cache entries are keyed
 * by the view model's tag, the caching key and the selected language, so each language keeps its
 * own entry.
 */
package app.offers.rate

import androidx.lifecycle.LiveDataScope
import app.cache.CacheKeys
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.offers.rate.RateOfferReq
import com.gardelia.korek.apis.models.offers.rate.RateOfferRsp
import com.gardelia.korek.base.BaseViewModel
import com.gardelia.korek.mainPage.fragments.offersPage.activeOffers.ActiveOffersViewModel
import com.google.gson.Gson
import app.handlers.ApiCallReference
import app.prefs.PrefsMigration

suspend fun LiveDataScope<ApiDataModel<*, RateOfferRsp>>.rateOfferCache(
    cachingKey: String?,
    api: suspend (RateOfferReq) -> Any?,
    req: RateOfferReq,
    viewModel: ActiveOffersViewModel
) {
    // Emitting cached data before the call (and storing the response) is turned off for this request
    val faceActive = false
    // No loading state is reported for this request
    val faceLoading = false

    // Falls back to the default locale when the preference is absent and when its stored value is
    // null.
    fun language(): String {
        return PrefsMigration.setupPrefsRef.getString(
            "com.gardelia.korek.pref_device_language_selected",
            PrefsMigration.DEFAULT_LOCALE.toString()
        ) ?: PrefsMigration.DEFAULT_LOCALE.toString()
    }

    fun get(key: String): RateOfferRsp? {
        val sp = PrefsMigration.setupPrefsRef
        val prefKey = CacheKeys.buildKey(viewModel.tag, key, language())
        if (sp.contains(prefKey)) {
            val cached: RateOfferRsp? = Gson().fromJson(
                sp.getString(prefKey, "{}"),
                RateOfferRsp::class.java
            )
            return cached as RateOfferRsp
        }
        return null
    }

    if (faceActive && cachingKey != null) {
        val cached = get(cachingKey)
        if (cached != null) {
            emit(ApiDataModel(req, cached))
        }
    }

    // Suspends until the api returns, and its value is treated as a Result for the branches below.
    val result = api(req) as Result<*>

    if (faceLoading) {
        viewModel.statusLiveData.postValue(false)
    }

    when (result) {
        is Result.Failure -> {

            viewModel.eventLiveData.postValue(BaseViewModel.toStatusCode(result, cachingKey))
        }

        is Result.Caching -> {

            // With a null caching key there is nothing to look up, so this branch emits nothing.
            if (cachingKey != null) {
                val cached = get(cachingKey)
                if (cached != null) {
                    emit(ApiDataModel(req, cached))
                }
            }
        }

        is Result.Success -> {

            val value = result.value as RateOfferRsp
            emit(ApiDataModel(req, value))

            if (cachingKey != null) {
                PrefsMigration.setupPrefsRef.edit().apply {
                    CacheKeys.apply(this, CacheKeys.buildTimestampKey("lastTs", cachingKey, language()))
                }
            }

            if (faceActive && cachingKey != null) {
                PrefsMigration.setupPrefsRef.edit().apply {
                    CacheKeys.writeCache(result, Gson(), this, CacheKeys.buildKey(viewModel.tag, cachingKey, language()))
                }
            }
        }

        is Result.ServerFailure -> {

            viewModel.eventLiveData.postValue(result.statusCode)
        }
    }
    // Runs after every branch, so the job tracked under this caching key is cancelled whether the
    // call succeeded or failed.
    viewModel.jobs[cachingKey]?.cancel()
}
