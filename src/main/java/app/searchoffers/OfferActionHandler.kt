/*
 * Handles a tap on one offer in the search screen. With type 0 and input 4 it buys the offer. It
 * builds a BuyOfferReq, cancels any earlier buy job and runs the purchase through a liveData on
 * the IO dispatcher. OffersResultHandler type 0 then shows a success dialog. Any other type opens
 * the offer's details.
 */
package app.searchoffers

import androidx.lifecycle.liveData
import app.feedback.FunctionObserver
import com.gardelia.korek.apis.models.main.initializationresponse.OfferModel
import com.gardelia.korek.apis.models.offers.buy.BuyOfferReq
import com.gardelia.korek.mainPage.otherFragments.offers.search_offer.SearchOffersFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers

class OfferActionHandler(
    private val fragment: SearchOffersFragment,
    private val offer: OfferModel,
    private val type: Int,
): (Any?) -> Unit {
    override fun invoke(input: Any?) {
        with(fragment) {
            when (type) {
                0 -> {
                    // The cast throws if input is null or not an Int. Int values other than 1 and
                    // 4 do nothing.
                    when (input as Int) {
                        1 -> {}
                        4 -> {
                            val model = searchViewModel
                            // A null id or name becomes an empty string. The boost id and text
                            // come from the first boost marked selected, or stay null if none is.
                            val request = BuyOfferReq(
                                idData = offer.idData ?: "",
                                idRequest = offer.idRequest,
                                offerName = offer.name ?: "",
                                idOfferType = offer.idOfferType,
                                idOfferBoost = offer.boosts?.find { it.isSelected == true }
                                    ?.id,
                                offerBoostName = offer.boosts?.find { it.isSelected == true }
                                    ?.text
                            )
                            val key = BuyOfferReq::class.simpleName
                            val jobs = model.jobs
                            // A new request of the same type cancels the one still running
                            if (key != null) {
                                jobs[key]?.cancel(null)
                                jobs[key] = Job()
                            }
                            model.statusLiveData.value = true
                            // The stored job is added to the context so that a later cancel of
                            // this key stops this request. With a null key the request runs on
                            // plain IO and cannot be cancelled that way.
                            val context = key?.let { jobs[it] }?.let { Dispatchers.IO + it } ?: Dispatchers.IO
                            // The liveData builder cancels the block after 5000 ms without an
                            // active observer. Observing with viewLifecycleOwner ties delivery to
                            // the fragment's view.
                            liveData<com.gardelia.korek.apis.models.ApiDataModel<*, *>>(
                                context + model.exceptionHandler,
                                5000L,
                                { BuyOfferCoroutine(key, request, model, model.repository).collect(this) }
                            ).observe(viewLifecycleOwner, FunctionObserver(6, OffersResultHandler(fragment, 0)))
                        }
                    }
                }

                else -> {
                    openOfferDetails(offer)
                }
            }
        }
    }
}
