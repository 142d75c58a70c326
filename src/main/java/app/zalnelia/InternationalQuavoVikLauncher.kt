/*
 * Runs the international rates loader on the IO dispatcher inside the job the view model
 * registered for the cache key, or without one when none is registered, and suspends until loading
 * finishes.
 */
package app.zalnelia

import androidx.lifecycle.MutableLiveData
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.calls.international_calls_rates.InternationalQuavoVikReq
import com.gardelia.korek.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.network.ApiRepository

/**
 * Runs [InternationalQuavoVikLoader] on the IO dispatcher, bound to the job registered for the cache key.
 */
class InternationalQuavoVikLauncher(
    private val dataLiveData: MutableLiveData<ApiDataModel<*, Any>>,
    private val request: InternationalQuavoVikReq,
    private val viewModel: BaseViewModel,
    private val cacheKey: String?,
    private val repository: ApiRepository,
    private val showLoading: Boolean,
) {
    suspend fun launch() {
        // Context elements combine left to right. A registered job replaces the caller's job and
        // becomes the loader's parent, so cancelling it by key stops the loader. viewModel.helper
        // is added last and overrides any element with the same key.
        withContext(
            (viewModel.jobs[cacheKey]?.let {
                Dispatchers.IO + it
            } ?: Dispatchers.IO) + viewModel.helper,
        ) {
            InternationalQuavoVikLoader(
                dataLiveData,
                request,
                viewModel,
                cacheKey,
                repository,
                showLoading,
            ).load()
        }
    }
}
