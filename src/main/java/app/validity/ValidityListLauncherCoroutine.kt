/*
 * Runs the validity-list fetch on the IO dispatcher with loading left alone and caching on. One
 * fixed string serves as both the job lookup and the cache key.
 */
package app.validity

import androidx.lifecycle.MutableLiveData

import com.gardelia.korek.base.BaseViewModel

import app.network.ApiRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BaseViewModel.validityListLauncherCoroutine(
    viewModel: BaseViewModel = this,
    validityList: MutableLiveData<Any>,
    backendApiHelper: ApiRepository
) {
    val validityListJob = "getValidityList"

    // runs on IO, tied to the stored job for this key when one exists
    val context = viewModel.jobs[validityListJob]?.let { Dispatchers.IO + it } ?: Dispatchers.IO

    // viewModel.helper is added to the context. withContext returns only after the fetch and any
    // cache write have finished.
    withContext(context + viewModel.helper) {
        validityListCoroutine(
            viewModel,
            validityList,
            backendApiHelper,
            showLoading = false,
            saveCache = true,
            key = validityListJob
        )
    }

}
