/*
 * Runs the perk list fetch on the IO dispatcher together with viewModel.helper, and when the view
 * model holds a job under cacheKey the fetch runs inside that job, so cancelling it stops the
 * fetch. The fetcher cancels that same job once it has handled the result.
 */
package app.perks.qr

import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.MutableLiveData
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.perk.list.GetPerkReq
import com.gardelia.korek.base.BaseViewModel
import app.network.ApiRepository
import kotlinx.coroutines.withContext

suspend fun PerkListLauncher(
    viewModel: BaseViewModel,
    cacheKey: String?,
    request: GetPerkReq,
    liveData: MutableLiveData<ApiDataModel<*, *>>,
    repository: ApiRepository
) {
    val scope = viewModel.jobs[cacheKey]?.let { Dispatchers.IO + it }
        ?: Dispatchers.IO
    withContext(scope + viewModel.helper) {
        PerkListFetcher(
            liveData,
            request,
            viewModel,
            cacheKey,
            repository
        )
    }
}
