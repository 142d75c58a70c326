/*
 * Runs fetchIxmeRix on the IO dispatcher, combined with viewModel.helper, and suspends until it
 * finishes.
 */
package ixmerix

import androidx.lifecycle.MutableLiveData
import app.network.ApiRepository
import com.gardelia.korek.apis.models.ixmerix.IxmeRixRsp
import com.gardelia.korek.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadIxmeRix(
    viewModel: BaseViewModel,
    liveData: MutableLiveData<IxmeRixRsp>,
    apiRepository: ApiRepository
) {
    val key = "getIxmeRix"
    // Attach the job registered for this key, if there is one
    val disp =
        viewModel.jobs[key]?.let { Dispatchers.IO + it } ?: Dispatchers.IO
    // A Job in this context becomes the parent, so cancelling the stored job also cancels the
    // fetch.
    withContext(disp + viewModel.helper) {
        fetchIxmeRix(viewModel, liveData, apiRepository)
    }
}
