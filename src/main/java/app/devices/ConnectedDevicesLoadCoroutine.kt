/*
 * Runs the connected-devices fetch on the IO dispatcher with helper added; a job stored under
 * connectedDevices becomes the fetch's parent, so cancelling it cancels the fetch.
 */
package app.devices

import androidx.lifecycle.MutableLiveData
import app.network.ApiRepository
import com.gardelia.korek.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BaseViewModel.connectedDevicesLoadCoroutine(data: MutableLiveData<Any?>, repository: ApiRepository)
{
    withContext(((jobs["connectedDevices"]?.let { Dispatchers.IO + it }) ?: Dispatchers.IO) + helper) {
        connectedDevicesFetchCoroutine(data, repository)
    }
}
