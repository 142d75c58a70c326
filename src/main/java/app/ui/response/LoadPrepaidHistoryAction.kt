/*
 * Fetches prepaid recharge history on the IO dispatcher and routes the result. On success the
 * value goes to the given LiveData and is handed to CacheKeys.saveToCache with a Gson instance and
 * a prefs editor. Failures post a status code to the view model's event LiveData. The call runs
 * under any job the view model holds for this endpoint name, plus its helper context.
 */
package app.ui.response

import android.support.v4.media.b_2
import androidx.lifecycle.MutableLiveData
import app.network.ApiRepository
import app.prefs.PrefsMigration
import app.cache.CacheKeys
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.prepaidHistory.PrepaidRechargeHistoryRsp
import com.gardelia.korek.apis.models.billHistory.BillHistoryRequest
import com.gardelia.korek.base.BaseViewModel
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadPrepaidHistoryAction(
    private val resultLiveData: MutableLiveData<PrepaidRechargeHistoryRsp>,
    private val request: BillHistoryRequest,
    private val viewModel: BaseViewModel,
    private val repository: ApiRepository
) {

    val endpointName = "getAllPrePaidRechargeHistory"
    private val showLoading = false
    private  val cacheResult = true

    suspend fun load(){
        // Bind the request to the job registered for this endpoint, if there is one
        val job =  viewModel.jobs[endpointName]
        // When a job is registered, cancelling that job also cancels this request. Without one,
        // the block runs on plain IO.
        val context = job?.let { it1 -> Dispatchers.IO + it1 } ?: Dispatchers.IO
        withContext(context + viewModel.helper){
            val result = repository.getPrepaidRechargeHistory(request)
            if(showLoading)
                viewModel.statusLiveData.postValue(false)
            when(result){
                is Result.Success -> {
                    resultLiveData.postValue(result.value)
                    if(cacheResult)
                        // The key argument comes from b_2.q over the view model's tag and the
                        // endpoint name.
                        CacheKeys.saveToCache(result, Gson(), PrefsMigration.setupPrefsRef.edit(), b_2.q(viewModel.tag, endpointName))
                }
                is Result.Failure ->   viewModel.eventLiveData.postValue(BaseViewModel.toStatusCode(result,endpointName))
                is Result.ServerFailure -> {
                    viewModel.eventLiveData.postValue(result.statusCode)
                }
                is Result.Caching -> {}
            }
        }
    }
}
