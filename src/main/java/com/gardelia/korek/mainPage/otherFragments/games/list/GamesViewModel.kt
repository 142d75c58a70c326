/*
 * Loads the games list for GamesFragment. Each loadGames call can put up to two values into
 * gamesLiveData: a cached copy for the current language, set at once with flag true, then the
 * network answer, posted later with flag false. Running jobs are kept in `jobs` under the cache
 * key, so a new call cancels a load still in flight. loadingState is switched only for
 * user-started loads.
 */
package com.gardelia.korek.mainPage.otherFragments.games.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.games.PlayGameLoader
import app.json.toJson
import app.network.ApiRepository
import app.prefs.PrefsHelper
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.data
import com.gardelia.korek.apis.models.games.list.GamesListReq
import com.gardelia.korek.apis.models.games.list.GamesListRsp
import com.gardelia.korek.apis.models.games.play_game.PlayGameReq
import com.gardelia.korek.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class GamesViewModel @Inject constructor(mainRepository: ApiRepository) : BaseViewModel() {
    val repository: ApiRepository = mainRepository
    val gamesLiveData = MutableLiveData<ApiDataModel<*, GamesListRsp>>()

    /** Asks the server for the game's play link; the answer comes once. */
    fun playGame(req: PlayGameReq) = liveData<ApiDataModel<*, *>>(Dispatchers.IO + helper) {
        PlayGameLoader(PlayGameReq::class.simpleName, req, this@GamesViewModel, repository).load(this)
    }

    fun loadGames(fromUser: Boolean) {
        val req = GamesListReq()
        val liveData = gamesLiveData
        // No cache key when the request can't be serialized
        val cacheKey = try {
            GamesListReq::class.simpleName + req.toJson()
        } catch (e: Exception) {
            null
        }
        if (cacheKey != null) {
            // Falls back to the locale string when the preference is missing or returns null.
            val language = PrefsHelper.prefs.getString(
                "com.gardelia.korek.pref_device_language_selected",
                PrefsHelper.locale.toString()
            ) ?: PrefsHelper.locale.toString()
            // Publish the cached response for the current language first
            val cached = PrefsHelper.get<GamesListRsp>("$tag$cacheKey$language")
            if (cached != null) {
                // This is a synchronous setValue, so loadGames must be called on the main thread.
                liveData.value = ApiDataModel(req, cached, true)
            }
            // Cancels the previous load so its older answer cannot be posted after this newer one.
            jobs[cacheKey]?.cancel()
        }
        if (fromUser) {
            loadingState.postValue(true)
        }
        val job = viewModelScope.launch {
            val response = repository.getGamesList(req)
            liveData.postValue(ApiDataModel(req, response.data, false))
            if (fromUser) {
                loadingState.postValue(false)
            }
        }
        // A job started without a cache key is not stored, so a later call cannot cancel it.
        if (cacheKey != null) {
            jobs[cacheKey] = job
        }
    }

}
