package com.gardelia.korek.mainPage.otherFragments.survey.previous

import androidx.lifecycle.MutableLiveData
import app.network.ApiRepository
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.menu.survey.previous.SurveyPreviousReq
import com.gardelia.korek.apis.models.menu.survey.previous.SurveyPreviousRsp
import com.gardelia.korek.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SurveyPreviousViewModel @Inject constructor(
    private val mainRepository: ApiRepository
) : BaseViewModel() {

    private val _surveyData =
        MutableLiveData<ApiDataModel<SurveyPreviousReq, SurveyPreviousRsp>>()
    val surveyData get() = _surveyData

    /**
     * Loading starts when the view model is created. LiveData hands the latest value to the
     * fragment once it observes.
     */
    init {
        loadSurvey(true)
    }

    // Posts a cached response first, if any, then requests a fresh one
    fun loadSurvey(showLoading: Boolean) {
        val ref = api(mainRepository::surveyPrevious).setData {
            SurveyPreviousReq()
        }
        ref.invoke(_surveyData, showLoading)
    }
}
