/*
 * Switches to the IO dispatcher and runs loadOffers there with the same arguments, so the caller
 * stays suspended until the cached publish, the network fetch and any preference writes have all
 * finished.
 */
package app.offers4

import androidx.lifecycle.MutableLiveData
import app.announcements.MainApiResponse
import com.gardelia.korek.apis.models.getListOfOffers.GetListOfOffersReq
import com.gardelia.korek.mainPage.fragments.homePage.HomeViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Runs [loadOffers] on the IO dispatcher. */
suspend fun launchLoadOffers(
    model: HomeViewModel,
    request: GetListOfOffersReq,
    categoryId: Int,
    offerTag: String?,
    liveData: MutableLiveData<MainApiResponse?>
) {
    withContext(Dispatchers.IO) {
        loadOffers(model, request, categoryId, offerTag, liveData)
    }
}
