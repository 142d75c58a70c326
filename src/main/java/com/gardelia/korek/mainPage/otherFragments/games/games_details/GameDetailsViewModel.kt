package com.gardelia.korek.mainPage.otherFragments.games.games_details

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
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

}
