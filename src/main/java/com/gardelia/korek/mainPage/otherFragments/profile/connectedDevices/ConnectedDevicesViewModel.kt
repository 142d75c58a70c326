/*
 * Loads the connected-devices list as soon as the view model is constructed. init first reads a
 * cached ConnectedDevicesRsp from shared preferences under tag plus "connectedDevices" and posts
 * it if one exists. It then raises loadingState and launches a coroutine that posts the repository
 * result. Observers can therefore see two values, the cached one first and the fresh one second.
 */
package com.gardelia.korek.mainPage.otherFragments.profile.connectedDevices

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.data
import com.gardelia.korek.apis.models.connected_devices.ConnectedDevicesRsp
import com.gardelia.korek.base.BaseViewModel
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.prefs.PrefsMigration
import app.network.ApiRepository
import java.util.Date
import javax.inject.Inject
import kotlin.reflect.KClass

@HiltViewModel
class ConnectedDevicesViewModel @Inject constructor(
    private val mainRepository: ApiRepository
) : BaseViewModel() {

    /**
     * A cached copy is posted with the third argument true, and a network result with it false.
     */
    val connectedDevices = MutableLiveData<ApiDataModel<*, ConnectedDevicesRsp>>()

    init {
        val preferences = PrefsMigration.sharedPreferences
        val key = tag + "connectedDevices"
        // Cached copy of the last response, read according to its type
        val type: KClass<*> = ConnectedDevicesRsp::class
        // type is always ConnectedDevicesRsp::class, so the else branch is the one taken: the
        // stored string is parsed as JSON with Gson, and a missing key gives null.
        val cached: ConnectedDevicesRsp? = when (type) {
            String::class -> preferences.getString(key, null) as ConnectedDevicesRsp?
            Int::class -> preferences.getInt(key, -1) as ConnectedDevicesRsp?
            Boolean::class -> preferences.getBoolean(key, false) as ConnectedDevicesRsp?
            Float::class -> preferences.getFloat(key, -1.0f) as ConnectedDevicesRsp?
            Long::class -> preferences.getLong(key, -1L) as ConnectedDevicesRsp?
            Date::class -> if (preferences.contains(key)) {
                Date(preferences.getLong(key, -1L)) as ConnectedDevicesRsp?
            } else {
                null
            }
            IntArray::class -> if (preferences.contains(key)) {
                preferences.getString(key, null)?.split(",")?.map { it.toInt() }?.toIntArray() as ConnectedDevicesRsp
            } else {
                null
            }
            else -> if (preferences.contains(key)) {
                Gson().fromJson(preferences.getString(key, "{}"), ConnectedDevicesRsp::class.java) as ConnectedDevicesRsp
            } else {
                null
            }
        }
        if (cached != null) {
            // postValue delivers on the main thread later. If the network result is posted before
            // this one is dispatched, only the later value reaches observers.
            connectedDevices.postValue(ApiDataModel("", cached, true))
        }
        // Any Job registered under this name is cancelled and replaced with a fresh Job. The
        // coroutine below is launched in viewModelScope, not under that Job.
        jobs["connectedDevices"]?.cancel(null)
        jobs["connectedDevices"] = Job()
        // This is set synchronously, before the request is launched.
        loadingState.value = true
        viewModelScope.launch {
            connectedDevices.postValue(ApiDataModel("", mainRepository.getConnectedDevices().data, false))
        }
    }
}
