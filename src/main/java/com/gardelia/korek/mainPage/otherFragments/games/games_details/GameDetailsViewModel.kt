package com.gardelia.korek.mainPage.otherFragments.games.games_details

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.liveData
import app.games.details.playGameCoroutine
import com.gardelia.korek.apis.models.games.play_game.PlayGameReq
import kotlinx.coroutines.Dispatchers
import app.games.details.GameDetailsApiResponse
import app.network.ApiRepository
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.base.BaseViewModel
import javax.inject.Inject

class GameDetailsViewModel @Inject constructor(
    mainRepository: ApiRepository,
    val savedStateHandle: SavedStateHandle?
) : BaseViewModel() {

    val repository: ApiRepository = mainRepository
    /**
     * Typed Any so it can hold both the initial GameDetailsApiResponse and the game id string posted by
     * the fragment.
     */
    val detailsLiveData = MutableLiveData<Any>(GameDetailsApiResponse(ApiDataModel<Any?, Any>()))


    /** Asks the server for the game's play link. */
    fun playGame(req: PlayGameReq) = liveData<ApiDataModel<PlayGameReq, Any?>>(Dispatchers.IO + exceptionHandler) {
        playGameCoroutine(PlayGameReq::class.simpleName, req, this@GameDetailsViewModel, repository)
    }
}
