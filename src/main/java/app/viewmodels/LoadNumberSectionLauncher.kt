package app.viewmodels

import androidx.lifecycle.MutableLiveData
import app.network.ApiRepository
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.base.BaseViewModel
import kotlinx.coroutines.withContext
import ns.n0_2

suspend fun BaseViewModel.LoadNumberSectionLauncher(liveData: MutableLiveData<ApiDataModel<NumberSectionResponse>>,
                                                    repo: ApiRepository,
                                                    ) {
    // URI is both the key into jobs and the cache-key suffix.
    val URI = "loadNumberSectionData"
    // The context is n0_2.b plus the job stored under URI, if there is one, plus helper.
    withContext((jobs[URI]?.let { n0_2.b + it } ?: n0_2.b)+helper) {
        LoadNumberSectionCoroutine(
            liveData,
            repo = repo,
            skipRefresh = true,
            source = URI, true
        )
    }
}
