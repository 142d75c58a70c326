/*
 * Loads one offer's details into a view model in three coroutines, each joined before the next
 * starts. First loadOffers fills the shared status and data references. Then the offer-by-id step
 * applies a response cached in preferences and follows it with the network result. Finally the
 * view model receives either the status or the merged data. The statusLiveData flag is set to true
 * at the start and back to false at the end.
 */
package app.offerdetails.loading

import app.json.DeviceUtils
import app.cache.CacheKeys
import app.prefs.PrefsHelper
import app.prefs.PrefsMigration
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.apis.models.offers.by_id.OfferByIdReq
import com.gardelia.korek.apis.models.offers.by_id.OfferByIdRsp
import com.gardelia.korek.base.BaseViewModel
import com.gardelia.korek.mainPage.otherFragments.offers.details.OfferDetailsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref

/**
 * Fetches offer details.
 */
class OfferDetailsLoader(
    private val viewModel: OfferDetailsViewModel,
    private val offerId: String
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.statusLiveData.value = true

        val status = Ref.ObjectRef<StatusCode?>()
        // Data starts from the last published stopRenewalState, or an empty response if there is
        // none, so each later copy() keeps the fields already present and replaces only
        // offerIdResponse.
        val data = Ref.ObjectRef<OfferDetailsApiResponse?>().also { ref ->
            ref.element = viewModel.stopRenewalState.value ?: OfferDetailsApiResponse()
        }

        // Joined first, so anything loadOffers writes into status or data is already there
        // before the offer-by-id step copies from it.
        scope.launch { loadOffers(viewModel, status, data) }.join()

        scope.launch {
            async {
                val req = OfferByIdReq(offerId)
                // The key is the request's class simple name followed by its JSON. If
                // serialization throws, the key is null, and job tracking plus every cache read
                // and write below are skipped.
                val key = try {
                    OfferByIdReq::class.java.simpleName + DeviceUtils.toJson2(req)
                } catch (e: Exception) {
                    null
                }
                if (key != null) {
                    // Any job stored under the same key is cancelled and this coroutine takes its
                    // place, so repeated loads of the same offer do not overlap.
                    viewModel.jobs[key]?.cancel(null)
                    viewModel.jobs[key] = coroutineContext[Job]!!
                }


                val prefs = PrefsMigration.setupPrefsRef
                // Falls back to the default locale's string when the stored language is absent.
                val lang = prefs.getString(
                    "com.gardelia.korek.pref_device_language_selected",
                    PrefsMigration.DEFAULT_LOCALE.toString()
                )
                    ?: PrefsMigration.DEFAULT_LOCALE.toString()

                // Cache read
                if (key != null) {
                    // The stored copy is applied before the network call and marked isFromCache =
                    // true.
                    val cached =
                        PrefsHelper.read<OfferByIdRsp>(prefs, viewModel.tag + key + lang)
                    if (cached != null) {
                        data.element = data.element?.copy(
                            offerIdResponse = ApiDataModel(req, cached, isFromCache = true)
                        )
                    }
                }

                // Network fetch
                when (val result = viewModel.repository.fetchOfferById(req)) {
                    is Result.Failure -> {
                        status.element =
                            BaseViewModel.toStatusCode(result, key)
                    }

                    is Result.ServerFailure -> status.element = result.statusCode
                    is Result.Success -> {
                        data.element = data.element?.copy(
                            offerIdResponse = ApiDataModel(req, result.value, isFromCache = false)
                        )
                        // The last-fetch timestamp is stored under "lastTs" joined with the key
                        // and language.
                        if (key != null) CacheKeys.putTimestamp(
                            prefs.edit(),
                            CacheKeys.joinKey("lastTs", key, lang)
                        )
                        if (key != null) prefs.edit()
                            .putString(
                                CacheKeys.cacheKey(viewModel.tag, key, lang),
                                DeviceUtils.toJson2(result.value)
                            ).apply()
                    }

                    is Result.Caching -> {
                        // For a Caching result, the stored response is reloaded through
                        // CacheKeys.cacheKey and marked isFromCache = false.
                        if (key != null) {
                            val cached =
                                PrefsHelper.read<OfferByIdRsp>(prefs, CacheKeys.cacheKey(viewModel.tag, key, lang))
                            if (cached != null) {
                                data.element = data.element?.copy(
                                    offerIdResponse = ApiDataModel(req, cached, isFromCache = false)
                                )
                            }
                        }
                    }
                }
            }.await()
        }.join()

        scope.launch {
            // A non-null status, including one set by loadOffers, wins. The data is published only
            // when no status was set.
            status.element?.let { viewModel.eventLiveData.value = it }
                ?: run { data.element?.let { viewModel.stopRenewalState.value = it } }
            viewModel.statusLiveData.value = false
        }.join()
    }
}
