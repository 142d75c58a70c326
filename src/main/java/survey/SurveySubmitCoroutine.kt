/*
 * Submits a survey through apiCall, then hides the loading indicator and sends the outcome to
 * different places by result type. Failures go to viewModel.eventLiveData as status codes. A
 * success is emitted to the collector and stamps a "lastTs" timestamp. A Caching result replays
 * the response stored in preferences. Every preference key is built from the key argument plus the
 * selected device language, falling back to the default locale when none is stored. Data cache
 * keys also include viewModel.tag. After any result, the job registered under key in
 * viewModel.jobs is cancelled.
 */
package survey

import android.content.SharedPreferences
import androidx.lifecycle.LiveDataScope
import app.cache.CacheKeys
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.menu.survey.submit.SurveySubmitReq
import com.gardelia.korek.apis.models.menu.survey.submit.SurveySubmitRsp
import com.gardelia.korek.base.BaseViewModel
import com.gardelia.korek.mainPage.otherFragments.survey.current.SurveyCurrentViewModel
import com.google.gson.Gson
import java.util.Date
import app.prefs.PrefsMigration as AppPreferences

suspend fun submitSurvey(
    key: String?,
    apiCall: suspend (SurveySubmitReq) -> Result<SurveySubmitRsp>,
    request: SurveySubmitReq,
    viewModel: SurveyCurrentViewModel,
    collector: LiveDataScope<ApiDataModel<SurveySubmitReq, SurveySubmitRsp>>,
) {
    // These two local flags control the cache read and write in steps 1 and 4 and the loading
    // update in step 3.
    val useCache = false
    val showLoading = true

    // 1) Check cache requirements
    if (useCache && key != null) {
        // The cached response is emitted before the network call, so observers can show stored
        // data while the request is in flight.
        val prefs = AppPreferences.preferences
        val cacheKey = CacheKeys.buildKey(
            viewModel.tag,
            key,
            prefs.getString(
                "com.gardelia.korek.pref_device_language_selected",
                AppPreferences.defaultLocale.toString(),
            ) ?: AppPreferences.defaultLocale.toString(),
        )
        val cachedValue = prefs.getCollectionTypeValue<SurveySubmitRsp>(cacheKey)
        if (cachedValue != null) {
            val cachedResult = ApiDataModel(
                request,
                cachedValue,
            )
            collector.emit(cachedResult)
        }
    }

    // 2) Network call
    val result = apiCall(request)

    // 3) Loading update (hide after fetch)
    if (showLoading) {
        // This runs before the result is examined, so the indicator is hidden for failures as well
        // as successes.
        viewModel.loading.postValue(false)
    }

    // 4) Handle result
    when (result) {
        is Result.Failure -> {
            // Transport-level failures are mapped to a status code by BaseViewModel.toStatusCode,
            // which also receives key.
            viewModel.eventLiveData.postValue(BaseViewModel.toStatusCode(result, key))
        }

        is Result.ServerFailure -> {
            // Server failures already carry their own statusCode, which is posted unchanged.
            viewModel.eventLiveData.postValue((result as Result.ServerFailure).statusCode)
        }

        is Result.Success -> {
            val typedValue = result.value
            val parsedResult = ApiDataModel(
                request,
                typedValue,
            )
            // The emit suspends until the LiveData collector accepts the value, and only then is
            // the timestamp written.
            collector.emit(parsedResult)

            // Save timestamp
            if (key != null) {
                val prefsEditor = AppPreferences.preferences.edit()
                // The timestamp key is prefixed "lastTs" and scoped by key and language, so each
                // language keeps its own last-fetch time.
                CacheKeys.putTimestamp(
                    prefsEditor,
                    CacheKeys.buildPrefixedKey(
                        "lastTs",
                        key,
                        AppPreferences.preferences.getString(
                            "com.gardelia.korek.pref_device_language_selected",
                            AppPreferences.defaultLocale.toString(),
                        ) ?: AppPreferences.defaultLocale.toString(),
                    ),
                )
            }

            // Save data (optional)
            if (useCache && key != null) {
                val saveEditor = AppPreferences.preferences.edit()
                val cacheKey = CacheKeys.buildKey(
                    viewModel.tag,
                    key,
                    AppPreferences.preferences.getString(
                        "com.gardelia.korek.pref_device_language_selected",
                        AppPreferences.defaultLocale.toString(),
                    ) ?: AppPreferences.defaultLocale.toString(),
                )
                CacheKeys.saveResult(result, Gson(), saveEditor, cacheKey)
            }
        }

        is Result.Caching -> {
            // With a null key no cache key can be built, so a Caching result emits nothing.
            if (key != null) {
                val prefs = AppPreferences.preferences
                val cacheKey = CacheKeys.buildKey(
                    viewModel.tag,
                    key,
                    prefs.getString(
                        "com.gardelia.korek.pref_device_language_selected",
                        AppPreferences.defaultLocale.toString(),
                    ) ?: AppPreferences.defaultLocale.toString(),
                )
                val cached = prefs.getCollectionTypeValue<SurveySubmitRsp>(cacheKey)
                if (cached != null) {
                    collector.emit(
                        ApiDataModel(
                            request,
                            cached,
                        ),
                    )
                }
            }
        }
    }

    // Cleanup
    viewModel.jobs[key]?.cancel()
}

// Reads a cached value of type T stored under the given key, or null when nothing is stored.
private inline fun <reified T : Any> SharedPreferences.getCollectionTypeValue(key: String): T? =
    when (T::class) {
        // Only Date, IntArray and the Gson fallback return null for a missing key. The primitive
        // branches return their default instead, such as -1 or false.
        String::class -> getString(key, null) as T?
        Int::class -> getInt(key, -1) as T?
        Boolean::class -> getBoolean(key, false) as T?
        Float::class -> getFloat(key, -1.0f) as T?
        Long::class -> getLong(key, -1L) as T?
        Date::class -> if (contains(key)) Date(getLong(key, -1L)) as T? else null
        IntArray::class -> if (contains(key)) {
            // Values are stored as comma-separated text, so "1,2,3" becomes intArrayOf(1, 2, 3).
            // Any non-numeric piece throws NumberFormatException.
            getString(key, null)?.split(",")?.map { it.toInt() }?.toIntArray() as T
        } else {
            null
        }
        else -> if (contains(key)) {
            // Any other type is read as JSON and deserialised by Gson into T.
            Gson().fromJson(getString(key, "{}"), T::class.java) as T
        } else {
            null
        }
    }
