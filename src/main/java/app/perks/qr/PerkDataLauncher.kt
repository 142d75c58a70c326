package app.perks.qr

import androidx.lifecycle.n0_2
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.base.BaseViewModel
import app.network.ApiRepository
import kotlinx.coroutines.withContext

suspend fun PerkDataLauncher(
    viewModel: BaseViewModel,
    liveData: n0_2<ApiDataModel<*>>,
    repository: ApiRepository
) {
    // Must equal the cacheKey in PerkDataLoader so both refer to the same job entry.
    val cacheKey = "loadPerkData"
    val scope =
        viewModel.jobs[cacheKey]?.let { ns.n0_2.b + it } ?: ns.n0_2.b
    withContext(scope + viewModel.helper) {
        PerkDataLoader(viewModel, liveData, repository)
    }
}
