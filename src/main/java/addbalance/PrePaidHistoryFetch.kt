/*
 * Requests the prepaid recharge history from the repository and routes the outcome. A failure or
 * server failure becomes a status code in eventLiveData. A success sets resultLiveData and saves
 * the result in preferences. prePaidHistoryLauncher calls this on an IO-based context.
 */
package addbalance

import androidx.lifecycle.MutableLiveData
import app.network.ApiRepository
import app.prefs.PrefsMigration
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.billHistory.BillHistoryRequest
import com.gardelia.korek.base.BaseViewModel
import com.gardelia.korek.mainPage.otherFragments.balance.add.AddBalanceViewModel
import com.google.gson.Gson
import app.cache.CacheKeys

suspend fun AddBalanceViewModel.prePaidHistoryFetch(
    request: BillHistoryRequest,
    viewModel: AddBalanceViewModel,
    resultLiveData: MutableLiveData<Any?>,
    repository: ApiRepository
) {
    // Fixed at false, so the statusLiveData resets in every branch below never run.
    val showLoader = false
    val apiKey = "getPrePaidRechargeHistory"
    val useCaching = true

    when (val result = repository.getPrepaidRechargeHistory(request)) {
        is Result.Failure -> {
            if (showLoader) viewModel.statusLiveData.value = false
            // apiKey is passed so toStatusCode can tie the failure to this request.
            viewModel.eventLiveData.value =
                BaseViewModel.toStatusCode(result, apiKey)
        }

        is Result.ServerFailure -> {
            if (showLoader) viewModel.statusLiveData.value = false
            viewModel.eventLiveData.value = result.statusCode
        }

        is Result.Success -> {

            if (showLoader) viewModel.statusLiveData.value = false

            // The value is published before caching, so observers get it even when nothing is
            // saved.
            resultLiveData.value = result.value
            if (useCaching) {
                apiKey?.let {
                    result.let {
                        // The whole Result is stored, not just its value. Its key is the tag text
                        // plus apiKey: a tag "Add" gives "AddgetPrePaidRechargeHistory".
                        CacheKeys.saveResult(
                            it,
                            Gson(),
                            PrefsMigration.setupPrefsRef.edit(),
                            viewModel.tag.toString() + apiKey
                        )
                    }
                }
            }

        }


        is Result.Caching -> {

        }


    }


}
