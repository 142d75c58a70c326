/*
 * Runs the activate request for one VAS offer and delivers the outcome to a LiveData scope and to
 * the view model. invoke calls load, then completes the job kept in viewModel.jobs under offerId.
 * load can emit a stored StatuscodeResp before the request, calls the repository, clears the
 * loading flag, then routes the Result: failures become events, Caching replays stored data, and
 * Success emits the value and records a timestamp.
 */
package app.offerdetails.loading

import androidx.lifecycle.LiveDataScope
import app.cache.CacheKeys
import app.network.ApiRepository
import app.prefs.PrefsMigration
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.StatuscodeResp
import com.gardelia.korek.apis.models.entertainment.ActivateVasOfferReq
import com.gardelia.korek.base.BaseViewModel
import com.gardelia.korek.mainPage.otherFragments.offers.details.OfferDetailsViewModel
import com.google.gson.Gson

/**
 * Coroutine for **ACTIVATE VAS OFFER** API.
 */
class ActivateVasOfferCoroutine(
    private val offerId: String?,
    private val request: ActivateVasOfferReq,
    private val viewModel: OfferDetailsViewModel,
    private val repository: ApiRepository
) {
    /**
     * When true, load posts false to statusLiveData as soon as the repository call returns,
     * whatever the Result.
     */
    private val resetLoading = true
    /**
     * Gates both the cache read before the request and the cache save after a Success.
     */
    private val cacheEnabled = false

    //region Invoke ============================================================================
    suspend operator fun invoke(scope: LiveDataScope<ApiDataModel<*, *>>) {
        // load finishes, emits included, before the job completes; a missing or non-CompletableJob
        // entry makes the cast null and nothing is completed.
        load(scope)

        (viewModel.jobs[offerId] as? kotlinx.coroutines.CompletableJob)?.complete()
    }
    //endregion ======================================================================================

    //region Load ==============================================================================
    private suspend fun load(scope: LiveDataScope<ApiDataModel<*, *>>) {
        val prefs = PrefsMigration.setupPrefsRef

        // Check if an older version of data was available.
        if (cacheEnabled && offerId != null) {
            // The key combines view model tag, offer id and selected language, so each language
            // keeps its own entry; emitting it first lets observers show older data while the
            // request runs.
            CacheKeys.cacheKey(
                viewModel.tag,
                offerId,
                PrefsMigration.languageSelected
            ).let { key ->
                app.prefs.PrefsHelper.read(prefs, key, StatuscodeResp::class.java)?.let { emit(scope, it) }
            }
        }

        val result = repository.activateVasOffer(request)

        if (resetLoading) viewModel.statusLiveData.postValue(false)

        when (result) {

            is Result.Failure -> {
                // Failure is turned into a status code through toStatusCode together with offerId.
                viewModel.eventLiveData.postValue(BaseViewModel.toStatusCode(result, offerId))
            }

            is Result.ServerFailure -> {
                viewModel.eventLiveData.postValue(result.statusCode)
            }

            is Result.Caching -> {
                // Check if an older version of data is available.
                if (offerId != null) {
                    // Only stored data is emitted here; with no stored entry or a null offerId,
                    // observers receive nothing.
                    CacheKeys.cacheKey(
                        viewModel.tag,
                        offerId,
                        PrefsMigration.languageSelected
                    ).let { key ->
                        app.prefs.PrefsHelper.read(prefs, key, StatuscodeResp::class.java)?.let { emit(scope, it) }
                    }
                }
            }

            is Result.Success -> {
                emit(scope, result.value)

                offerId?.let {
                    val editor = prefs.edit()
                    // The timestamp is saved on every Success with an offer id, independent of
                    // cacheEnabled.
                    CacheKeys.saveTimestamp(
                        editor,
                        CacheKeys.joinKey("lastTs", it, PrefsMigration.languageSelected)
                    )
                }

                if (cacheEnabled && offerId != null) {
                    // Save the latest data.
                    val editor = prefs.edit()
                    // Written under the same key that the read above uses, so the next load can
                    // replay it.
                    CacheKeys.cacheKey(
                        viewModel.tag,
                        offerId,
                        PrefsMigration.languageSelected
                    ).let { key ->
                        CacheKeys.saveResult(
                            result,
                            Gson(),
                            editor,
                            key
                        )
                    }
                }
            }
        }
    }
    //endregion ======================================================================================

    //region Emit ==============================================================================
    private suspend fun emit(scope: LiveDataScope<ApiDataModel<*, *>>, result: StatuscodeResp?) {
        // The response may be null; it is always paired with the request that produced it.
        scope.emit(ApiDataModel(request, result))
    }
    //endregion ======================================================================================
}
