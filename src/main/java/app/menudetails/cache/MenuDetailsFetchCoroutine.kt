/*
 * Fetches menu details through the repository, emits them into a LiveData scope and reports
 * failures through the view model's event LiveData. Calling invoke can emit a stored copy first
 * (only when useCache is on), then waits for the network, clears the loading status and branches
 * on the result type. Stored copies are Gson JSON in the PrefsMigration preferences, keyed by the
 * view model tag, cacheKey and selected language. Afterwards it cancels the view-model job
 * registered under cacheKey.
 */
package app.menudetails.cache

import androidx.lifecycle.LiveDataScope
import app.network.ApiRepository
import app.prefs.PrefsMigration
import app.cache.CacheKeys
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.menuDetails.MenuDetailsReq
import com.gardelia.korek.apis.models.menuDetails.MenuDetailsRsp
import com.gardelia.korek.base.BaseViewModel
import com.gardelia.korek.mainPage.fragments.menuPage.menuDetails.MenuDetailsViewModel
import com.google.gson.Gson

/**
 * Per-item fetch coroutine for the menu-details screen.
 *
 * Caching is off by default: `useCache` is false, so a cached response is
 * only served when the server answers with [Result.Caching].
 */
class MenuDetailsFetchCoroutine {

    /**
     * A null key turns off every cache read and write, and the job lookup at the end then uses a
     * null key.
     */
    private val cacheKey: String?
    private val request: MenuDetailsReq
    private val viewModel: MenuDetailsViewModel
    private val repository: ApiRepository
    private val useCache: Boolean = false
    private val showLoading: Boolean = true

    constructor(
        cacheKey: String?,
        request: MenuDetailsReq,
        viewModel: MenuDetailsViewModel,
        repository: ApiRepository
    ) {
        this.cacheKey = cacheKey
        this.request = request
        this.viewModel = viewModel
        this.repository = repository
    }

    suspend fun invoke(collector: LiveDataScope<Any>) {
        if (useCache && cacheKey != null) {
            readCache(cacheKey)?.let {
                collector.emit(ApiDataModel(request, it))
            }
        }

        val result = repository.fetchMenuDetails(request)
        // Runs after the fetch returns, whatever its outcome, and before any emission or error
        // event.
        if (showLoading) viewModel.statusLiveData.value = false
        when (result) {
            is Result.Success -> {
                collector.emit(ApiDataModel(request, result.value))
                saveTail(result)
            }
            is Result.Caching -> {
                // Server signalled that the stored copy is still valid.
                cacheKey?.let { key ->
                    readCache(key)?.let {
                        collector.emit(ApiDataModel(request, it))
                    }
                }
            }
            is Result.Failure -> {
                viewModel.eventLiveData.value =
                    BaseViewModel.toStatusCode(result, cacheKey)
            }
            is Result.ServerFailure -> viewModel.eventLiveData.value = result.statusCode
        }
        // Runs after whichever branch handled the result.
        viewModel.jobs[cacheKey]?.cancel()
    }

    /**
     * Falls back to the default locale when the preference is absent. Because the language is part
     * of each cache key, changing it leaves older entries unreachable.
     */
    private fun language() = PrefsMigration.setupPrefsRef.getString(
        "com.gardelia.korek.pref_device_language_selected",
        PrefsMigration.DEFAULT_LOCALE.toString()
    ) ?: PrefsMigration.DEFAULT_LOCALE.toString()

    private fun readCache(cacheKey: String): MenuDetailsRsp? {
        val prefs = PrefsMigration.setupPrefsRef
        val key = CacheKeys.dataKey(viewModel.tag, cacheKey, language())
        // The contains check returns null for a missing entry instead of parsing "{}" into an
        // empty response.
        return if (!prefs.contains(key)) null else
            Gson().fromJson(prefs.getString(key, "{}"), MenuDetailsRsp::class.java)
    }

    private fun saveTail(success: Result.Success<*>) {
        // The lastTs key is written on every success with a cacheKey, even while useCache is off.
        // Only the data write below depends on useCache.
        cacheKey?.let { CacheKeys.applyEdit(PrefsMigration.setupPrefsRef.edit(), CacheKeys.joinKey("lastTs", it, language())) }
        if (useCache && cacheKey != null) {
            CacheKeys.saveResult(
                success, Gson(),
                PrefsMigration.setupPrefsRef.edit(),
                CacheKeys.dataKey(viewModel.tag, cacheKey, language())
            )
        }
    }
}
