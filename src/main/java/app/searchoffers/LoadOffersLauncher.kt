/*
 * Runs LoadOffersCoroutine.load on Dispatchers.Default, attached to the job the view model
 * registered for the cache key when one exists. start suspends until load returns. Because load
 * also completes that job, the job finishes once this block ends.
 */
package app.searchoffers

import androidx.lifecycle.MutableLiveData
import app.network.ApiRepository
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.loadOffers.LoadOffersDataReq
import com.gardelia.korek.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadOffersLauncher(liveData: MutableLiveData<ApiDataModel<*, *>>,
                         req: LoadOffersDataReq?,
                         viewModel: BaseViewModel,
                         cacheKey: String?,
                         repository: ApiRepository,
                         loadCachedData: Boolean) {
    private val liveData: MutableLiveData<ApiDataModel<*, *>>
    private val req: LoadOffersDataReq?
    private val viewModel: BaseViewModel
    private val cacheKey: String?
    private val repository: ApiRepository
    private val loadCachedData: Boolean

    suspend fun start() {
        // Join the job registered for this key, if there is one
        val context = viewModel.jobs[cacheKey]?.let { Dispatchers.Default + it } ?: Dispatchers.Default
        withContext(context + viewModel.helper) {
            val coroutine = LoadOffersCoroutine(
                    liveData, req, viewModel,
                    cacheKey, repository, loadCachedData)
            coroutine.load()
        }
    }

    init {
        this.liveData = liveData
        this.req = req
        this.viewModel = viewModel
        this.cacheKey = cacheKey
        this.repository = repository
        this.loadCachedData = loadCachedData
    }
}
