/*
 * Loads the offers feed for an offer-details view model and writes the outcome into two refs the
 * caller reads afterwards. The work runs in a child coroutine that the function joins, so the refs
 * are set by the time it returns. A key built from the request tracks the running job in the view
 * model's job map. The same key, with a language suffix, addresses a stored response in shared
 * preferences. A stored response is published first with the flag true, then a successful fetch
 * replaces it with the flag false, while failures set the status ref instead.
 */
package app.offerdetails.loading

import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.apis.models.loadOffers.LoadOffersDataReq
import com.gardelia.korek.apis.models.loadOffers.LoadOffersDataRsp
import com.gardelia.korek.mainPage.otherFragments.offers.details.OfferDetailsViewModel
import com.google.gson.Gson
import app.json.toJson
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.prefs.PrefsHelper

/**
 * Launch offers loading (fetch offers feed).
 */
suspend fun CoroutineScope.loadOffers(
    viewModel: OfferDetailsViewModel,
    initialStatusRef: Ref.ObjectRef<StatusCode?>,
    initialDataRef: Ref.ObjectRef<OfferDetailsApiResponse?>
) {
    launch {

        val request = LoadOffersDataReq()

        // The key is the request class name followed by its JSON; if serialization throws, the key
        // is null and job tracking, cache reads and cache writes are all skipped.
        val cacheKey = try {
            LoadOffersDataReq::class.simpleName + request.toJson()
        } catch (e: Exception) {
            null
        }

        if (cacheKey != null) {
            // Cancel a previous load of the same request before tracking a new one
            viewModel.jobs[cacheKey]?.cancel()
            // Registering this coroutine's Job lets a later call with an equal key cancel it.
            viewModel.jobs[cacheKey] = coroutineContext[Job]!!
        }

        if (cacheKey != null) {
            // The data key is the view model's tag, then the cache key, then the language, so each
            // language keeps its own stored response.
            val cached = readCachedOffers("${viewModel.tag}$cacheKey${selectedLanguage()}")
            if (cached != null) {
                initialDataRef.element = initialDataRef.element?.copy(offersLoadData = ApiDataModel(request, cached, true))
            }
        }

        val result = viewModel.repository.loadOffers(request.addLastTimestamp())

        when (result) {
            is Result.Failure -> {
                // The view model maps the failure to a status, given the cache key, which may be
                // null.
                initialStatusRef.element = viewModel.toStatusCode(result, cacheKey)
            }
            is Result.ServerFailure -> {
                initialStatusRef.element = result.statusCode
            }
            is Result.Success -> {
                initialDataRef.element = initialDataRef.element?.copy(offersLoadData = ApiDataModel(request, result.value, false))
                if (cacheKey != null) {
                    // Remember when this response was stored
                    val editor = PrefsHelper.prefs.edit()
                    // Unlike the data key, the timestamp key has no tag.
                    editor.putLong("lastTs$cacheKey${selectedLanguage()}", System.currentTimeMillis()).apply()
                }
                if (cacheKey != null) {
                    val editor = PrefsHelper.prefs.edit()
                    // This writes under the same key that the early read uses, so the next load
                    // can show this response before its own fetch completes.
                    editor.putString("${viewModel.tag}$cacheKey${selectedLanguage()}", result.value.toJson()).apply()
                }
            }
            is Result.Caching -> {
                // This rereads the stored response and publishes it with the flag false, unlike
                // the early read.
                if (cacheKey != null) {
                    val cached = readCachedOffers("${viewModel.tag}$cacheKey${selectedLanguage()}")
                    if (cached != null) {
                        initialDataRef.element = initialDataRef.element?.copy(offersLoadData = ApiDataModel(request, cached, false))
                    }
                }
            }
        }
    }.join()
}

/**
 * Language chosen on the device, falling back to the default locale.
 */
private fun selectedLanguage(): String =
    PrefsHelper.prefs.getString(
        "com.gardelia.korek.pref_device_language_selected",
        PrefsHelper.defaultLocale.toString()
    ) ?: PrefsHelper.defaultLocale.toString()

/**
 * Reads a stored offers response, or null when nothing is stored under [key].
 */
private fun readCachedOffers(key: String): LoadOffersDataRsp? {
    val prefs = PrefsHelper.prefs
    // Checking the key first means a missing entry returns null instead of parsing the "{}"
    // fallback.
    return if (prefs.contains(key)) {
        Gson().fromJson(prefs.getString(key, "{}"), LoadOffersDataRsp::class.java)!!
    } else {
        null
    }
}
