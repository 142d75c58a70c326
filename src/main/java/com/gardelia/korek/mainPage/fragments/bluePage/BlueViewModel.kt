/*
 * Loads data for the blue page and buys loyalty bundles. getInitializationData first republishes
 * any response cached in PrefsHelper, then launches InitDataCoroutine with initializationLiveData
 * and the repository. buyLoyaltyBundle returns a LiveData whose block runs BuyLoyaltyBundleJob.
 * Both cancel the previous Job stored in the base class's jobs map before storing a new one.
 */
package com.gardelia.korek.mainPage.fragments.bluePage

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.initBlueData.BuyLoyaltyBundleReq
import com.gardelia.korek.apis.models.initBlueData.LoyaltyIntitRsp
import com.gardelia.korek.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.prefs.PrefsHelper
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.blue.page.BuyLoyaltyBundleJob
import app.blue.page.InitDataCoroutine
import app.network.ApiRepository

@HiltViewModel
class BlueViewModel @Inject constructor(val mainRepository: ApiRepository) :
    BaseViewModel() {


    /**
     * Holds the latest initialization response; the fragment treats null as nothing published yet.
     */
    val initializationLiveData: MutableLiveData<ApiDataModel<*, LoyaltyIntitRsp>> = MutableLiveData()

    val refreshLiveData: MutableLiveData<Boolean> = MutableLiveData()


    /**
     * The result is the LiveData built on the last line of run. Its block starts only once it has
     * an active observer, and it is cancelled 5000 ms after the last observer goes inactive.
     */
    fun buyLoyaltyBundle(productCode: String?, amount: Double?) = run {
        val request = BuyLoyaltyBundleReq(
            idProductName = productCode,
            pointPrice = amount
        )
        // One running job per request type, keyed by the request class name
        val key = BuyLoyaltyBundleReq::class.simpleName
        // simpleName is non-null for this named class, so the old Job is always cancelled and
        // replaced; the null branch only falls back to plain Dispatchers.IO.
        if (key != null) {
            jobs[key]?.cancel()
            jobs[key] = Job()
        }
        loadingState.postValue(true)
        val job = key?.let { jobs[it] }
        // Putting the stored Job in the context makes the block its child, so the next purchase's
        // cancel of jobs[key] also cancels a block that is still running.
        val context = job?.let { Dispatchers.IO + it } ?: Dispatchers.IO
        liveData(context + exceptionHandler, 5000L) {
            BuyLoyaltyBundleJob(key, request, this@BlueViewModel, mainRepository).run(this)
        }
    }

    fun getInitializationData(isLoading: Boolean) {
        // Publish the cached response first, if there is one
        val cached = PrefsHelper.get<LoyaltyIntitRsp>(tag + "initData")
        // Setting value requires the main thread, so callers must be on it. The cached response
        // appears before the new request starts.
        if (cached != null) {
            initializationLiveData.value = ApiDataModel("", cached, true)
        }
        jobs["initData"]?.cancel()
        jobs["initData"] = Job()
        // With isLoading false, the request runs without posting to loadingState.
        if (isLoading) {
            loadingState.postValue(true)
        }
        // Launched in viewModelScope, so the coroutine is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            InitDataCoroutine(
                initializationLiveData,
                this@BlueViewModel,
                mainRepository,
                isLoading
            )()
        }

    }

}
