/*
 * Fetches a buy-offer response inside a LiveData builder. It calls the repository with the
 * request, then sends each Result outcome either to the view model's event LiveData or out as an
 * emitted ApiDataModel that pairs the request body with a response. Cached responses live in the
 * shared preferences referenced by PrefsMigration, under a key built from the view model tag, the
 * call id and the selected language, and they are read back when the result is Caching. After
 * handling, any job the view model holds under the call id is cancelled.
 */
package app.announcements

import androidx.lifecycle.LiveDataScope
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.offers.buy.BuyOfferReq
import com.gardelia.korek.apis.models.offers.buy.BuyOfferRsp
import com.gardelia.korek.base.BaseViewModel
import com.google.gson.Gson
import app.network.ApiRepository
import app.prefs.PrefsMigration
import app.cache.CacheKeys.buildKey
import app.cache.putTimestamp as commitEditor
import app.cache.CacheKeys.saveResult as saveCache
import app.cache.CacheKeys.timestampKey

suspend fun LiveDataScope<ApiDataModel<*, BuyOfferRsp>>.buyOfferCoroutine(
    uniqueCallId: String?,
    body: BuyOfferReq,
    vm: BaseViewModel,
    api: ApiRepository,
) {
    val loadFromCacheFirst = false
    val toggleLoader = false

    // Serve the cached response before calling the API
    if (loadFromCacheFirst && uniqueCallId != null) {
        // The language falls back to DEFAULT_LOCALE twice: as getString's default, and via ?: when
        // the stored value is null. takeIf yields null when the key is absent, so nothing is
        // emitted and the API call still follows.
        PrefsMigration.setupPrefsRef.let { pref ->
            buildKey(
                vm.tag, uniqueCallId, pref.getString(
                    "com.gardelia.korek.pref_device_language_selected",
                    PrefsMigration.DEFAULT_LOCALE.toString()
                ) ?: PrefsMigration.DEFAULT_LOCALE.toString()
            ).takeIf { key ->
                pref.contains(key)
            }?.let { key ->
                Gson().fromJson(pref.getString(key, "{}"), BuyOfferRsp::class.java) as BuyOfferRsp
            }
        }?.let {
            emit(ApiDataModel(body, it))
        }
    }
    // This runs whether or not a cached value was emitted, so a cached response can be followed by
    // a fresh one.
    val result = api.buyOffer(body)
    if (toggleLoader) {
        vm.statusLiveData.value = false
    }
    // Failure is converted through toStatusCode together with the call id, while ServerFailure
    // posts its own statusCode unchanged.
    when (result) {
        is Result.Failure -> vm.eventLiveData.value = BaseViewModel.toStatusCode(result, uniqueCallId)
        is Result.ServerFailure -> vm.eventLiveData.value = result.statusCode
        is Result.Success -> {
            emit(ApiDataModel(body, result.value))
            // This runs only with a call id. The timestamp key combines the literal "lastTs", the
            // id and the language, and the editor is handed to putTimestamp.
            uniqueCallId?.let {
                PrefsMigration.setupPrefsRef.edit().commitEditor(
                    timestampKey(
                        "lastTs",
                        it,
                        PrefsMigration.setupPrefsRef.getString(
                            "com.gardelia.korek.pref_device_language_selected",
                            PrefsMigration.DEFAULT_LOCALE.toString()
                        ) ?: PrefsMigration.DEFAULT_LOCALE.toString()
                    )
                )
            }
            if (loadFromCacheFirst && uniqueCallId != null) {
                val editor = PrefsMigration.setupPrefsRef.edit()
                val key = buildKey(
                    vm.tag, uniqueCallId, PrefsMigration.setupPrefsRef.getString(
                        "com.gardelia.korek.pref_device_language_selected",
                        PrefsMigration.DEFAULT_LOCALE.toString()
                    ) ?: PrefsMigration.DEFAULT_LOCALE.toString()
                )
                // saveResult receives the whole Result, a Gson instance, an uncommitted editor and
                // the key.
                saveCache(result, Gson(), editor, key)
            }
        }
        is Result.Caching -> {
            // With no call id, or no stored entry under the key, nothing is emitted for a Caching
            // result.
            uniqueCallId?.let {
                PrefsMigration.setupPrefsRef.let { pref ->
                    buildKey(
                        vm.tag, it, pref.getString(
                            "com.gardelia.korek.pref_device_language_selected",
                            PrefsMigration.DEFAULT_LOCALE.toString()
                        ) ?: PrefsMigration.DEFAULT_LOCALE.toString()
                    ).takeIf { key ->
                        pref.contains(key)
                    }?.let { key ->
                        Gson().fromJson(pref.getString(key, "{}"), BuyOfferRsp::class.java) as BuyOfferRsp
                    }
                }?.let {
                    emit(ApiDataModel(body, it))
                }
            }
        }
    }
    // This runs after every outcome. If no job is held under this id, ?. skips the cancel.
    vm.jobs[uniqueCallId]?.cancel()
}
