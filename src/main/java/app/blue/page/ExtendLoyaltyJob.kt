/*
 * Calls the loyalty-validity extension endpoint and emits a successful response to the collector
 * with an empty request and a false third argument. Because showFailures is false, failures post
 * nothing. Its cache key is the fixed "extendLoyalty" appended directly to the view model's tag,
 * with no language part.
 */
package app.blue.page

import android.content.SharedPreferences
import androidx.lifecycle.LiveDataScope
import app.cache.CacheKeys
import app.network.ApiRepository
import app.prefs.PrefsMigration
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.StatuscodeResp
import com.gardelia.korek.base.BaseViewModel
import com.gardelia.korek.mainPage.fragments.bluePage.BlueViewModel
import com.google.gson.Gson

class ExtendLoyaltyJob(
    private val viewModel: BlueViewModel,
    private val repository: ApiRepository,
) {
    private val cacheKey = "extendLoyalty"
    private val saveToCache = false
    private val showFailures = false

    suspend fun run(collector: LiveDataScope<ApiDataModel<*, Any?>>) {
        val prefs = PrefsMigration.setupPrefsRef
        if (saveToCache) {
            // A cached copy would be emitted with the third argument true, which separates it from
            // the fresh result emitted with false.
            parseCached(prefs, "${viewModel.tag}$cacheKey")?.let { collector.emit(ApiDataModel("", it, true)) }
        }
        val result = repository.extendLoyaltyValidity()
        // The loading status is cleared whatever the result, so a failure hidden by showFailures
        // still ends the loading state.
        viewModel.statusLiveData.postValue(false)
        when (result) {
            is Result.Failure -> if (showFailures) viewModel.eventLiveData.postValue(BaseViewModel.toStatusCode(result, cacheKey))
            is Result.ServerFailure -> if (showFailures) viewModel.eventLiveData.postValue(result.statusCode)
            is Result.Success -> {
                collector.emit(ApiDataModel("", result.value, false))
                if (saveToCache) {
                    CacheKeys.cacheResult(result, Gson(), prefs.edit(), "${viewModel.tag}$cacheKey")
                }
            }
            is Result.Caching -> Unit
        }
    }

    /**
     * This returns null when the key is absent, and otherwise parses the stored JSON as a
     * StatuscodeResp.
     */
    private fun parseCached(prefs: SharedPreferences, key: String): StatuscodeResp? =
        if (prefs.contains(key)) Gson().fromJson(prefs.getString(key, "{}"), StatuscodeResp::class.java)!! else null
}
