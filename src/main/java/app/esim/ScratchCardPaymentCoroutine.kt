package app.esim

import androidx.lifecycle.LiveDataScope
import app.prefs.PrefsHelper
import app.cache.getPreferenceObject
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.esim.scratch_card.ESimPayScratchCardReq
import com.gardelia.korek.apis.models.esim.scratch_card.ESimPayScratchCardRsp
import com.gardelia.korek.base.BaseViewModel
import com.gardelia.korek.mainPage.otherFragments.esim.confirm_payment.scratch_card.ConfirmPaymentScratchCardViewModel
import com.google.gson.Gson

/**
 * The body of the liveData that pays with a scratch card: [fetcher] is the repository call, which
 * answers with a Result of ESimPayScratchCardRsp.
 */
class ScratchCardPaymentCoroutine(
    private val jobKey: String?,
    private val fetcher: suspend (Any?) -> Any?,
    private val request: ESimPayScratchCardReq,
    model: ConfirmPaymentScratchCardViewModel,
) : suspend (LiveDataScope<ApiDataModel<*, ESimPayScratchCardRsp>>) -> Unit {
    private val useCache = false
    private val showLoading = true
    private val viewModel: BaseViewModel = model

    // language the user picked, falling back to the default locale
    private fun selectedLanguage(): String =
        PrefsHelper.prefs.getString(
            "com.gardelia.korek.pref_device_language_selected",
            PrefsHelper.defaultLocale.toString()
        ) ?: PrefsHelper.defaultLocale.toString()

    // cache entries are kept per view model, job and language
    private fun cacheKey(jobKey: String): String =
        "${viewModel.tag}$jobKey${selectedLanguage()}"

    /**
     * Runs inside a liveData builder so emit reaches its observers. Afterwards it always cancels
     * the job stored under jobKey, even when jobKey is null.
     */
    override suspend fun invoke(scope: LiveDataScope<ApiDataModel<*, ESimPayScratchCardRsp>>) = scope.collectPayment()

    suspend fun LiveDataScope<ApiDataModel<*, ESimPayScratchCardRsp>>.collectPayment() {
        // emmit cachedentry before sending request
        // check if it is cachable and if cached data exists
        if (useCache && jobKey !== null) {
            val cached = getPreferenceObject<ESimPayScratchCardRsp>(
                cacheKey(jobKey)
            )
            if (cached !== null)
                emit(ApiDataModel(request, cached))
        }

        // send request
        @Suppress("UNCHECKED_CAST")
        val response = fetcher(request) as Result<ESimPayScratchCardRsp>
        // Loading is cleared once the fetch returns, whatever the outcome, before any result is
        // emitted.
        if (showLoading) viewModel.statusLiveData.postValue(false)
        when (response) {
            is Result.Failure -> {
                // A Failure carries no status code, so one is derived from it and jobKey. A
                // ServerFailure already has one.
                viewModel.eventLiveData.postValue(BaseViewModel.toStatusCode(response, jobKey))
            }
            is Result.ServerFailure -> {
                viewModel.eventLiveData.postValue(response.statusCode)
            }
            is Result.Success -> {
                emit(ApiDataModel(request, response.value))
                // save last timeStamp
                jobKey?.let {
                    // The timestamp key is "lastTs" plus jobKey plus language, without the view
                    // model prefix. It is written only on success and is skipped when jobKey is
                    // null.
                    PrefsHelper.prefs.edit()
                        .putLong("lastTs$it${selectedLanguage()}", System.currentTimeMillis())
                        .apply()
                }
                // save the entry
                if (useCache && jobKey !== null)
                    PrefsHelper.prefs.edit()
                        .putString(
                            cacheKey(jobKey),
                            Gson().toJson(response.value)
                        )
                        .apply()

            }
            is Result.Caching -> {
                // emit cached data from which the observers are waiting
                jobKey?.let {
                    // A Caching result has no value of its own, so it re-emits the stored entry.
                    // Nothing is emitted if there is no entry.
                    val cache = getPreferenceObject<ESimPayScratchCardRsp>(
                        cacheKey(
                            jobKey
                        )
                    )
                    cache?.let {
                        emit(ApiDataModel(request, cache))
                    }
                }
            }
        }
        //clear job
        viewModel.jobs[jobKey]?.cancel()
    }

}
