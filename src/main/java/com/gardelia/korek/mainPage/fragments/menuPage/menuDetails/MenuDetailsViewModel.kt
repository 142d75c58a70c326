/*
 * Wraps the menu-details fetch in a coroutine LiveData. The block runs when the LiveData gets an
 * active observer, and it hands the request's class name, the body, this view model and the
 * repository to MenuDetailsFetchCoroutine.
 */
package com.gardelia.korek.mainPage.fragments.menuPage.menuDetails

import com.gardelia.korek.apis.models.menuDetails.MenuDetailsReq
import com.gardelia.korek.base.BaseViewModel
import androidx.lifecycle.liveData
import app.menudetails.cache.MenuDetailsFetchCoroutine
import app.network.ApiRepository

class MenuDetailsViewModel constructor(
    private val mainRepository: ApiRepository,
) : BaseViewModel() {
    /**
     * Runs the menu-details fetch coroutine; the fragment observes the ApiDataModel it emits.
     */
    fun fetchMenuDetails(body: MenuDetailsReq) = liveData<Any> { MenuDetailsFetchCoroutine(MenuDetailsReq::class.simpleName, body, this@MenuDetailsViewModel, mainRepository).invoke(this) }
}
