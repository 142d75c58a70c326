/*
 * Builds the store answer for StoresFragment in two steps when the ViewModel is created. First, a
 * copy saved in shared preferences under tag + "storesFromServer" is posted, if one exists. Then a
 * coroutine in viewModelScope fetches the stores from the repository and posts that answer. Both
 * answers go through storesLiveData, so the saved copy shows until the fetch returns.
 */
package com.gardelia.korek.mainPage.otherFragments.stores.sub_fragments.stores

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.data
import com.gardelia.korek.apis.models.menuRsp.MenuRsp
import com.gardelia.korek.base.BaseViewModel
import com.google.gson.Gson
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.prefs.PrefsHelper
import app.network.ApiRepository
import java.util.Date
import kotlin.reflect.KClass

class StoresViewModel(mainRepository: ApiRepository) : BaseViewModel() {
    val storesLiveData = MutableLiveData<ApiDataModel<*, MenuRsp>>()

    init {
        val getStores = mainRepository::getStores
        val preferences = PrefsHelper.preferences
        // The key joins BaseViewModel's tag with a fixed suffix, so it is read under that exact
        // name.
        val key = tag + "storesFromServer"
        val type: KClass<*> = MenuRsp::class
        // The stored value is read according to its type; other objects are kept as JSON
        val cached: MenuRsp? = when (type) {
            String::class -> preferences.getString(key, null) as MenuRsp?
            Int::class -> preferences.getInt(key, -1) as MenuRsp?
            Boolean::class -> preferences.getBoolean(key, false) as MenuRsp?
            Float::class -> preferences.getFloat(key, -1.0f) as MenuRsp?
            Long::class -> preferences.getLong(key, -1L) as MenuRsp?
            Date::class -> if (preferences.contains(key)) {
                Date(preferences.getLong(key, -1L)) as MenuRsp?
            } else {
                null
            }
            IntArray::class -> if (preferences.contains(key)) {
                preferences.getString(key, null)
                    ?.split(",")
                    ?.map { it.toInt() }
                    ?.toIntArray() as MenuRsp
            } else {
                null
            }
            else -> if (preferences.contains(key)) {
                // Parses the stored JSON string into a MenuRsp with Gson; when the key is absent,
                // cached stays null and nothing is posted early.
                Gson().fromJson(preferences.getString(key, "{}"), MenuRsp::class.java) as MenuRsp
            } else {
                null
            }
        }
        // Show the cached stores until the server answers
        if (cached != null) {
            // Posted with true as the third argument; the server answer below passes false.
            storesLiveData.postValue(ApiDataModel("", cached, true))
        }
        // Any Job kept under the same key in jobs is cancelled and replaced by a fresh one.
        jobs["storesFromServer"]?.cancel(null)
        jobs["storesFromServer"] = Job()
        loadingState.setValue(true)
        viewModelScope.launch {
            // postValue only keeps the last value before the main thread runs it. If the server
            // answers that fast, the cached post is never seen.
            storesLiveData.postValue(ApiDataModel("", getStores().data, false))
        }
    }
}
