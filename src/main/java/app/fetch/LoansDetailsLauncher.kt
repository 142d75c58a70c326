/*
 * Starts a LoansDetailsCoroutine on Dispatchers.Default with viewModel.helper added to the
 * context, and suspends until it finishes.
 */
package app.fetch

import androidx.lifecycle.MutableLiveData
import app.network.ApiRepository
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.loans.details.GetLoansDetailsReq
import com.gardelia.korek.apis.models.loans.details.GetLoansDetailsRsp
import com.gardelia.korek.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loans Details API Requests
 */
class LoansDetailsLauncher(
    private val liveData: MutableLiveData<ApiDataModel<*, GetLoansDetailsRsp>>,
    private val request: GetLoansDetailsReq,
    private val viewModel: BaseViewModel,
    private val cacheKey: String,
    private val repository: ApiRepository,
) {
    // Runs as a child of the job registered for this cache key, if there is one.
    suspend operator fun invoke() =
        withContext((viewModel.jobs[cacheKey]?.let { Dispatchers.Default + it } ?: Dispatchers.Default) + viewModel.helper) {
            // Cancelling the parent job also cancels this work, and LoansDetailsCoroutine cancels
            // that job itself at the end; cacheKey is non-null here, so its cache and timestamp
            // steps are never skipped.
            LoansDetailsCoroutine(
                liveData = liveData,
                request = request,
                viewModel = viewModel,
                cacheKey = cacheKey,
                repository =repository
            ).invoke()
        }
}
