/*
 * Sends one play-game request and emits the outcome through a LiveDataScope instead of posting to
 * a LiveData. A Success is emitted and its timestamp saved, a Caching result emits the response
 * saved in preferences, and either failure posts a status code to eventLiveData. Because
 * loaderEnabled is true, each branch first posts false to statusLiveData. Because persist is
 * false, the cache read before the request and the cache write after success are skipped. The job
 * under the key is completed at the end.
 */
package app.games

import android.content.SharedPreferences
import androidx.lifecycle.LiveDataScope
import app.cache.CacheKeys
import app.network.ApiRepository
import app.prefs.PrefsHelper
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.games.play_game.PlayGameReq
import com.gardelia.korek.apis.models.games.play_game.PlayGameRsp
import com.gardelia.korek.base.BaseViewModel
import com.gardelia.korek.mainPage.otherFragments.games.list.GamesViewModel
import com.google.gson.Gson
import java.util.Date
import kotlinx.coroutines.CompletableJob

class PlayGameLoader(
    private val key: String?,
    private val request: PlayGameReq,
    private val viewModel: GamesViewModel,
    private val repository: ApiRepository
) {
    /**
     * This is fixed at false, which turns off both cache blocks guarded by it; the Caching branch
     * still reads from the cache regardless.
     */
    private val persist = false
    private val loaderEnabled = true

    /**
     * emit suspends while LiveDataScope sets the value on the main thread, whereas status and
     * events still use postValue.
     */
    suspend fun load(collector: LiveDataScope<ApiDataModel<*, *>>) {

        // When enabled, a saved response would be emitted before the network call, so observers
        // see cached data first.
        if (persist) {
            key?.let { k ->
                val cacheKey = CacheKeys.cacheKey(viewModel.tag, k, selectedLanguage())
                readCached<PlayGameRsp>(PrefsHelper.prefs, cacheKey)
                    ?.let { ds -> collector.emit(ApiDataModel(request, ds)) }
            }
        }

        when (val response = repository.playGame(request)) {
            is Result.Failure -> {
                if(loaderEnabled) viewModel.statusLiveData.postValue(false)
                viewModel.eventLiveData.postValue(BaseViewModel.toStatusCode(response, key))
            }
            is Result.ServerFailure -> {
                if(loaderEnabled) viewModel.statusLiveData.postValue(false)
                viewModel.eventLiveData.postValue(response.statusCode)
            }
            is Result.Success<PlayGameRsp> -> {
                if(loaderEnabled) viewModel.statusLiveData.postValue(false)
                collector.emit(ApiDataModel(request, response.value))

                // The timestamp is saved even while persist keeps the response itself from being
                // stored.
                key?.let {
                    CacheKeys.saveTimestamp(
                        PrefsHelper.prefs.edit(),
                        CacheKeys.timestampKey("lastTs", it, selectedLanguage())
                    )
                }

                if (persist) {
                    key?.let { k ->
                        val editor = PrefsHelper.prefs.edit()
                        val cacheKey = CacheKeys.cacheKey(viewModel.tag, k, selectedLanguage())
                        CacheKeys.saveSuccess(response, Gson(), editor, cacheKey)
                    }
                }


            }
            is Result.Caching<PlayGameRsp> -> {
                if(loaderEnabled) viewModel.statusLiveData.postValue(false)
                // Nothing in this class writes this entry while persist is false, so a miss emits
                // nothing and only the loader flag changes.
                key?.let { k ->
                    val cacheKey = CacheKeys.cacheKey(viewModel.tag, k, selectedLanguage())
                    readCached<PlayGameRsp>(PrefsHelper.prefs, cacheKey)
                        ?.let { ds -> collector.emit(ApiDataModel(request, ds)) }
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
        Boolean::class -> prefs.getBoolean(key, false) as T
        Float::class -> prefs.getFloat(key, -1.0f) as T
        Long::class -> prefs.getLong(key, -1L) as T
        // A Date is stored as epoch milliseconds in a Long; contains decides between a Date and
        // null.
        Date::class -> if (prefs.contains(key)) Date(prefs.getLong(key, -1L)) as T else null
        IntArray::class -> if (prefs.contains(key)) {
            prefs.getString(key, null)?.split(",")?.map { it.toInt() }?.toIntArray() as T
        } else null
        else -> if (prefs.contains(key)) {
            // PlayGameRsp takes this branch: the stored JSON string is parsed by Gson into the
            // class of T.
            Gson().fromJson(prefs.getString(key, "{}"), T::class.java) as T
        } else null
    }
