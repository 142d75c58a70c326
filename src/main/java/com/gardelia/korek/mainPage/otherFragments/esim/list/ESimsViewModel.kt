/*
 * Supplies eSIM section data and number searches to the list screens. At construction, any
 * Gson-cached copy in shared preferences is posted to simsLiveData. The status flag is then raised
 * and LoadEsimsSectionLauncher is launched in viewModelScope with the same LiveData. searchESims
 * returns a new liveData on each call, whose coroutine runs SearchESimsSuspend. Both paths cancel
 * and replace the Job kept in the inherited jobs map under a fixed key.
 */
package com.gardelia.korek.mainPage.otherFragments.esim.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import com.gardelia.korek.apis.models.esim.search.search.ESimSearchReq
import esim3.SearchESimsSuspend
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.viewModelScope
import app.prefs.PrefsMigration as CachePreferences
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.esim.search.load_data.ESimLoadDataRsp
import com.gardelia.korek.base.BaseViewModel
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import esim3.LoadEsimsSectionLauncher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.network.ApiRepository as MainRepository
import java.util.Date
import javax.inject.Inject
import kotlin.reflect.KClass

/**
 * Loads the eSIM section data once, at creation: first from the preference cache, then through
 * LoadEsimsSectionLauncher, both into simsLiveData.
 */
@HiltViewModel
class ESimsViewModel @Inject constructor(
    val mainRepository: MainRepository
) : BaseViewModel() {
    val simsLiveData : MutableLiveData<ApiDataModel<*, ESimLoadDataRsp?>?> = MutableLiveData<ApiDataModel<*, ESimLoadDataRsp?>?>()

    init {
        // cached section data is shown before the request finishes
        val prefs = CachePreferences.preferences
        // The cache key is the inherited tag followed by a fixed suffix, so a tag of "A" reads the
        // entry "AloadEsimsSectionData".
        val cacheKey = tag + "loadEsimsSectionData"
        val type: KClass<*> = ESimLoadDataRsp::class
        val cached: ESimLoadDataRsp? = when (type) {
            String::class -> prefs.getString(cacheKey, null) as ESimLoadDataRsp?
            Int::class -> prefs.getInt(cacheKey, -1) as ESimLoadDataRsp?
            Boolean::class -> prefs.getBoolean(cacheKey, false) as ESimLoadDataRsp?
            Float::class -> prefs.getFloat(cacheKey, -1.0f) as ESimLoadDataRsp?
            Long::class -> prefs.getLong(cacheKey, -1L) as ESimLoadDataRsp?
            Date::class -> if (prefs.contains(cacheKey)) {
                Date(prefs.getLong(cacheKey, -1L)) as ESimLoadDataRsp?
            } else {
                null
            }
            IntArray::class -> if (prefs.contains(cacheKey)) {
                prefs.getString(cacheKey, null)?.split(",")?.map { it.toInt() }?.toIntArray() as ESimLoadDataRsp
            } else {
                null
            }
            else -> if (prefs.contains(cacheKey)) {
                // A present key is parsed from its stored JSON string by Gson; an absent key gives
                // null, so nothing is posted until the launcher delivers.
                Gson().fromJson(prefs.getString(cacheKey, "{}"), ESimLoadDataRsp::class.java) as ESimLoadDataRsp
            } else {
                null
            }
        }
        cached?.let {
            // postValue queues the cached model with an empty first field and true as third
            // argument, so observers get it on a later main-loop pass.
            simsLiveData.postValue(ApiDataModel<Any?, ESimLoadDataRsp?>("", it, true))
        }
        jobs["loadEsimsSectionData"]?.let { runningJob ->
            runningJob.cancel(null)
        }
        val job = Job()
        jobs.put("loadEsimsSectionData", job)

        // setValue raises the flag at once and needs the main thread, on which the view model is
        // constructed here.
        statusLiveData.setValue(true)
        viewModelScope.launch {
            // The cast changes only the static type, since generics are erased; the launcher
            // writes into the same simsLiveData the cached value went to.
            LoadEsimsSectionLauncher(this@ESimsViewModel, simsLiveData as MutableLiveData<Any>, mainRepository)
        }
    }

    /** Searches numbers by [pattern] at position [idPosition] under [prefix]; the answer comes on the returned LiveData. */
    fun searchESims(idPosition: String, pattern: String, prefix: String): LiveData<ApiDataModel<*, *>> {
        // The constructor takes prefix, pattern and idPosition in that order, which differs from
        // this method's parameter order.
        val request = ESimSearchReq(prefix, pattern, idPosition)
        // The key is the simple class name "ESimSearchReq", so every search shares one slot in
        // jobs.
        val key = ESimSearchReq::class.java.simpleName
        // A new search replaces the running one
        jobs[key]?.cancel()
        val job = Job()
        jobs[key] = job
        statusLiveData.value = true
        @Suppress("UNCHECKED_CAST")
        // On the main thread: the search sets the loading and event LiveData values directly.
        return liveData<Any>(Dispatchers.Main + job + exceptionHandler, 5000L) {
            SearchESimsSuspend(this, false, key, request, true, this@ESimsViewModel, mainRepository)
        } as LiveData<ApiDataModel<*, *>>
    }
}
