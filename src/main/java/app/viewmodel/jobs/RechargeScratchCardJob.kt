/*
 * Sends a scratch-card recharge request through the repository and emits the StatuscodeResp to a
 * LiveData collector paired with the request. Failures post a status code to the view model's
 * eventLiveData, and a Caching result is answered from shared preferences. A success is emitted
 * and a "lastTs" entry is written for the key. Every exit path after the call cancels the job
 * stored under the key in viewModel.jobs. Storage keys include the language from language(), so
 * reads and writes must use the same language to meet.
 */
package app.viewmodel.jobs

import android.content.SharedPreferences
import androidx.lifecycle.LiveDataScope
import app.network.ApiRepository
import app.prefs.PrefsMigration
import app.cache.CacheKeys
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.RechargeScratchCardReq
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.StatuscodeResp
import com.gardelia.korek.base.BaseViewModel
import com.google.gson.Gson
import java.util.Locale

class RechargeScratchCardJob(
    key: String?,
    request: RechargeScratchCardReq,
    viewModel: BaseViewModel,
    repository: ApiRepository,
) {

    private val cacheEnabled = false
    private var request: RechargeScratchCardReq
    private val viewModel: BaseViewModel
    private var apiName: String? = null
    private val showLoading = true
    private val repository: ApiRepository

    /**
     * The constructor's key becomes apiName, the name used for storage keys and the jobs lookup.
     */
    init {
        this.apiName = key
        this.request = request
        this.viewModel = viewModel
        this.repository = repository
    }

    suspend operator fun invoke(collector: LiveDataScope<ApiDataModel<*, *>>) {
        // cacheEnabled is false, so no stored response is emitted before the call.
        if (cacheEnabled && apiName != null) {
            val cached: StatuscodeResp? = readCached(apiName)
            if (cached != null) collector.emit(ApiDataModel(request, cached))
        }

        val result = repository.rechargeScratchCard(request)
        if (showLoading) viewModel.statusLiveData.setValue(false)
        if (result is Result.Failure) {
            viewModel.eventLiveData
                .setValue(BaseViewModel.Companion.toStatusCode(result, apiName))
            // Cancels the job registered under apiName; this is repeated before each return so the
            // entry is cancelled whatever the outcome.
            viewModel.jobs[apiName]?.cancel()
            return
        }
        if (result is Result.ServerFailure) {
            viewModel.eventLiveData.setValue(result.statusCode)
            viewModel.jobs[apiName]?.cancel()
            return
        }
        // This branch reads stored data without checking cacheEnabled, so it can emit a response
        // saved earlier.
        if (result is Result.Caching) {
            if (apiName != null) {
                val ion: StatuscodeResp? = readCached(apiName)
                if (ion != null) collector.emit(ApiDataModel(request, ion))
            }
            viewModel.jobs[apiName]?.cancel()
            return
        }
        val success = result as Result.Success<StatuscodeResp>
        collector.emit(ApiDataModel(request, success.value))

        // Record when this call last succeeded
        if (apiName != null) {
            val editor: SharedPreferences.Editor =
                PrefsMigration.setupPrefsRef.edit()
            // Written on every success, even though caching is off; the key combines "lastTs",
            // apiName and the current language.
            CacheKeys.putEntry(editor, CacheKeys.makeKey("lastTs", apiName, language()))
        }

        if (cacheEnabled && apiName != null) {
            val editor: SharedPreferences.Editor =
                PrefsMigration.setupPrefsRef.edit()
            // Built the same way as in readCached, so a saved response is found only under the
            // same tag, name and language.
            val key: String = CacheKeys.getKey(viewModel.tag, apiName, language())
            CacheKeys.saveSuccess(success, Gson(), editor, key)
        }

        // Reached only after the emit and writes, so the job is cancelled last.
        viewModel.jobs[apiName]?.cancel()
    }

    // Selected device language, falling back to the default locale
    private fun language(): String {
        val locale: Locale = PrefsMigration.DEFAULT_LOCALE
        return PrefsMigration.setupPrefsRef.getString(
            "com.gardelia.korek.pref_device_language_selected",
            locale.toString()
        ) ?: locale.toString()
    }

    /**
     * Returns null when nothing is stored under the derived key; otherwise parses the stored JSON
     * with Gson.
     */
    private fun readCached(key: String?): StatuscodeResp? {
        val prefs: SharedPreferences = PrefsMigration.setupPrefsRef
        val storageKey: String = CacheKeys.getKey(viewModel.tag, key, language())
        if (prefs.contains(storageKey)) {
            return Gson().fromJson<StatuscodeResp>(
                prefs.getString(storageKey, "{}"),
                StatuscodeResp::class.java
            ) as StatuscodeResp
        }
        return null
    }
}
