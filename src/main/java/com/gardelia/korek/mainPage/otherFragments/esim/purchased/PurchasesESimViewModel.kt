/*
 * Holds eSIM purchase history and NassWallet payment for the purchases screen. loadEsimHistory
 * runs once from init and again whenever it is called. It posts any Gson-cached ESimHistoryRsp
 * from shared preferences to purchasesLiveData and replaces the Job stored under "getEsimHistory".
 * It then launches esimHistoryLauncher with the same LiveData. onNasspayClicked returns a new
 * liveData on each call, which pays on the IO dispatcher between raising and lowering the status
 * flag.
 */
package com.gardelia.korek.mainPage.otherFragments.esim.purchased

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.prefs.PrefsMigration as CachePreferences
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.esim.history.ESimHistoryRsp
import com.gardelia.korek.base.BaseViewModel
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import app.esim2.esimHistoryLauncher
import kotlinx.coroutines.Job
import androidx.lifecycle.liveData
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.esim.nasswallet.ESimPayNassWalletReq
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.network.ApiRepository as MainRepository
import java.util.Date
import javax.inject.Inject
import kotlin.reflect.KClass

@HiltViewModel
class PurchasesESimViewModel @Inject constructor(
    val mainRepository: MainRepository
) : BaseViewModel() {
    val purchasesLiveData : MutableLiveData<ApiDataModel<*, ESimHistoryRsp?>?> = MutableLiveData<ApiDataModel<*, ESimHistoryRsp?>?>()

    init {
        // The first load raises the status flag and passes true as cacheData.
        loadEsimHistory(true)
    }

    /**
     * showLoading decides whether the status flag is raised and is also handed to
     * esimHistoryLauncher.
     */
    fun loadEsimHistory(showLoading: Boolean){
        //1. load from cache
        val key = "getEsimHistory"
        val prefs = CachePreferences.preferences
        // The preference entry is the inherited tag followed by "getEsimHistory", while the job
        // slot uses the bare "getEsimHistory".
        val cacheKey = tag + key
        val type: KClass<*> = ESimHistoryRsp::class
        val cached: ESimHistoryRsp? = when (type) {
            String::class -> prefs.getString(cacheKey, null) as ESimHistoryRsp?
            Int::class -> prefs.getInt(cacheKey, -1) as ESimHistoryRsp?
            Boolean::class -> prefs.getBoolean(cacheKey, false) as ESimHistoryRsp?
            Float::class -> prefs.getFloat(cacheKey, -1.0f) as ESimHistoryRsp?
            Long::class -> prefs.getLong(cacheKey, -1L) as ESimHistoryRsp?
            Date::class -> if (prefs.contains(cacheKey)) {
                Date(prefs.getLong(cacheKey, -1L)) as ESimHistoryRsp?
            } else {
                null
            }
            IntArray::class -> if (prefs.contains(cacheKey)) {
                prefs.getString(cacheKey, null)?.split(",")?.map { it.toInt() }?.toIntArray() as ESimHistoryRsp
            } else {
                null
            }
            else -> if (prefs.contains(cacheKey)) {
                Gson().fromJson(prefs.getString(cacheKey, "{}"), ESimHistoryRsp::class.java) as ESimHistoryRsp
            } else {
                null
            }
        }
        cached?.let {
            // A cached history is posted before the request, so the list can fill while the
            // request runs.
            purchasesLiveData.postValue(ApiDataModel<Any?, ESimHistoryRsp?>("", it, true))
        }

        //2. invoke the API
        jobs[key]?.let { runningJob ->
            runningJob.cancel(null)
        }

//        handle job
        val job = Job()
        jobs.put(key, job)

//        show loading only when asked to
        if(showLoading) {
            // setValue needs the main thread, so a call with true must come from it; with false,
            // the flag is left as it is.
            statusLiveData.setValue(true)
        }
//      invoke the repository
        viewModelScope.launch {
            // showLoading is passed again as cacheData, so the same flag controls both the loader
            // and that launcher argument.
            esimHistoryLauncher(
                this@PurchasesESimViewModel,
                purchasesLiveData as MutableLiveData<ApiDataModel<*, *>>,
                cacheData = showLoading,
                apiRepository = mainRepository
            )
        }

    }

    /** Pays a pending eSIM application by NassWallet; emits the answer (its payment page) when it succeeds. */
    fun onNasspayClicked(pendingId: String?, amount: Int?) = liveData(Dispatchers.IO) {
        // postValue is used because this block runs on an IO thread, where setValue would throw.
        statusLiveData.postValue(true)
        val result = mainRepository.payNassWallet(ESimPayNassWalletReq(pendingId, amount))
        // The flag is lowered before the result is checked, so it drops on failure as well as
        // success.
        statusLiveData.postValue(false)
        onFail(result)
        // Only a success emits, with null as first field; on failure, the returned LiveData emits
        // nothing and the result goes only to onFail.
        if (result is Result.Success) emit(ApiDataModel(null, result.value))
    }
}
