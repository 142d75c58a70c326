/*
 * Starts the number section load on Dispatchers.IO with caching and loading-state updates turned
 * on.
 */
package app.viewmodels

import androidx.lifecycle.MutableLiveData
import app.network.ApiRepository
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.loadNumberSection.LoadNumberSectionDataRsp
import com.gardelia.korek.base.BaseViewModel
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

suspend fun BaseViewModel.LoadNumberSectionLauncher(liveData: MutableLiveData<ApiDataModel<*, LoadNumberSectionDataRsp>>,
                                                    repo: ApiRepository,
                                                    ) {
    // Serves both as the key into jobs and as the source, so the cached response lands under the
    // tag followed by this string.
    val URI = "loadNumberSectionData"
    // The context is Dispatchers.IO plus the job stored under URI, if there is one, plus helper.
    withContext((jobs[URI]?.let { Dispatchers.IO + it } ?: Dispatchers.IO)+helper) {
        // The trailing true is showHideLoading; with a stored job in the context, cancelling that
        // job cancels this load.
        LoadNumberSectionCoroutine(
            liveData,
            repo = repo,
            skipRefresh = true,
            source = URI, true
        )
    }
}
