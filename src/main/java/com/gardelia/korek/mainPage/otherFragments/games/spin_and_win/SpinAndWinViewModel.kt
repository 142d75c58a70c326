package com.gardelia.korek.mainPage.otherFragments.games.spin_and_win

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.callbacks.loadGameData
import app.network.ApiRepository
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.games.load_data.GamesLoadDataRsp
import com.gardelia.korek.apis.models.games.spin_and_win.GamesSpinAndWinRsp
import com.gardelia.korek.base.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SpinAndWinViewModel(private val mainRepository: ApiRepository) : BaseViewModel() {
    val spinData: MutableLiveData<ApiDataModel<*, GamesSpinAndWinRsp>> = MutableLiveData()

    /** The game's prizes, which fill the wheels; loaded before the spin. */
    val gameData: MutableLiveData<ApiDataModel<*, GamesLoadDataRsp>> = MutableLiveData()

    /** The loading flag the screen's loader follows. */
    val loading get() = statusLiveData

    /**
     * The game's prizes load and then the spin request starts as soon as this view model is created,
     * without waiting for the fragment to ask.
     */
    init {

        // Keeps at most one "gameData" entry, and cancels any earlier one first.
        this.jobs["gameData"]?.cancel()
        this.jobs["gameData"] = Job()
        statusLiveData.setValue(true)
        viewModelScope.launch {
            loadGameData(gameData, mainRepository)
            bindCallback(
                apiDataModel = spinData,
                apiCall = {
                    mainRepository.postSpinAndWinRequest()
                })

        }
    }

    /** Posts [apiCall]'s answer to [apiDataModel] (a failure goes to onFail), then ends the loading state. */
    private suspend fun <V> bindCallback(apiDataModel: MutableLiveData<ApiDataModel<*, V>>, apiCall: suspend () -> Result<V>) {
        postResult(apiDataModel, null, null, apiCall())
        statusLiveData.postValue(false)
    }
}
