/*
 * Loads the draw list and submits draw entries through ApiRepository. loadDraws posts any response
 * cached in PrefsHelper at once, with the third ApiDataModel argument true, and then fetches. A
 * success replaces the cache and posts the fresh list with that argument false, and failures
 * become status codes on eventLiveData. enterDraw returns a new liveData block that raises the
 * loading flag and lets EnterDrawFetch collect into it.
 */
package com.gardelia.korek.mainPage.otherFragments.draw

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.prefs.PrefsHelper
import com.gardelia.korek.apis.models.Result
import kotlinx.coroutines.launch

import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.draw.list.draw_list.DrawListReq
import com.gardelia.korek.apis.models.draw.list.draw_list.DrawListRsp
import com.gardelia.korek.base.BaseViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import app.network.ApiRepository
import app.draw.fetch.EnterDrawFetch
import com.gardelia.korek.apis.models.draw.enter.EnterDrawRsp
import androidx.lifecycle.liveData
import com.gardelia.korek.apis.models.draw.enter.EnterDrawReq

@HiltViewModel
class DrawViewModel @Inject constructor(private val mainRepository: ApiRepository, val savedStateHandle: SavedStateHandle?) : BaseViewModel() {

    val drawResult = MutableLiveData<ApiDataModel<*, DrawListRsp>>()
    /**
     * Set by the fragment before loadDraws and passed into DrawListReq as is, null included.
     */
    var drawId: String? = null

    fun loadDraws(withLoading: Boolean) {
        val request = DrawListReq(drawId)
        // Posts the cached response first, then fetches the list from the repository
        PrefsHelper.get<DrawListRsp>(tag + "drawList")?.let { drawResult.value = ApiDataModel(request, it, true) }
        // With withLoading false the flag is not raised here, but it is still set to false when
        // the request finishes.
        if (withLoading) statusLiveData.value = true
        viewModelScope.launch {
            // Result.Caching posts nothing and falls through to clearing the loading flag, leaving
            // the cached value in place.
            when (val result = mainRepository.getDrawList(request)) {
                is Result.Success -> {
                    // The key is tag plus "drawList", so the next loadDraws can show this response
                    // before its own request returns.
                    PrefsHelper.put(tag + "drawList", result.value)
                    drawResult.value = ApiDataModel(request, result.value, false)
                }
                is Result.ServerFailure -> eventLiveData.value = result.statusCode
                is Result.Failure -> eventLiveData.value = toStatusCode(result, "drawList")
                is Result.Caching -> Unit
            }
            // Runs after every branch, so the loader turns off on success, failure and caching
            // alike.
            statusLiveData.value = false
        }
    }



    /** Enters a draw; failures go to eventLiveData, a success is emitted. */
    fun enterDraw(req: EnterDrawReq) = liveData<ApiDataModel<*, EnterDrawRsp>> {
        // Set inside the liveData block, so it runs only once the returned LiveData gets an active
        // observer.
        statusLiveData.value = true
        EnterDrawFetch(EnterDrawReq::class.simpleName, req, this@DrawViewModel, mainRepository).collect(this)
    }
}
