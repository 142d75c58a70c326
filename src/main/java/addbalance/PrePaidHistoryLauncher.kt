/*
 * Runs prePaidHistoryFetch in a context built from Dispatchers.IO and viewModel.helper. When
 * viewModel.jobs holds a job under "getPrePaidRechargeHistory", that job is added too.
 */
package addbalance

import androidx.lifecycle.MutableLiveData
import app.network.ApiRepository
import com.gardelia.korek.apis.models.billHistory.BillHistoryRequest
import com.gardelia.korek.mainPage.otherFragments.balance.add.AddBalanceViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AddBalanceViewModel.prePaidHistoryLauncher(
    viewModel: AddBalanceViewModel,
    request: BillHistoryRequest,
    resultLiveData: MutableLiveData<Any?>,
    repository: ApiRepository
) {
    val job = viewModel.jobs["getPrePaidRechargeHistory"]
    val context = if (job != null) {
        // The stored job becomes the parent of the withContext block, so cancelling that job
        // cancels the running fetch.
        Dispatchers.IO + job + viewModel.helper
    } else {
        Dispatchers.IO + viewModel.helper
    }
    withContext(context) {
        prePaidHistoryFetch(request,viewModel,resultLiveData,repository)
    }
}
