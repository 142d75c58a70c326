/*
 * Sends an add-validity request and emits the outcome into a LiveData scope, optionally serving a
 * cached response first. With saveCache and a key, a stored StatuscodeResp for the current
 * language is emitted before the network call, so collectors can get two values. On success the
 * response is emitted, a last-update time is stamped and, with saveCache, the response is stored.
 * Failures go to eventLiveData, and the job stored under key is completed last.
 */
package app.validity

import androidx.lifecycle.LiveDataScope

import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.StatuscodeResp
import com.gardelia.korek.apis.models.validity.AddValidityReq
import com.gardelia.korek.base.BaseViewModel

import app.network.ApiRepository
import app.prefs.PrefsMigration.DEFAULT_LOCALE
import app.prefs.PrefsMigration.setupPrefsRef
import app.prefs.PrefsHelper

import com.google.gson.Gson

suspend fun BaseViewModel.addValidityRequest(
    key: String? = null,
    req: AddValidityReq,
    viewModel: BaseViewModel = this,
    backendApiHelper: ApiRepository,
    collector: LiveDataScope<Any>,
    saveCache: Boolean,
    showLoading: Boolean
) {

    // The cache is read only when saveCache is set and there is a key. Entries are keyed by
    // the model tag, key and language, so each language has its own entry.
    if (saveCache && key != null) {
        // The ?: falls back to DEFAULT_LOCALE when the preference read returns null.
        val language = setupPrefsRef.getString(
            ("com.gardelia.korek.pref_device_language_selected"),
            (DEFAULT_LOCALE.toString())
        ) ?: DEFAULT_LOCALE.toString()
        val gson = Gson()

        if (setupPrefsRef.contains(PrefsHelper.buildKey(viewModel.tag, key, language))) {
            val json = setupPrefsRef.getString(PrefsHelper.buildKey(viewModel.tag, key, language), "{}")
            // The cached JSON is rebuilt as a StatuscodeResp and wrapped with the request, giving
            // it the same shape as a live success.
            val cachedData = gson.fromJson(json, StatuscodeResp::class.java) as StatuscodeResp
            collector.emit(ApiDataModel(req, cachedData))
        }
    }

    val result = backendApiHelper.addValidity(req)
    // This uses setValue, so this line must run on the main thread.
    if(showLoading) viewModel.statusLiveData.value = false

    when (result) {
        is Result.Caching -> {
            // A Caching result re-reads the stored entry whenever a key is given, even if
            // saveCache is false.
            if (key != null) {
                val language = setupPrefsRef.getString(
                    ("com.gardelia.korek.pref_device_language_selected"),
                    (DEFAULT_LOCALE.toString())
                ) ?: DEFAULT_LOCALE.toString()

                val gson = Gson()
                if (setupPrefsRef.contains(PrefsHelper.buildKey(viewModel.tag, key, language))) {
                    val json = setupPrefsRef.getString(PrefsHelper.buildKey(viewModel.tag, key, language), "{}")
                    val cachedData =
                        gson.fromJson(json, StatuscodeResp::class.java) as StatuscodeResp
                    collector.emit(ApiDataModel(req, cachedData))
                }
            }

        }
        is Result.Success -> {
            collector.emit(ApiDataModel(req, result.value))

            if (key != null) { // save last update time
                val language = setupPrefsRef.getString(
                    ("com.gardelia.korek.pref_device_language_selected"),
                    (DEFAULT_LOCALE.toString())
                ) ?: DEFAULT_LOCALE.toString()
                // The timestamp key uses the fixed prefix lastTs instead of the model tag, with
                // the same key and language.
                PrefsHelper.saveTimestamp(
                    setupPrefsRef.edit(),
                    PrefsHelper.buildTimestampKey(
                        ("lastTs"),
                        key,
                        language
                    )
                )
            }
            if (saveCache && key != null) {
                val language = setupPrefsRef.getString(
                    ("com.gardelia.korek.pref_device_language_selected"),
                    (DEFAULT_LOCALE.toString())
                ) ?: DEFAULT_LOCALE.toString()

                PrefsHelper.saveResult(
                    result,
                    Gson(), setupPrefsRef.edit(), PrefsHelper.buildKey(
                        viewModel.tag,
                        key,
                        language
                    )
                )
            }

        }
        is Result.Failure -> {
            // Failures become a status code through BaseViewModel.toStatusCode, which also
            // receives the key.
            viewModel.eventLiveData.value = BaseViewModel.toStatusCode(result, key)
        }
        is Result.ServerFailure -> {
            viewModel.eventLiveData.value = result.statusCode
        }
    }

    (viewModel.jobs[key] as? kotlinx.coroutines.CompletableJob)?.complete()

}
