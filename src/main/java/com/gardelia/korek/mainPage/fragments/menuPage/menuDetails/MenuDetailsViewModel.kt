package com.gardelia.korek.mainPage.fragments.menuPage.menuDetails

import com.gardelia.korek.apis.models.menuDetails.MenuDetailsReq
import com.gardelia.korek.base.BaseViewModel
import app.network.ApiRepository

class MenuDetailsViewModel constructor(
    private val mainRepository: ApiRepository,
) : BaseViewModel() {
    /**
     * Hands the request to the base callApi helper; the fragment observes what it returns.
     */
    fun fetchMenuDetails(body: MenuDetailsReq) = callApi(mainRepository::fetchMenuDetails, body)
}
