package com.gardelia.korek.mainPage.otherFragments.survey.current

import androidx.lifecycle.MutableLiveData

import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.menu.survey.current.SurveyCurrentRsp
import com.gardelia.korek.base.BaseViewModel

import app.network.ApiRepository

/**
 * Holds the repository the fragment calls directly and the current-survey result it observes.
 */
class SurveyCurrentViewModel(val mainRepository: ApiRepository) : BaseViewModel() {

    //for observing any view
    val currentSurvey: MutableLiveData<ApiDataModel<*, SurveyCurrentRsp>> = MutableLiveData()

    /** The loading flag and the running jobs, under the names the survey screen uses. */
    val loading get() = statusLiveData
    val runningJobs get() = jobs
}
