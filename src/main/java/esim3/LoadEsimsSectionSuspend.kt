/*
 * Fetches eSim load data and sorts the result into LiveData. Setting .value needs the main thread,
 * which LoadEsimsSectionLauncher provides. A success goes to mld and can be cached. Failures go to
 * eventLiveData, and a Caching result is ignored.
 */
package esim3

import app.cache.CacheKeys
import app.network.ApiRepository
import app.prefs.PrefsMigration
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.base.BaseViewModel
import com.google.gson.Gson
import androidx.lifecycle.MutableLiveData

suspend fun LoadEsimsSectionSuspend(
    vm: BaseViewModel,
    mld: MutableLiveData<Any>,
    repo: ApiRepository,
    loading: Boolean = true,
    useCache: Boolean = true,
    key: String? = "loadEsimsSectionData"
) {
    val result = repo.fetchESimLoadData()

    // The status is cleared as soon as the fetch returns, whatever the outcome.
    if (loading) vm.statusLiveData.value = false

    when (result) {
        is Result.Caching -> {
        }

        is Result.Failure -> {
            vm.eventLiveData.value = BaseViewModel.toStatusCode(result, key)
        }

        is Result.Success -> {
            val data = ApiDataModel("", result.value, false)
            mld.value = data
            // The cache key is vm.tag joined directly to key, with no language part. For a tag "T"
            // and the default key, it is "TloadEsimsSectionData".
            if (useCache && key != null) {
                val editor = PrefsMigration.setupPrefsRef.edit()
                CacheKeys.saveResult(result, Gson(), editor, vm.tag + key)
            }
        }

        is Result.ServerFailure -> {
            vm.eventLiveData.value = result.statusCode
        }
    }
}
