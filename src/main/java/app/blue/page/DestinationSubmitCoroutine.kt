/*
 * Sends a destination number through the repository and turns the outcome into LiveData emissions
 * for the blue view model. On success it emits the request paired with the response, then records
 * the time under a key built from the cache name and language. A Caching result instead replays
 * any response stored in shared preferences under a key built from the view model tag, cache name
 * and selected language. When the outcome has been handled, the job registered under the cache
 * name is cancelled.
 */
package app.blue.page

import androidx.lifecycle.LiveDataScope
import app.cache.CacheKeys
import app.network.ApiRepository
import app.prefs.PrefsMigration
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.DestinationNumber
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.StatuscodeResp
import com.gardelia.korek.base.BaseViewModel
import com.gardelia.korek.mainPage.fragments.bluePage.BlueViewModel
import com.google.gson.Gson

/**
 * Emits only on success or from the stored response; failures go to vm.eventLiveData instead, so
 * observers see no data for them.
 */
suspend fun LiveDataScope<ApiDataModel<*, Any?>>.destinationSubmit(cache: String?, param: DestinationNumber, vm: BlueViewModel, r: ApiRepository) {
    val useCache = false
    val blockUi = false
    if (useCache && cache != null) {
        // Load from cache
        val prefs = PrefsMigration.setupPrefsRef
        val language = PrefsMigration.setupPrefsRef.getString(
            "com.gardelia.korek.pref_device_language_selected",
            PrefsMigration.defaultLocale.toString()
        ) ?: PrefsMigration.defaultLocale.toString()
        val key = CacheKeys.cacheKey(vm.tag, cache, language)
        val cached = if (prefs.contains(key)) {
            Gson().fromJson(prefs.getString(key, "{}"), StatuscodeResp::class.java) as StatuscodeResp
        } else {
            null
        }
        if (cached != null) {
            emit(ApiDataModel(param, cached))
        }
    }

    val result = r.sendDestinationNumber(param)
    if (blockUi) vm.loadingState.postValue(false)
    when (result) {
        is Result.Failure -> {
            // A plain Failure is converted by toStatusCode with the cache name, while
            // ServerFailure already carries its status code and is posted unchanged; postValue
            // allows posting from any thread.
            vm.eventLiveData.postValue(BaseViewModel.toStatusCode(result, cache))
        }
        is Result.ServerFailure -> {
            vm.eventLiveData.postValue(result.statusCode)
        }
        is Result.Success -> {
            emit(ApiDataModel(param, result.value))
            if (cache != null) {
                val editor = PrefsMigration.setupPrefsRef.edit()
                // If the preference is missing or null, the language falls back to defaultLocale,
                // so a key is still built on first run.
                val language = PrefsMigration.setupPrefsRef.getString(
                    "com.gardelia.korek.pref_device_language_selected",
                    PrefsMigration.defaultLocale.toString()
                ) ?: PrefsMigration.defaultLocale.toString()
                // Only the time of this success is stored, under a key made from "lastTs", the
                // cache name and the language; a null cache name records nothing.
                CacheKeys.putCurrentTime(editor, CacheKeys.timestampKey("lastTs", cache, language))
            }
            if (useCache && cache != null) {
                val editor = PrefsMigration.setupPrefsRef.edit()
                val language = PrefsMigration.setupPrefsRef.getString(
                    "com.gardelia.korek.pref_device_language_selected",
                    PrefsMigration.defaultLocale.toString()
                ) ?: PrefsMigration.defaultLocale.toString()
                CacheKeys.saveSuccess(result, Gson(), editor, CacheKeys.cacheKey(vm.tag, cache, language))
            }
        }
        is Result.Caching -> {
            // Serve the stored response, if any
            if (cache != null) {
                val prefs = PrefsMigration.setupPrefsRef
                val language = PrefsMigration.setupPrefsRef.getString(
                    "com.gardelia.korek.pref_device_language_selected",
                    PrefsMigration.defaultLocale.toString()
                ) ?: PrefsMigration.defaultLocale.toString()
                val key = CacheKeys.cacheKey(vm.tag, cache, language)
                // A missing key yields null and no emission; a stored string is parsed with Gson
                // as StatuscodeResp before it is emitted with the request.
                val cached = if (prefs.contains(key)) {
                    Gson().fromJson(prefs.getString(key, "{}"), StatuscodeResp::class.java) as StatuscodeResp
                } else {
                    null
                }
                if (cached != null) {
                    emit(ApiDataModel(param, cached))
                }
            }
        }
    }
    // This runs after every branch; a null cache name, or no job stored under it, skips the
    // cancel.
    cache?.let { vm.jobs[it]?.cancel() }
}
