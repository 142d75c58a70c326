/*
 * Fetches the connected devices from the repository and publishes the outcome: a failure sends a
 * status code to eventLiveData, while a success posts a non-cached ApiDataModel to data and saves
 * the result in the setup preferences. A Caching result changes nothing besides the status flag.
 */
package app.devices

import androidx.lifecycle.MutableLiveData
import app.cache.CacheKeys
import app.network.ApiRepository
import app.prefs.PrefsMigration
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.base.BaseViewModel
import com.google.gson.Gson

internal suspend fun BaseViewModel.connectedDevicesFetchCoroutine(data: MutableLiveData<Any?>, repository: ApiRepository)
{
    val result = repository.getConnectedDevices()

    // Cleared before branching, so the flag drops on every outcome.
    statusLiveData.value = false

    when (result)
    {
        is Result.Failure -> eventLiveData.value = BaseViewModel.toStatusCode(result, "connectedDevices")
        is Result.ServerFailure -> eventLiveData.value = result.statusCode
        is Result.Success ->
        {
            data.value = ApiDataModel(request = "", response = result.value, isFromCache = false)
            // keep the successful response in the setup prefs cache
            CacheKeys.save(result, Gson(), PrefsMigration.setupPrefs.edit(), android.support.v4.media.b_2.q(tag, "connectedDevices"))
        }

        is Result.Caching ->
        {}
    }
}
