/*
 * Sends one games-list request through the repository and routes the result: a Success is posted
 * to liveData and saved in shared preferences with a timestamp, a Caching result replays the saved
 * response, and either failure posts a status code to the view model's eventLiveData. With
 * showLoader set, each branch first posts false to statusLiveData. Afterwards, the job kept in
 * viewModel.jobs under the key is completed if it is a CompletableJob.
 */
package app.games

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import app.cache.CacheKeys
import app.network.ApiRepository
import app.prefs.PrefsHelper
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.games.list.GamesListReq
import com.gardelia.korek.apis.models.games.list.GamesListRsp
import com.gardelia.korek.base.BaseViewModel
import com.google.gson.Gson
import java.util.Date
import kotlinx.coroutines.CompletableJob

/**
 * The key may be null; then the timestamp write and the cached read are skipped, and
 * viewModel.jobs is looked up with a null key.
 */
class GamesListFetcher(
    private val liveData: MutableLiveData<ApiDataModel<*, *>>,
    private val request: GamesListReq,
    private val viewModel: BaseViewModel,
    private val key: String?,
    private val repository: ApiRepository,
    private val showLoader: Boolean
) {

    /**
     * This is fixed at true, so each Success also writes the response into preferences.
     */
    private val cacheEnabled = true

    suspend fun fetch() {
        when (val response = repository.gamesList(request)) {
            is Result.Failure -> {
                if (showLoader) viewModel.statusLiveData.postValue(false)
                // Failure needs BaseViewModel.toStatusCode with the key to produce a code, while
                // ServerFailure below already carries statusCode.
                viewModel.eventLiveData.postValue(BaseViewModel.toStatusCode(response, key))
            }
            is Result.ServerFailure -> {
                if (showLoader) viewModel.statusLiveData.postValue(false)
                viewModel.eventLiveData.postValue(response.statusCode)
            }
            is Result.Success<GamesListRsp> -> {
                if (showLoader) viewModel.statusLiveData.postValue(false)
                liveData.postValue(ApiDataModel(request, response.value, false))

                // The timestamp key joins "lastTs", the key and the language, so each language
                // keeps its own time.
                key?.let {
                    CacheKeys.saveTimestamp(
                        PrefsHelper.prefs.edit(),
                        CacheKeys.timestampKey("lastTs", it, selectedLanguage())
                    )
                }

                if (cacheEnabled) {
                    val editor = PrefsHelper.prefs.edit()
                    // This runs even with a null key, but the Caching branch reads back only with
                    // a non-null key, using the same tag, key and language.
                    val cacheKey = CacheKeys.cacheKey(viewModel.tag, key, selectedLanguage())
                    CacheKeys.saveSuccess(response, Gson(), editor, cacheKey)
                }
            }
            is Result.Caching<GamesListRsp> -> {
                if (showLoader) viewModel.statusLiveData.postValue(false)
                key?.let { k ->
                    val cacheKey = CacheKeys.cacheKey(viewModel.tag, k, selectedLanguage())
                    // GamesListRsp falls to readCached's Gson branch, so a missing entry gives
                    // null and nothing is posted.
                    readCached<GamesListRsp>(PrefsHelper.prefs, cacheKey)?.let { ds ->
                        liveData.postValue(ApiDataModel(request, ds, false))
                    }

                }
            }
        }
        // Completes the job tracked for this key.
        (viewModel.jobs[key] as? CompletableJob)?.complete()
    }

}

// Language chosen on the device, falling back to the default locale.
private fun selectedLanguage(): String =
    PrefsHelper.prefs.getString(
        "com.gardelia.korek.pref_device_language_selected",
        PrefsHelper.defaultLocale.toString()
    ) ?: PrefsHelper.defaultLocale.toString()

// Reads a value of type T stored under key; null when nothing is stored.
private inline fun <reified T : Any> readCached(prefs: SharedPreferences, key: String): T? =
    when (T::class) {
        String::class -> prefs.getString(key, null) as T?
        Int::class -> prefs.getInt(key, -1) as T
        // For Boolean, Float and Long, a missing key returns the default (false, -1.0f, -1L), not
        // null.
        Boolean::class -> prefs.getBoolean(key, false) as T
        Float::class -> prefs.getFloat(key, -1.0f) as T
        Long::class -> prefs.getLong(key, -1L) as T
        Date::class -> if (prefs.contains(key)) Date(prefs.getLong(key, -1L)) as T else null
        IntArray::class -> if (prefs.contains(key)) {
            // The array is kept as a comma-separated string, so "3,1,4" becomes [3, 1, 4]; a
            // non-numeric piece throws NumberFormatException.
            prefs.getString(key, null)?.split(",")?.map { it.toInt() }?.toIntArray() as T
        } else null
        else -> if (prefs.contains(key)) {
            Gson().fromJson(prefs.getString(key, "{}"), T::class.java) as T
        } else null
    }
