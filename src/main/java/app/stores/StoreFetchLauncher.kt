/*
 * Runs the store fetch on the default dispatcher under a fixed key, with loading-status clearing
 * and caching turned on.
 */
package app.stores

import androidx.lifecycle.MutableLiveData
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

 suspend fun <T : Any> storeFetchLauncher(
    storesLiveData: MutableLiveData<ApiDataModel<*, T>>,
    viewModel: BaseViewModel,
    block: suspend () -> Result<T>
) {

    val cacheKey = "storesFromServer"

    // If viewModel.jobs holds an entry for this key, it is added to the context along with
    // viewModel.helper. Otherwise only the helper is added to Dispatchers.Default.
    withContext((viewModel.jobs[cacheKey]?.let {
        Dispatchers.Default + it
    } ?: Dispatchers.Default) + viewModel.helper) {

        storeFetchCoroutine(
            storesLiveData, viewModel, block,
            true, cacheKey, true
        )
    }

}
