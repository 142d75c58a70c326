/*
 * Runs the logout request inside a LiveData builder scope and pushes the result to observers. If
 * caching is on, a LogoutResp stored in preferences under the view model's tag plus cacheKey is
 * emitted first. The repository call then runs and the view model's status flag is cleared. The
 * Result is then routed: success is emitted and optionally written back to the cache, while
 * failures reach the event LiveData only when showError is set.
 */
package app.announcements

import androidx.lifecycle.LiveDataScope
import app.cache.CacheKeys
import app.network.ApiRepository
import app.prefs.PrefsMigration
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.LogoutResp
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.base.BaseViewModel
import com.google.gson.Gson

class LogoutJob(
    private val viewModel: BaseViewModel,
    private val repository: ApiRepository,
) {

    /**
     * Gates both the cache read before the call and the cache write after success; while false,
     * only the network result is emitted.
     */
    val useCache = false
    val cacheKey: String? = "logout"
    val showError = false

        suspend fun LiveDataScope<Any?>.execute() {
            if (useCache && cacheKey != null) {
                val prefs = PrefsMigration.setupPrefsRef
                val key = "${viewModel.tag}$cacheKey"
                val cache = if (prefs.contains(key)) {
                    Gson().fromJson(
                        prefs.getString(key, "{}"),
                        LogoutResp::class.java
                    ) as LogoutResp
                } else {
                    null
                }
                if (cache != null) {
                    emit(ApiDataModel(request = "", response = cache, isFromCache = true))
                }
            }
            val result = repository.logout()
            // postValue queues the update to the main thread rather than setting the value
            // directly.
            viewModel.statusLiveData.postValue(false)
            when (result) {
                is Result.Failure -> {
                    if (showError) viewModel.eventLiveData.value =
                        BaseViewModel.toStatusCode(result, cacheKey)
                }

                is Result.ServerFailure -> {
                    if (showError) viewModel.eventLiveData.value = result.statusCode
                }

                is Result.Caching -> {
                }

                is Result.Success -> {
                    emit(ApiDataModel(request = "", response = result.value, isFromCache = false))
                    if (useCache && cacheKey != null) {
                        CacheKeys.saveResult(
                            result,
                            Gson(),
                            PrefsMigration.setupPrefsRef.edit(),
                            "${viewModel.tag}$cacheKey"
                        )
                    }
                }
            }
        }
    }
