package com.gardelia.korek.mainPage.otherFragments.history.sub_fragments.redeemable_points

import app.history.historyPointsFetchCoroutine
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.network.ApiRepository
import app.prefs.PrefsHelper
import app.prefs.PrefsMigration
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.history.points.HistoryPointsRsp
import com.gardelia.korek.base.BaseViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class RedeemablePointsViewModel(private val mainRepository: ApiRepository) : BaseViewModel() {
    val pointsData: MutableLiveData<ApiDataModel<*, HistoryPointsRsp>> = MutableLiveData()

    init {
        // Loads on creation, with the loading status shown.
        loadHistoryPoints(true)
    }

    fun loadHistoryPoints(showLoader: Boolean) {
        // cached points are shown first, then refreshed from the repository
        val data: HistoryPointsRsp? = PrefsHelper.get(
            PrefsMigration.setupPrefsRef,
            "${tag}historyPoints"
        )
        // Cached points are posted with isFromCache = true and an empty request, so the fragment can tell
        // them from network pages. With no cache, the list waits for the request.
        data?.let {
            pointsData.postValue(
                ApiDataModel(
                    request = "",
                    response = data,
                    isFromCache = true
                )
            )
        }
        // Only one "historyPoints" job is kept, and a repeated call cancels the earlier one.
        this.jobs["historyPoints"]?.cancel()
        this.jobs["historyPoints"] = Job()
        // When showLoader is false, the status update is skipped, so the reload runs without it.
        if (showLoader) {
            statusLiveData.setValue(true)
        }
        this.jobs["historyPoints"] = viewModelScope.launch {
            try {
                @Suppress("UNCHECKED_CAST")
                historyPointsFetchCoroutine(pointsData as MutableLiveData<Any?>, mainRepository, showLoader)
            } catch (e: CancellationException) {
                // A newer load cancelled this one before its answer: the loader it raised goes.
                if (showLoader) statusLiveData.value = false
                throw e
            }

        }
    }
}
