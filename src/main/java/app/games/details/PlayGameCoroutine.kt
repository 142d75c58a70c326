/*
 * Runs one play-game request inside a LiveData builder and emits each response as an ApiDataModel
 * paired with the original request. A stored response can be emitted first, then the repository is
 * called, the loading flag is cleared, and the result type decides what happens next. A success is
 * emitted and its timestamp saved, a Caching result replays the stored response, and failures are
 * posted as status codes. Cache reads and writes go through shared preferences, keyed by the view
 * model tag, the prefix and the device language. At the end, the job registered under the prefix
 * is cancelled.
 */
package app.games.details

import android.content.SharedPreferences
import androidx.lifecycle.LiveDataScope
import app.network.ApiRepository
import app.prefs.PrefsMigration as MyUtils
import app.cache.CacheKeys
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.games.play_game.PlayGameReq
import com.gardelia.korek.apis.models.games.play_game.PlayGameRsp
import com.gardelia.korek.base.BaseViewModel
import com.gardelia.korek.mainPage.otherFragments.games.games_details.GameDetailsViewModel
import com.google.gson.Gson
import java.util.Date

/**
 * Requests a game play for [request] and emits the response.
 *
 * When caching is enabled a cached response is emitted before the live
 * request. Failures are reported through [viewModel], and the job stored
 * under [cacheKeyPrefix] is finished at the end.
 */
suspend fun LiveDataScope<ApiDataModel<PlayGameReq, Any?>>.playGameCoroutine(
    cacheKeyPrefix: String?,
    request: PlayGameReq,
    viewModel: GameDetailsViewModel,
    repository: ApiRepository,
) {
    // Play-game responses are not cached, but the loader is hidden on completion.
    val caching: Boolean = false
    // When true, statusLiveData receives false once the request returns, whatever the outcome.
    val loadIndicator: Boolean = true

    // Uses the default locale's string when the language preference is missing or stored as null.
    fun languageOf(prefs: SharedPreferences): String =
        prefs.getString(
            "com.gardelia.korek.pref_device_language_selected",
            MyUtils.defaultLocale.toString()
        ) ?: MyUtils.defaultLocale.toString()

    fun readCache(key: String): PlayGameRsp? {
        val prefs = MyUtils.setupPrefsRef
        val language = languageOf(prefs)
        // Including the language keeps cached entries for different device languages apart.
        val fullKey = CacheKeys.cacheKey(viewModel.tag, key, language)
        // Chooses the preference getter by the response class; for a JSON model the final branch
        // applies.
        return when (PlayGameRsp::class) {
            Int::class -> prefs.getInt(fullKey, -1) as PlayGameRsp
            String::class -> prefs.getString(fullKey, null) as PlayGameRsp?
            Float::class -> prefs.getFloat(fullKey, -1f) as PlayGameRsp
            IntArray::class -> {
                @Suppress("UNCHECKED_CAST")
                if (prefs.contains(fullKey)) {
                    prefs.getString(fullKey, null)?.split(",")
                        ?.map { it.toInt() }?.toIntArray() as PlayGameRsp
                } else null
            }
            Long::class -> prefs.getLong(fullKey, -1L) as PlayGameRsp
            Boolean::class -> prefs.getBoolean(fullKey, false) as PlayGameRsp
            Date::class -> {
                @Suppress("UNCHECKED_CAST")
                if (prefs.contains(fullKey)) Date(prefs.getLong(fullKey, -1L)) as PlayGameRsp else null
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                if (prefs.contains(fullKey)) {
                    // Returns null when the key is absent; otherwise Gson parses the stored string
                    // into a PlayGameRsp.
                    Gson().fromJson(
                        prefs.getString(fullKey, "{}"),
                        PlayGameRsp::class.java
                    ) as PlayGameRsp
                } else null
            }
        }
    }

    // Cache-first read, only when caching is enabled.
    if (caching && cacheKeyPrefix != null) {
        // Emitting here lets observers show stored data before the network call finishes; a null
        // read emits nothing.
        readCache(cacheKeyPrefix)?.let { cached ->
            emit(ApiDataModel(request, cached))
        }
    }

    // Suspends until the repository returns one of the four result kinds handled below.
    val result = repository.playGame(request)
    if (loadIndicator) {
        viewModel.statusLiveData.postValue(false)
    }

    when (result) {
        is Result.Success -> {
            emit(ApiDataModel(request, result.value))
            // The timestamp is saved on every success that has a prefix, separately from the
            // caching switch.
            if (cacheKeyPrefix != null) {
                val prefs = MyUtils.setupPrefsRef
                val editor = prefs.edit()
                val language = languageOf(prefs)
                CacheKeys.saveTimestamp(
                    editor,
                    CacheKeys.prefixedKey("lastTs", cacheKeyPrefix, language)
                )
            }
            if (caching && cacheKeyPrefix != null) {
                val prefs = MyUtils.setupPrefsRef
                val editor = prefs.edit()
                val language = languageOf(prefs)
                // Writes under the same cacheKey that readCache builds, so a later read can find
                // this response.
                CacheKeys.saveResult(
                    result, Gson(), editor,
                    CacheKeys.cacheKey(viewModel.tag, cacheKeyPrefix, language)
                )
            }
        }
        is Result.Caching -> {
            // Serve the stored response, if any.
            if (cacheKeyPrefix != null) {
                // A Caching result replays the stored response; if none is stored, nothing is
                // emitted.
                readCache(cacheKeyPrefix)?.let { cached ->
                    emit(ApiDataModel(request, cached))
                }
            }
        }
        is Result.Failure -> {
            // The prefix is passed along when the failure is converted to a status code.
            viewModel.eventLiveData.postValue(BaseViewModel.toStatusCode(result, cacheKeyPrefix))
        }
        is Result.ServerFailure -> {
            viewModel.eventLiveData.postValue(result.statusCode)
        }
    }

    // Does nothing when the prefix is null or no job is registered under it.
    cacheKeyPrefix?.let { viewModel.jobs[it] }?.cancel()
}
