/*
 * Loads a number search inside a LiveData builder: any cached response is emitted first, then the
 * repository is called and its result is emitted or reported. On success the response is emitted,
 * a timestamp entry is written and the result is stored under the same key the cached read uses.
 * Failures go to the view model's event LiveData instead of being emitted, and a Caching result
 * emits the stored response again. With a null cacheKey no cache is read or written.
 */
package app.numbersearch

import androidx.lifecycle.LiveDataScope
import app.cache.CacheKeys
import app.network.ApiRepository
import app.prefs.PrefsMigration
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.searchForNumber.SearchForNumberReq
import com.gardelia.korek.apis.models.searchForNumber.SearchForNumberRsp
import com.gardelia.korek.base.BaseViewModel
import com.google.gson.Gson

suspend fun LiveDataScope<ApiDataModel<*, *>>.searchNumberCoroutine(
    cacheKey: String?,
    request: SearchForNumberReq,
    viewModel: BaseViewModel,
    repository: ApiRepository
) {
    val cache = true
    val interceptErrorToLogin = true

    // emit the cached response first, if there is one
    if (cache && cacheKey != null) {
        // The selected language falls back to the default locale when that preference is not set.
        val a =
            PrefsMigration.setupPrefsRef.getString(
                "com.gardelia.korek.pref_device_language_selected",
                PrefsMigration.DEFAULT_LOCALE.toString()
            )
                ?: PrefsMigration.DEFAULT_LOCALE.toString()
        // The key includes the search and the selected language, so a response cached for another
        // search or language is never read.
        val key = CacheKeys.buildKey(viewModel.tag, cacheKey + CacheKeys.keyPart(request), a)
        val value: SearchForNumberRsp? =
            if (PrefsMigration.setupPrefsRef.contains(key)) {
                // The "{}" default is not reached because contains was checked first; a stored
                // value that parses to null is skipped by the check below.
                Gson().fromJson(
                    PrefsMigration.setupPrefsRef.getString(key, "{}"),
                    SearchForNumberRsp::class.java
                )
            } else {
                null
            }
        if (value != null) {
            // Emitted before the network call, so an observer can receive two values for one
            // search: the cached one, then the fresh one.
            emit(
                ApiDataModel(
                    request = request,
                    response = value
                )
            )
        }
    }
    val result = repository.searchForNumbers(request)
    // Posted once the request returns, whatever kind of result it is, and before anything is
    // emitted for it.
    if (interceptErrorToLogin) viewModel.statusLiveData.postValue(false)
    when (result) {
        is Result.Failure -> {
            viewModel.eventLiveData.postValue(BaseViewModel.toStatusCode(result, cacheKey))
        }
        is Result.Success -> {
            emit(
                ApiDataModel(
                    request = request,
                    response = result.value
                )
            )
            if (cacheKey != null) {
                // This apply is Kotlin's scope function, not the editor's apply, so the block
                // never commits by itself; storing is left to CacheKeys.commitEntry. The timestamp
                // key is built without the request, so every search with the same cacheKey and
                // language shares one timestamp.
                PrefsMigration.setupPrefsRef.edit().apply {
                    val b =
                        PrefsMigration.setupPrefsRef.getString(
                            "com.gardelia.korek.pref_device_language_selected",
                            PrefsMigration.DEFAULT_LOCALE.toString()
                        )
                            ?: PrefsMigration.DEFAULT_LOCALE.toString()
                    CacheKeys.commitEntry(this, CacheKeys.buildTsKey("lastTs", cacheKey, b))
                }
            }
            if (cache && cacheKey != null) {
                // Built from the same tag, cacheKey plus request part, and language as the read at
                // the start; saving is left to CacheKeys.saveResult.
                PrefsMigration.setupPrefsRef.edit().apply {
                    val a = viewModel.tag
                    val b =
                        PrefsMigration.setupPrefsRef.getString(
                            "com.gardelia.korek.pref_device_language_selected",
                            PrefsMigration.DEFAULT_LOCALE.toString()
                        )
                            ?: PrefsMigration.DEFAULT_LOCALE.toString()
                    val key = CacheKeys.buildKey(a, cacheKey + CacheKeys.keyPart(request), b)
                    val json = Gson()
                    CacheKeys.saveResult(result, json, this, key)
                }
            }
        }
        is Result.ServerFailure -> {
            viewModel.eventLiveData.postValue(result.statusCode)
        }
        is Result.Caching -> {
            // Re-reads the stored response the same way as the start of this function, so it can
            // be emitted a second time.
            if (cacheKey != null) {
                val a =
                    PrefsMigration.setupPrefsRef.getString(
                        "com.gardelia.korek.pref_device_language_selected",
                        PrefsMigration.DEFAULT_LOCALE.toString()
                    )
                        ?: PrefsMigration.DEFAULT_LOCALE.toString()
                val key = CacheKeys.buildKey(viewModel.tag, cacheKey + CacheKeys.keyPart(request), a)
                val value: SearchForNumberRsp? =
                    if (PrefsMigration.setupPrefsRef.contains(key)) {
                        Gson().fromJson(
                            PrefsMigration.setupPrefsRef.getString(key, "{}"),
                            SearchForNumberRsp::class.java
                        )
                    } else {
                        null
                    }
                if (value != null) {
                    emit(
                        ApiDataModel(
                            request = request,
                            response = value
                        )
                    )
                }
            }
        }
    }
    // Runs after every result branch: the job registered under this cacheKey, if there is one, is
    // cancelled.
    val job = viewModel.jobs[cacheKey]
    job?.cancel()
}
