/*
 * Fetches bill history from the repository and emits it into the LiveData builder scope. The flow
 * can emit a cached list from preferences first, write successful results back, and report
 * failures as events. Here saveResponse and showErrorToast are fixed to false, so only a
 * successful network result is emitted and both failure branches do nothing.
 */
package app.announcements

import androidx.lifecycle.LiveDataScope
import app.network.ApiRepository
import app.prefs.PrefsHelper
import app.prefs.PrefsMigration
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.billHistory.Data
import com.gardelia.korek.base.BaseViewModel
import com.google.gson.Gson

suspend fun LiveDataScope<ApiDataModel<*, List<Data>>>.billsLoad(
    vm: BaseViewModel,
    mainRepository: ApiRepository
) {
    val saveResponse = false
    val keyName = "getBills"
    val showErrorToast = false
    if (saveResponse && keyName != null) {
        val remain = vm.tag + keyName
        val old = PrefsHelper.get<List<Data>>(remain)
        if (old != null) {
            emit(ApiDataModel("", old, true))
        }
    }
    val res = mainRepository.getBillHistory()
    // Cleared after the call returns on every outcome, before anything is emitted.
    vm.statusLiveData.value = false
    when (res) {
        is Result.Failure -> {
            if (showErrorToast) {
                vm.eventLiveData.value = vm.run {
                    res.toStatusCode(keyName)
                }
            }
        }
        is Result.ServerFailure -> {
            if (showErrorToast) {
                vm.eventLiveData.value = res.statusCode
            }
        }

        is Result.Success -> {
            // The flag is false for fresh network data; the cached emission above passes true.
            emit(ApiDataModel("", res.value, false))
            if (saveResponse) {
                val remain = vm.tag + keyName
                PrefsMigration.setupPrefs.edit().putString(remain, Gson().toJson(res.value)).apply()
            }
        }
        is Result.Caching -> {
        }
    }
}
