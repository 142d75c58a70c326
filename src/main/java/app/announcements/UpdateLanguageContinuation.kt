/*
 * Runs the language-update request inside a LiveData builder, emitting request/response pairs to
 * observers and reporting failures through the view model. Control moves in order: an optional
 * read of a stored response, the suspending call on apiRepo, clearing the loading flag, then a
 * branch on the Result type. Stored data lives in PrefsMigration.setupPrefsRef under keys built
 * from the view model tag, cacheKey and the selected device language. At the end, whatever job
 * viewModel.jobs holds for cacheKey is completed if it is a CompletableJob, so anything waiting on
 * that job resumes after the emissions.
 */
package app.announcements

import androidx.lifecycle.LiveDataScope
import kotlinx.coroutines.CompletableJob
import app.cache.CacheKeys
import app.network.ApiRepository
import app.prefs.PrefsMigration
import com.gardelia.korek.MainViewModel
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.UpdateLanguageReq
import com.gardelia.korek.apis.models.UpdateLanguageResp
import com.gardelia.korek.base.BaseViewModel
import com.google.gson.Gson
import java.util.Date

// Emits a cached response (when caching is enabled), then the server response, and stores the result.
suspend fun LiveDataScope<ApiDataModel<UpdateLanguageReq, UpdateLanguageResp?>>.updateLanguageContinuation(
    cacheKey: String?,
    params: UpdateLanguageReq,
    viewModel: MainViewModel,
    apiRepo: ApiRepository
) {
    // Both flags are local constants. While caching is false, the pre-request read and the saving
    // of the response body are skipped, but the success timestamp is still written.
    val shouldEnableCaching = false
    val showLoading = true

    if (shouldEnableCaching && cacheKey != null) {
        val pref = PrefsMigration.setupPrefsRef

        // The selected language is part of the data key, so a response stored under one locale is
        // not read back under another. A missing or null preference falls back to the
        // DEFAULT_LOCALE string.
        val runnableValue = pref.getString(
            "com.gardelia.korek.pref_device_language_selected",
            PrefsMigration.DEFAULT_LOCALE.toString()
        ) ?: PrefsMigration.DEFAULT_LOCALE.toString()

        val formatData =
            CacheKeys.dataKey(viewModel.tag, cacheKey, runnableValue)

        val expectedClass = UpdateLanguageResp::class
        // The branch is chosen by the expected response class. For a class with no primitive
        // branch, the stored string is parsed with Gson only when the key exists. A missing key
        // gives null.
        val boxedValue: Any? = when (expectedClass) {
            String::class -> pref.getString(formatData, null)
            Int::class -> pref.getInt(formatData, -1)
            Boolean::class -> pref.getBoolean(formatData, false)
            Float::class -> pref.getFloat(formatData, -1f)
            Long::class -> pref.getLong(formatData, -1)
            Date::class -> if (pref.contains(formatData)) Date(pref.getLong(formatData, -1)) else null
            IntArray::class -> if (pref.contains(formatData)) (pref.getString(formatData, null)
                ?.split(",")
                ?.map { Integer.parseInt(it) }
                ?.toIntArray() as UpdateLanguageResp) else null
            else -> if (pref.contains(formatData))
                (Gson().fromJson(pref.getString(formatData, "{}"), expectedClass.java) as UpdateLanguageResp)
            else null
        }
        // A null here means nothing was stored, and nothing is emitted.
        @Suppress("UNCHECKED_CAST") val cached = boxedValue as UpdateLanguageResp?

        if (cached != null) emit(ApiDataModel(params, cached))
    }

    // This call runs even after a stored value was emitted, so observers can receive two values:
    // the stored one first, then the server's.
    val result = apiRepo.updateLanguage(params)

    // The loading state is cleared before branching, so it is also cleared on failures.
    if (showLoading) viewModel.statusLiveData.postValue(false)

    // Failure is turned into a status code by BaseViewModel.toStatusCode using cacheKey.
    // ServerFailure posts its own statusCode. Neither failure case emits data.
    when (result) {
        is Result.Failure -> viewModel.eventLiveData.postValue(BaseViewModel.toStatusCode(result, cacheKey))
        is Result.ServerFailure -> viewModel.eventLiveData.postValue(result.statusCode)
        is Result.Caching -> {
            // The Caching result reloads the stored response with the same key and parsing as the
            // pre-request read. Unlike that read, this one does not depend on shouldEnableCaching.
            if (cacheKey != null) {
                val pref = PrefsMigration.setupPrefsRef

                val runnableValue = pref.getString(
                    "com.gardelia.korek.pref_device_language_selected",

                    PrefsMigration.DEFAULT_LOCALE.toString()
                ) ?: PrefsMigration.DEFAULT_LOCALE.toString()

                val formatData =
                    CacheKeys.dataKey(viewModel.tag, cacheKey, runnableValue)

                val expectedClass = UpdateLanguageResp::class
                val boxedValue: Any? = when (expectedClass) {
                    String::class -> pref.getString(formatData, null)
                    Int::class -> pref.getInt(formatData, -1)
                    Boolean::class -> pref.getBoolean(formatData, false)
                    Float::class -> pref.getFloat(formatData, -1f)
                    Long::class -> pref.getLong(formatData, -1)
                    Date::class -> if (pref.contains(formatData)) Date(pref.getLong(formatData, -1)) else null
                    IntArray::class -> if (pref.contains(formatData)) (pref.getString(formatData, null)
                        ?.split(",")
                        ?.map { Integer.parseInt(it) }
                        ?.toIntArray() as UpdateLanguageResp) else null
                    else -> if (pref.contains(formatData))
                        (Gson().fromJson(pref.getString(formatData, "{}"), expectedClass.java) as UpdateLanguageResp)
                    else null
                }
                @Suppress("UNCHECKED_CAST") val cached = boxedValue as UpdateLanguageResp?

                if (cached != null) emit(ApiDataModel(params, cached))
            }

        }
        is Result.Success -> {
            val response = result.value
            // The response type is nullable, so a null server value is still emitted paired with
            // the request.
            emit(ApiDataModel(params, response))


            if (cacheKey != null) {
                // The timestamp key combines "lastTs", cacheKey and the selected language. It is
                // saved on every success that has a non-null cacheKey.
                CacheKeys.saveTimestamp(
                    PrefsMigration.setupPrefsRef.edit(),
                    CacheKeys.timestampKey(
                        "lastTs", cacheKey,
                        PrefsMigration.setupPrefsRef.getString(
                            "com.gardelia.korek.pref_device_language_selected",
                            PrefsMigration.DEFAULT_LOCALE.toString()
                        ) ?: PrefsMigration.DEFAULT_LOCALE.toString()
                    )
                )
            }
            if (shouldEnableCaching && cacheKey != null) {
                // The body is saved under the same dataKey the read path builds, so a later read
                // with the same tag, key and language finds it.
                CacheKeys.saveResult(
                    result,
                    Gson(),
                    PrefsMigration.setupPrefsRef.edit(), CacheKeys.dataKey(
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

    (viewModel.jobs[cacheKey] as? CompletableJob)?.complete()
}
