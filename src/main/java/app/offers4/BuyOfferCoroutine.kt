/*
 * Sends one buy-offer request through the repository and reports the outcome to a LiveData
 * collector and to the view model. After the call, the loading flag is cleared and the result type
 * picks the path. On success, the request and response are emitted together and a timestamp is
 * recorded. On failure, a status code is posted to eventLiveData. A Caching result reads a stored
 * response back from preferences and emits it. Last, any job kept under the cache key in
 * viewModel.jobs is cancelled.
 */
package app.offers4

import androidx.lifecycle.LiveDataScope

import app.network.ApiRepository
import app.cache.CacheKeys
import app.prefs.PrefsHelper
import app.prefs.PrefsMigration

import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.offers.buy.BuyOfferReq
import com.gardelia.korek.apis.models.offers.buy.BuyOfferRsp
import com.gardelia.korek.base.BaseViewModel
import com.gardelia.korek.mainPage.fragments.homePage.HomeViewModel

import com.google.gson.Gson

import java.util.Date
import kotlin.reflect.KClass

suspend fun buyOfferCoroutine(cacheKey: String?, buyOfferReq: BuyOfferReq, viewModel: HomeViewModel, repository: ApiRepository, collector: LiveDataScope<ApiDataModel<BuyOfferReq, *>>) {
    // Reading the cached response before the request is disabled
    if (cacheKey != null && false) {
        val a = PrefsHelper.masterKeyAlias
        val b = PrefsMigration.setupPrefsRef
        val c = viewModel.tag
        val d = PrefsMigration.DEFAULT_LOCALE

        // The key joins the view model tag, the cache key and the selected language, falling back
        // to DEFAULT_LOCALE when that preference is absent or null, so each language keeps its own
        // entry for the same cacheKey.
        val cv = CacheKeys.dataKey(c, cacheKey,b.getString("com.gardelia.korek.pref_device_language_selected", d.toString())?: d.toString())

        var bl : BuyOfferRsp?=null
        with (b) {
            val sc: KClass<*> = BuyOfferRsp::class
            when {
                // Each branch reads the preference with the getter matching the response class;
                // the final branch parses stored JSON with Gson only when the key exists.
                sc == String::class -> bl = getString(cv, null) as BuyOfferRsp?
                sc == Int::class -> bl = getInt(cv, -1) as BuyOfferRsp
                sc == Boolean::class -> bl = getBoolean(cv, false) as BuyOfferRsp
                sc == Float::class -> bl = getFloat(cv, -1f) as BuyOfferRsp
                sc == Long::class -> bl = getLong(cv, -1L) as BuyOfferRsp
                sc == Date::class -> bl = if (contains(cv)) getLong(cv, -1).let { Date(it) as BuyOfferRsp } else null
                sc == IntArray::class -> bl = if (contains(cv)) getString(cv, null)?.split(",")?.map { it.toInt() }?.toIntArray() as BuyOfferRsp else null
                else -> if (contains(cv)) bl = Gson().fromJson(getString(cv, "{}"), BuyOfferRsp::class.java) as BuyOfferRsp
            }
        }

        // A missing entry leaves bl null, so nothing is emitted from the cache.
        if (bl!=null) {
            val data = ApiDataModel(buyOfferReq, bl)
            collector.emit(data)
        }
    }
    // Suspends until the repository returns one of the Result variants handled below.
    val result = repository.buyOffer(buyOfferReq)
    // Cleared before branching so the loading state ends for success and failure alike.
    if (true) viewModel.statusLiveData.value = false //Loading false
    when(result) {
        is Result.Success -> {
            // Pairing the response with the original request lets observers match it to the call
            // that produced it.
            val data = ApiDataModel(buyOfferReq, result.value); collector.emit(data)
            // The timestamp goes under a "lastTs"-prefixed key built from cacheKey and the same
            // language fallback, and only when a cacheKey is given.
            if (cacheKey != null) CacheKeys.saveTimestamp(PrefsMigration.setupPrefsRef.edit(), CacheKeys.prefixedKey("lastTs", cacheKey, PrefsMigration.setupPrefsRef.getString("com.gardelia.korek.pref_device_language_selected", PrefsMigration.DEFAULT_LOCALE.toString())?: PrefsMigration.DEFAULT_LOCALE.toString()))
            // Storing the response in the cache is disabled
            if (cacheKey != null && false) {
                CacheKeys.saveResult(result, Gson(), PrefsMigration.setupPrefsRef.edit(), CacheKeys.dataKey(viewModel.tag, cacheKey, PrefsMigration.setupPrefsRef.getString("com.gardelia.korek.pref_device_language_selected", PrefsMigration.DEFAULT_LOCALE.toString())?: PrefsMigration.DEFAULT_LOCALE.toString()))
            }
        }
        is Result.Failure -> { viewModel.eventLiveData.value = BaseViewModel.toStatusCode(result, cacheKey) }
        is Result.ServerFailure -> { viewModel.eventLiveData.value = result.statusCode }

        is Result.Caching -> {
            // Without a cacheKey there is no entry to look up, so a Caching result emits nothing.
            if (cacheKey != null) {
                val a = PrefsHelper.masterKeyAlias
                val b = PrefsMigration.setupPrefsRef
                val c = viewModel.tag
                val d = PrefsMigration.DEFAULT_LOCALE

                // Built the same way as the data key above, so it points to the entry written for
                // this tag, cacheKey and language.
                val cv = CacheKeys.dataKey(c, cacheKey,b.getString("com.gardelia.korek.pref_device_language_selected", d.toString())?: d.toString())

                var bl : BuyOfferRsp?=null
                with (b) {
                    val sc: KClass<*> = BuyOfferRsp::class
                    when {
                        sc == String::class -> bl = getString(cv, null) as BuyOfferRsp?
                        sc == Int::class -> bl = getInt(cv, -1) as BuyOfferRsp
                        sc == Boolean::class -> bl = getBoolean(cv, false) as BuyOfferRsp
                        sc == Float::class -> bl = getFloat(cv, -1f) as BuyOfferRsp
                        sc == Long::class -> bl = getLong(cv, -1L) as BuyOfferRsp
                        sc == Date::class -> bl = if (contains(cv)) getLong(cv, -1).let { Date(it) as BuyOfferRsp } else null
                        sc == IntArray::class -> bl = if (contains(cv)) getString(cv, null)?.split(",")?.map { it.toInt() }?.toIntArray() as BuyOfferRsp else null
                        else -> if (contains(cv)) bl = Gson().fromJson(getString(cv, "{}"), BuyOfferRsp::class.java) as BuyOfferRsp
                    }
                }

                // Emits only when a stored response was found under the key.
                if (bl!=null) {
                    val data = ApiDataModel(buyOfferReq, bl)
                    collector.emit(data)
                }
        }
        }
    }
    // Runs after every result branch; if no job is registered under cacheKey, nothing is
    // cancelled.
    viewModel.jobs[cacheKey]?.cancel()
}
