/*
 * Loads the previous surveys for SurveyPreviousFragment through ApiRepository and publishes them
 * on surveyData. Progress goes through the base class's statusLiveData and errors through its
 * eventLiveData. Creating the view model starts the first load with the loader shown.
 */
package com.gardelia.korek.mainPage.otherFragments.survey.previous

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.prefs.PrefsHelper
import app.network.ApiRepository
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.menu.survey.previous.SurveyPreviousReq
import com.gardelia.korek.apis.models.menu.survey.previous.SurveyPreviousRsp
import com.gardelia.korek.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class SurveyPreviousViewModel @Inject constructor(
    private val mainRepository: ApiRepository
) : BaseViewModel() {

    private val _surveyData =
        MutableLiveData<ApiDataModel<SurveyPreviousReq, SurveyPreviousRsp>>()
    val surveyData get() = _surveyData

    init {
        loadSurvey(true)
    }

    // Posts a cached response first, if any, then requests a fresh one
    fun loadSurvey(showLoading: Boolean) {
        val request = SurveyPreviousReq()
        // Each response is cached under tag plus "surveyPrevious", so the next load can show it
        // before the network answers. A cached copy is posted with the flag true.
        PrefsHelper.get<SurveyPreviousRsp>(tag + "surveyPrevious")?.let {
            _surveyData.value = ApiDataModel(request, it, true)
        }
        if (showLoading) statusLiveData.value = true
        viewModelScope.launch {
            when (val response = mainRepository.surveyPrevious(request)) {
                is Result.Success -> {
                    PrefsHelper.put(tag + "surveyPrevious", response.value)
                    // The fresh answer overwrites the cache and is posted with false. When a cache
                    // existed, observers therefore get two emissions.
                    _surveyData.value = ApiDataModel(request, response.value, false)
                }
                is Result.ServerFailure -> eventLiveData.value = response.statusCode
                is Result.Failure -> eventLiveData.value = toStatusCode(response, "surveyPrevious")
                is Result.Caching -> Unit
            }
            // This runs after every outcome, including Caching, so the loader is always cleared
            // once the request ends.
            statusLiveData.value = false
        }
    }
}
