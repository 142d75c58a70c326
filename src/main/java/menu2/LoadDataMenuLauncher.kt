/*
 * Runs the menu-data load on the default dispatcher for a view model, joining a job already stored
 * under the same key when there is one.
 */
package menu2

import androidx.lifecycle.MutableLiveData
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.menu.load_data.MenuLoadDataRsp

import com.gardelia.korek.base.BaseViewModel

import app.network.ApiRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class LoadDataMenuLauncher(
    private val liveData: MutableLiveData<ApiDataModel<*, MenuLoadDataRsp>>,
    private val viewModel: BaseViewModel,
    private val repository: ApiRepository,
    private val saveToCache: Boolean,
) {
    private val key = "loadDataMenu"
    suspend fun load() {
        // With a stored Job, the block runs as its child, so cancelling that job cancels the load.
        // Without one, only Dispatchers.Default is used, and viewModel.helper is added to either
        // context.
        withContext(
            ((viewModel.jobs[key] as Job?)?.plus(Dispatchers.Default)
                ?: Dispatchers.Default) +
                    viewModel.helper
        ) {
            // saveToCache is what decides whether the loading status gets posted.
            viewModel.loadDataMenuCoroutine(
                key = key,
                updateLoadingStatus = saveToCache,
                liveData = liveData,
                repository = repository
            )
        }
    }
}
