/*
 * Runs a DrawListFetch on the IO dispatcher and suspends the caller until it has finished. Any job
 * already stored in the view model under the cache key is added to the context, along with
 * vm.helper.
 */
package app.draw.fetch

import androidx.lifecycle.MutableLiveData
import app.network.ApiRepository
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.draw.list.draw_list.DrawListReq
import com.gardelia.korek.apis.models.draw.list.draw_list.DrawListRsp
import com.gardelia.korek.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DrawListLauncher(
    private val liveData: MutableLiveData<ApiDataModel<*, DrawListRsp>>,
    private val request: DrawListReq,
    private val vm: BaseViewModel,
    private val cacheKey: String?,
    private val repo: ApiRepository,
    private val cacheEnabled: Boolean
) {
    suspend fun launch() {
        val existingJob = vm.jobs[cacheKey]
        // With no stored job the context is IO plus vm.helper; with one, the job becomes the
        // parent of the fetch, so cancelling that job also cancels the fetch.
        val context = (existingJob?.let { Dispatchers.IO + it } ?: Dispatchers.IO) + vm.helper
        withContext(context) {
            DrawListFetch(liveData, request, vm, cacheKey, repo, cacheEnabled).fetch()
        }
    }
}
