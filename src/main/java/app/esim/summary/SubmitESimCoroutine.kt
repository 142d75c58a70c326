/*
 * Submits an eSIM request through ApiRepository and publishes the result with postValue on a
 * MutableLiveData, so it can run on a background thread. LaunchSubmitESimCoroutine runs it on
 * Dispatchers.IO. The outcome handling matches the NassWallet flow, but results are posted rather
 * than emitted, and each ApiDataModel is built with a third argument of false. It ends by
 * cancelling the view model's job for the key.
 */
package app.esim.summary

import androidx.lifecycle.MutableLiveData
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.esim.submit.ESimSubmitReq
import com.gardelia.korek.apis.models.esim.submit.ESimSubmitRsp
import com.gardelia.korek.base.BaseViewModel
import com.gardelia.korek.mainPage.otherFragments.esim.summary.ESimSummaryViewModel
import com.google.gson.Gson
import app.network.ApiRepository
import app.prefs.PrefsHelper.DEFAULT_LOCALE
import app.prefs.PrefsHelper.setupPrefsRef
import app.cache.CacheKeys as Helpers

private const val PREF_DEVICE_LANGUAGE_SELECTED = "com.gardelia.korek.pref_device_language_selected"

class SubmitESimCoroutine(
    private val liveData: MutableLiveData<ApiDataModel<*, *>>,
    private val viewModel: ESimSummaryViewModel,
    private val request: Any?,
    private val key: String?,
    private val repository: ApiRepository
) {
    private val showLoading = true
    private val useCache = false

    suspend fun run() {
        // The cast throws if request is null or not an ESimSubmitReq; the status post and the job
        // cancel below are then skipped.
        val response: Result<ESimSubmitRsp> = repository.submitESim(request as ESimSubmitReq)

        if (showLoading)
            // Posted after the call returns, whatever the result type.
            viewModel.statusLiveData.postValue(false)

        when (response) {
            is Result.Success -> {
                liveData.postValue(ApiDataModel(request, response.value, false))

                // Records a "lastTs" timestamp for this key and language; skipped when key is
                // null.
                key?.let { _key ->
                    val editor = setupPrefsRef.edit()
                    Helpers.putTimestamp(
                        editor,
                        Helpers.joinKey(
                            "lastTs",
                            _key,
                            setupPrefsRef.getString(PREF_DEVICE_LANGUAGE_SELECTED, DEFAULT_LOCALE.toString()) ?: DEFAULT_LOCALE.toString()
                        )
                    )
                }

                // useCache is always false, so this write never runs.
                if (useCache) {
                    val editor = setupPrefsRef.edit()
                    val prefKey = Helpers.cacheKey(
                        viewModel.tag,
                        key,
                        setupPrefsRef.getString(PREF_DEVICE_LANGUAGE_SELECTED, DEFAULT_LOCALE.toString()) ?: DEFAULT_LOCALE.toString()
                    )
                    Helpers.putResult(response, Gson(), editor, prefKey)
                }
            }
            is Result.Failure -> {
                // Failures become a status code derived with the key; server failures post their
                // own statusCode.
                viewModel.eventLiveData.postValue(BaseViewModel.toStatusCode(response, key))
            }
            is Result.ServerFailure -> {
                viewModel.eventLiveData.postValue(response.statusCode)
            }
            is Result.Caching -> {
                // Posts the cached response only when key is non-null and an entry exists under
                // the tag/key/language cache key; otherwise nothing is posted.
                key?.let { _key: String ->
                    val prefKey = Helpers.cacheKey(
                        viewModel.tag,
                        _key,
                        setupPrefsRef.getString(PREF_DEVICE_LANGUAGE_SELECTED, DEFAULT_LOCALE.toString()) ?: DEFAULT_LOCALE.toString()
                    )
                    val result = setupPrefsRef.run {
                        if (contains(prefKey)) {
                            Gson().fromJson(getString(prefKey, "{}"), ESimSubmitRsp::class.java) as ESimSubmitRsp
                        } else {
                            null
                        }
                    }
                    result?.let {
                        liveData.postValue(ApiDataModel(request, it, false))
                    }
                }
            }
        }

        // Cancels the job registered for the key, so a later submit with the same key needs a new
        // job.
        viewModel.jobs[key]?.cancel()
    }
}
