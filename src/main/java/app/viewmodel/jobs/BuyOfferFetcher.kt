/*
 * Runs as the body of a liveData builder for one buy-offer request: it calls repository.buyOffer,
 * emits the response paired with its request into the LiveData scope, and reports failures through
 * the view model's eventLiveData. A successful call also stores the current time in the shared
 * preferences under a "lastTs" key localized by the tag and current language. The Caching outcome
 * instead emits whatever response is stored under the view model's tag, localized the same way.
 * After any outcome, the job kept in viewModel.jobs under the same tag is cancelled.
 */
package app.viewmodel.jobs

import androidx.core.content.edit
import androidx.lifecycle.LiveDataScope
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.offers.buy.BuyOfferReq
import com.gardelia.korek.apis.models.offers.buy.BuyOfferRsp
import com.gardelia.korek.base.BaseViewModel
import com.gardelia.korek.mainPage.otherFragments.purchase.PurchaseViewModel
import app.network.ApiRepository
import app.prefs.PrefsMigration as AppPreferenceManager
import app.cache.getObject
import app.cache.localizedByKey
import app.cache.putObject

/**
 * Body of the buy-offer liveData block: optionally emits the cached response, calls the API,
 * emits the result and keeps the timestamp and cache up to date.
 */
class BuyOfferFetcher(
    val viewModelTag: String?,
    val request: BuyOfferReq,
    val viewModel: PurchaseViewModel,
    val repository: ApiRepository
) : suspend (LiveDataScope<ApiDataModel<*, *>>) -> Unit {
    private val cacheEnabled = false
    private val isRefresh = true

    override suspend fun invoke(scope: LiveDataScope<ApiDataModel<*, *>>) {
        if (cacheEnabled && viewModelTag != null) {
            val cachedObject: BuyOfferRsp? =
                AppPreferenceManager.setupPrefsRef.getObject<BuyOfferRsp>(
                    viewModel.tag.localizedByKey(
                        viewModelTag,
                        AppPreferenceManager.languageLocalized
                    )
                )


            cachedObject?.let {

                scope.emit(
                    ApiDataModel(request, it)
                )
            }
        }

        val result = repository.buyOffer(request)
        // isRefresh is fixed to true, so the status flag is set to false after every API call,
        // before the result is dispatched.
        if (isRefresh) {

            viewModel.statusLiveData.value = false
        }
        when (result) {
            is Result.Failure -> {
                // Failures become a status code through BaseViewModel.toStatusCode, which also
                // receives the tag.
                viewModel.eventLiveData.value = BaseViewModel.toStatusCode(result, viewModelTag)
            }
            is Result.Success -> {
                val res = result.value
                scope.emit(
                    ApiDataModel(request, res)
                )

                // Skipped when the tag is null; inside run, this@run is the non-null tag, so each
                // tag and language gets its own timestamp key.
                viewModelTag?.run {
                    AppPreferenceManager.setupPrefsRef.edit {
                        putLong(

                            "lastTs".localizedByKey(
                                this@run,
                                AppPreferenceManager.languageLocalized
                            ), System.currentTimeMillis()

                        )
                    }
                }

                //Writing to cache
                if (cacheEnabled && viewModelTag != null) {
                    AppPreferenceManager.setupPrefsRef.edit {
                        putObject(
                            viewModel.tag.localizedByKey(
                                viewModelTag,
                                AppPreferenceManager.languageLocalized
                            ),
                            res
                        )

                    }
                }
            }
            is Result.ServerFailure -> {
                // Server failures carry their own status code, which is passed on unchanged.
                viewModel.eventLiveData.value = result.statusCode
            }
            is Result.Caching -> {
                // Without a tag there is no cache key, so nothing is emitted for this outcome.
                if (viewModelTag != null) {
                    val cachedObject: BuyOfferRsp? =
                        AppPreferenceManager.setupPrefsRef.getObject<BuyOfferRsp>(
                            viewModel.tag.localizedByKey(
                                viewModelTag,
                                AppPreferenceManager.languageLocalized
                            )
                        )
                    cachedObject?.let {
                        scope.emit(ApiDataModel(request, it))
                    }
                }
            }
        }
        // Runs for every outcome, after any emit; with a null tag or no job stored under it,
        // nothing is cancelled.
        viewModel.jobs[viewModelTag]?.cancel()
    }
}
