/*
 * Emits spin-and-win data into a LiveDataScope and reports status through the given view model's
 * LiveData. When readCache is set, a response stored in preferences under tag plus
 * "gamesSpinAndWin" is emitted first, flagged true, and then the network call runs. A success is
 * emitted flagged false and written back under the same key, and every result branch clears
 * statusLiveData.
 */
package app.callbacks

import android.content.SharedPreferences
import androidx.lifecycle.LiveDataScope
import app.cache.CacheKeys
import app.network.ApiRepository
import app.prefs.PrefsMigration
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.games.spin_and_win.GamesSpinAndWinRsp
import com.gardelia.korek.base.BaseViewModel
import com.gardelia.korek.mainPage.otherFragments.games.spin_and_win.SpinAndWinViewModel
import com.google.gson.Gson

internal suspend fun LiveDataScope<ApiDataModel<*, GamesSpinAndWinRsp>>.loadSpinAndWin(
    viewModel: SpinAndWinViewModel,
    apiService: ApiRepository
) {
    // Within run, tag, statusLiveData and eventLiveData resolve against the view model.
    viewModel.run {
        val readCache = false
        val cacheKey = "gamesSpinAndWin"
        val notifyOnCachingFailure = false
        if (readCache && cacheKey != null) {
            val prefs: SharedPreferences = PrefsMigration.setupPrefsRef
            val prefsKey = tag + cacheKey
            // Nothing is emitted from the cache unless the key is already present.
            if (prefs.contains(prefsKey)) {
                val response = Gson().fromJson(
                    prefs.getString(prefsKey, "{}"),
                    GamesSpinAndWinRsp::class.java
                ) as GamesSpinAndWinRsp
                emit(ApiDataModel("", response, true))
            }
        }
        when (val response = apiService.gamesSpinAndWin()) {
            is Result.Failure -> {
                statusLiveData.postValue(false)
                // Failure codes reach eventLiveData only when notifyOnCachingFailure is true;
                // otherwise the failure only clears the loading status.
                if (notifyOnCachingFailure)
                    eventLiveData.postValue(BaseViewModel.toStatusCode(response, cacheKey))
            }
            is Result.ServerFailure -> {
                statusLiveData.postValue(false)
                if (notifyOnCachingFailure)
                    eventLiveData.postValue(response.statusCode)
            }
            is Result.Success -> {
                statusLiveData.postValue(false)
                emit(ApiDataModel("", response.value, false))
                // The write-back is gated by readCache rather than by a separate save flag, so
                // reading and saving the cache switch on and off together.
                if (readCache && cacheKey != null) {
                    val editor: SharedPreferences.Editor = PrefsMigration.setupPrefsRef.edit()
                    CacheKeys.saveResult(response, Gson(), editor, tag + cacheKey)
                }
            }
            is Result.Caching -> {
                statusLiveData.postValue(false)
            }
        }
    }
}
