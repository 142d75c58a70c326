/*
 * Builds the stores-map state as soon as the view model is created. A stores response cached in
 * shared preferences is published to storesLiveData first, and then a server fetch is launched.
 * The fetch goes through storeFetchLauncher, which is handed the same storesLiveData, this view
 * model and mainRepository::getStores, so cached and fresh data reach observers through one
 * LiveData.
 */
package com.gardelia.korek.mainPage.otherFragments.stores.sub_fragments.stores_map

import android.content.SharedPreferences

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.menuRsp.MenuRsp
import com.gardelia.korek.base.BaseViewModel
import com.google.gson.Gson

import java.util.Date

import kotlin.reflect.KClass

import app.network.ApiRepository

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import app.prefs.PrefsMigration as PrefsStore

import app.stores.storeFetchLauncher

class StoresMapViewModel(mainRepository: ApiRepository) : BaseViewModel() {

    //for observing any view
    val storesLiveData: MutableLiveData<ApiDataModel<*, MenuRsp>> = MutableLiveData()

    init {
        //read the cached stores, stored by type under the prefixed key
        val key = tag + "storesFromServer"
        val preferences: SharedPreferences = PrefsStore.preferences
        val storedType: KClass<*> = MenuRsp::class
        // Because storedType is fixed to MenuRsp::class, only the else branch runs: a stored JSON
        // string is parsed by Gson into MenuRsp, and a missing key gives null.
        val cachedStores: MenuRsp? = when (storedType) {
            String::class -> preferences.getString(key, null) as MenuRsp?
            Int::class -> preferences.getInt(key, -1) as MenuRsp?
            Boolean::class -> preferences.getBoolean(key, false) as MenuRsp?
            Float::class -> preferences.getFloat(key, -1.0f) as MenuRsp?
            Long::class -> preferences.getLong(key, -1L) as MenuRsp?
            Date::class -> if (preferences.contains(key)) {
                Date(preferences.getLong(key, -1L)) as MenuRsp?
            } else null
            IntArray::class -> if (preferences.contains(key)) {
                preferences.getString(key, null)?.split(",")?.map { it.toInt() }?.toIntArray() as MenuRsp
            } else null
            else -> if (preferences.contains(key)) {
                Gson().fromJson(preferences.getString(key, "{}"), MenuRsp::class.java) as MenuRsp
            } else null
        }
        //show the cached stores first
        if (cachedStores != null) {
            // postValue can be called from any thread and hands the value to the main thread, so
            // observers receive it asynchronously.
            storesLiveData.postValue(ApiDataModel("", cachedStores, true))
        }

        //Get Stores (a running request is cancelled first)
        jobs["storesFromServer"]?.cancel(null)
        jobs["storesFromServer"] = Job()
        loadingState.setValue(true)
        viewModelScope.launch {
            storeFetchLauncher(storesLiveData, this@StoresMapViewModel, mainRepository::getStores)
        }
    }
    
}
