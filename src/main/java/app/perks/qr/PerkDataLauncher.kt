/*
 * Runs the perk data load on the IO dispatcher with viewModel.helper, inside the job kept under
 * "loadPerkData" when one exists, so cancelling that job stops the load.
 */
package app.perks.qr

import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.MutableLiveData
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.base.BaseViewModel
import app.network.ApiRepository
import kotlinx.coroutines.withContext

suspend fun PerkDataLauncher(
    viewModel: BaseViewModel,
    liveData: MutableLiveData<ApiDataModel<*, *>>,
    repository: ApiRepository
) {
    val cacheKey = "loadPerkData"
    val scope =
        viewModel.jobs[cacheKey]?.let { Dispatchers.IO + it } ?: Dispatchers.IO
    withContext(scope + viewModel.helper) {
        PerkDataLoader(viewModel, liveData, repository)
    }
}
