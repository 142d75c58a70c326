/*
 * Loads one offer by its id for the details view model. It raises a busy flag, builds a cache key
 * from the request, and registers the running job under that key, so a later load with the same
 * key cancels it. Any cached response is shown first; the repository call then replaces it,
 * rereads the cache, or records a failure status. Once that finishes, a second coroutine posts
 * either the status as an event or the updated state, then clears the busy flag.
 */
package app.offerdetails.loading

import app.json.DeviceUtils as JsonUtils
import app.prefs.PrefsHelper
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.apis.models.entertainment.by_id.VasOfferByIdReq
import com.gardelia.korek.apis.models.entertainment.by_id.VasOfferByIdRsp
import com.gardelia.korek.mainPage.otherFragments.offers.details.OfferDetailsViewModel
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import java.util.Date

class OfferDetailsLoader2(
        private val viewModel: OfferDetailsViewModel,
        private val offerId: String
) {

    suspend fun CoroutineScope.load() {
        viewModel.statusLiveData.postValue(true)
        var status: StatusCode? = null
        // With no state in the view model yet, a default response is the base that the copies
        // below modify.
        var reqs: OfferDetailsApiResponse? = viewModel.stopRenewalState.getValue() ?: OfferDetailsApiResponse()
        launch {
            async {
                val req = VasOfferByIdReq(offerId)
                // The key is the request class name followed by the request's JSON; if
                // serialization throws, the key is null and job tracking, cache reads and all
                // writes are skipped.
                val cacheKey = try {
                    VasOfferByIdReq::class.simpleName + JsonUtils.toJson(req)
                } catch (e: Exception) {
                    null
                }
                if (cacheKey != null) {
                    // Replace any earlier request job registered under the same key
                    viewModel.jobs[cacheKey]?.cancel()
                    // This stores the async coroutine's own Job, so the cancel call above stops
                    // only a request still running under the same key.
                    viewModel.jobs[cacheKey] = coroutineContext[Job]!!
                }
                // Show the cached response first, marked as coming from the cache
                if (cacheKey != null) {
                    // Cached data is keyed by view model tag, request key and selected language,
                    // so each language keeps its own copy.
                    readCache<VasOfferByIdRsp>(viewModel.tag + cacheKey + selectedLanguage())?.let {
                        reqs = reqs?.copy(vasOfferIdResponse = ApiDataModel(req, it, true))
                    }
                }
                when (val result = viewModel.repository.fetchVasOfferById(req)) {
                    is Result.Failure -> {
                        // A non-null status makes the second coroutine post an event instead of
                        // the state, discarding any cached data loaded above.
                        status = viewModel.toStatusCode(result, cacheKey)
                    }
                    is Result.ServerFailure -> {
                        status = result.statusCode
                    }
                    is Result.Success -> {
                        // Fresh data replaces the cached copy and is marked as not from the cache.
                        reqs = reqs?.copy(vasOfferIdResponse = ApiDataModel(req, result.value, false))
                        if (cacheKey != null) {
                            // The timestamp key uses the "lastTs" prefix instead of the view model
                            // tag, so it never overwrites the stored JSON.
                            PrefsHelper.sharedPreferences.edit()
                                    .putLong("lastTs" + cacheKey + selectedLanguage(), System.currentTimeMillis())
                                    .apply()
                        }
                        if (cacheKey != null) {
                            PrefsHelper.sharedPreferences.edit()
                                    .putString(viewModel.tag + cacheKey + selectedLanguage(), JsonUtils.toJson(result.value))
                                    .apply()
                        }
                    }
                    is Result.Caching -> {
                        if (cacheKey != null) {
                            readCache<VasOfferByIdRsp>(viewModel.tag + cacheKey + selectedLanguage())?.let {
                                reqs = reqs?.copy(vasOfferIdResponse = ApiDataModel(req, it, false))
                            }
                        }
                    }
                }
            }.await()
        }.join()
        // This runs only after the fetch has joined, so status and reqs are final when read here.
        launch {
            val currentStatus = status
            if (currentStatus != null) {
                viewModel.eventLiveData.postValue(currentStatus)
            } else {
                reqs?.let { viewModel.stopRenewalState.postValue(it) }
            }
            // The busy flag is cleared on both branches.
            viewModel.statusLiveData.postValue(false)
        }.join()
    }

    /**
     * Falls back to the default locale when the preference is missing or getString returns null.
     */
    private fun selectedLanguage(): String =
            PrefsHelper.sharedPreferences.getString(
                    "com.gardelia.korek.pref_device_language_selected",
                    PrefsHelper.defaultLocale.toString()
            ) ?: PrefsHelper.defaultLocale.toString()

    // Reads a stored value of the requested type; other types are stored as JSON
    private inline fun <reified T : Any> readCache(key: String): T? {
        val prefs = PrefsHelper.sharedPreferences
        // Matching on the reified class picks the preference getter for the type; for missing keys
        // the primitive branches return -1 or false rather than null.
        return when (T::class) {
            String::class -> prefs.getString(key, null) as T?
            Int::class -> prefs.getInt(key, -1) as T
            Boolean::class -> prefs.getBoolean(key, false) as T
            Float::class -> prefs.getFloat(key, -1.0f) as T
            Long::class -> prefs.getLong(key, -1L) as T
            Date::class -> if (prefs.contains(key)) Date(prefs.getLong(key, -1L)) as T else null
            IntArray::class -> if (prefs.contains(key)) {
                // The value is a comma-separated string, e.g. "1,2,3" becomes [1, 2, 3]; a
                // non-numeric piece throws NumberFormatException.
                prefs.getString(key, null)?.split(",")?.map { it.toInt() }?.toIntArray() as T
            } else {
                null
            }
            else -> if (prefs.contains(key)) {
                // Cached VasOfferByIdRsp values take this branch, parsed by Gson from the JSON
                // written on success.
                Gson().fromJson(prefs.getString(key, "{}"), T::class.java) as T
            } else {
                null
            }
        }
    }
}
