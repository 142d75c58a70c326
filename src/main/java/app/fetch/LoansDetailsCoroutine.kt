/*
 * Fetches loan details from the repository and publishes the outcome to a caller-supplied
 * MutableLiveData and to the view model's status and event LiveData. Every update goes through
 * postValue, so invoke can run off the main thread, as LoansDetailsLauncher runs it on
 * Dispatchers.Default. On success the response is posted, a timestamp is stored and the response
 * is cached in preferences under keys that include the selected language; a Caching result replays
 * that stored response instead.
 */
package app.fetch

import androidx.lifecycle.MutableLiveData
import app.cache.CacheKeys
import app.network.ApiRepository
import app.prefs.PrefsMigration
import app.cache.getObject as cacheValue
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.loans.details.GetLoansDetailsReq
import com.gardelia.korek.apis.models.loans.details.GetLoansDetailsRsp
import com.gardelia.korek.base.BaseViewModel
import com.google.gson.Gson

class LoansDetailsCoroutine(
    private val liveData: MutableLiveData<ApiDataModel<*, GetLoansDetailsRsp>>,
    private val request: GetLoansDetailsReq,
    private val viewModel: BaseViewModel,
    private val cacheKey: String?,
    private val repository: ApiRepository,
) {
    private val showLoading = true
    /**
     * Because this is true, every successful response is written to the cache, unlike in the block
     * request.
     */
    private val cacheEnabled = true

    suspend operator fun invoke() {
        val result =
            repository.fetchLoansDetails(request)

        // Cleared as soon as the call returns, whatever the outcome.
        if (showLoading) {
            viewModel.statusLiveData.postValue(false)
        }

        when (result) {
            is Result.Caching -> {
                if (cacheKey != null) {
                    val cacheValue =
                        PrefsMigration.setupPrefsRef.cacheValue<GetLoansDetailsRsp>(
                            CacheKeys.dataKey(
                                viewModel.tag,
                                cacheKey,
                                PrefsMigration.setupPrefsRef.getString(
                                    "com.gardelia.korek.pref_device_language_selected",
                                    PrefsMigration.DEFAULT_LOCALE.toString()
                                ) ?: PrefsMigration.DEFAULT_LOCALE.toString()
                            )
                        )
                    // Only a stored value is posted; if nothing is stored, or cacheKey is null,
                    // the LiveData is left unchanged.
                    cacheValue?.let { liveData.postValue(ApiDataModel(request, it, false)) }
                }
            }
            is Result.Success -> {
                // The fresh response is posted first, and the timestamp and cached copy are
                // written after it.
                liveData.postValue(ApiDataModel(request, result.value, false))
                if (cacheKey != null) {
                    PrefsMigration.setupPrefsRef.edit().apply {
                        CacheKeys.putTimestamp(
                            this,
                            CacheKeys.timestampKey(
                                "lastTs",
                                cacheKey,
                                PrefsMigration.setupPrefsRef.getString(
                                    "com.gardelia.korek.pref_device_language_selected",
                                    PrefsMigration.DEFAULT_LOCALE.toString()
                                ) ?: PrefsMigration.DEFAULT_LOCALE.toString()
                            )
                        )
                    }
                }
                if (cacheEnabled) {
                    // The entry is written under the same tag, cacheKey and language key that the
                    // Caching branch reads, so a later Caching result replays this response.
                    PrefsMigration.setupPrefsRef.edit().apply {
                        CacheKeys.putResult(
                            result,
                            Gson(),
                            this,
                            CacheKeys.dataKey(
                                viewModel.tag,
                                cacheKey,
                                PrefsMigration.setupPrefsRef.getString(
                                    "com.gardelia.korek.pref_device_language_selected",
                                    PrefsMigration.DEFAULT_LOCALE.toString()
                                ) ?: PrefsMigration.DEFAULT_LOCALE.toString()
                            )
                        )
                    }
                }
            }

            is Result.Failure ->
                viewModel.eventLiveData.postValue(
                    BaseViewModel.toStatusCode(result, cacheKey)
                )
            is Result.ServerFailure ->
                viewModel.eventLiveData.postValue(result.statusCode)
        }

        // Runs after every outcome and cancels the job stored under cacheKey, if there is one.
        viewModel.jobs[cacheKey]?.cancel()
    }
}
