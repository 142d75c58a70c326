/*
 * Runs one of several reactions on an offer-details fragment, picked by the branch value given at
 * construction, and casts the invoked argument to a type that depends on that branch. Branch 0
 * takes an API result, registers a back handler, shows a success dialog naming the offer and then
 * shows the popup. Branches 1 and 2 both pass an integer position with the offer to
 * handleOfferAction. Any other branch navigates to payment confirmation. Every branch returns
 * Unit.
 */
package app.offerdetails.loading

import android.os.Bundle
import androidx.activity.b_2
import app.json.toJson as toJson2
import app.util.AppUtils
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.main.initializationresponse.OfferModel
import com.gardelia.korek.mainPage.otherFragments.offers.details.OfferDetailsFragment

class OfferDetailsAction(
    val fragment: OfferDetailsFragment,
    val offer: OfferModel,
    val branch: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p0: Any?): Any? {
        val b = fragment
        val c1 = offer
        when (branch) {
            0 -> {
                val d = p0 as ApiDataModel<*, *>

                // The handler is registered before the dialog opens, so a back press while the
                // dialog is shown runs OfferDetailsCallback branch 2, which resets the main view
                // model state.
                b.activity?.onBackPressedDispatcher?.let {
                    AppUtils.addBackPressedHandler(
                        it,
                        b,
                        OfferDetailsCallback(b, 2)
                    )
                }

                b.showSuccessDialogWithDefaults(
                    b.getString(
                        R.string.str_successfulreconnectiononofferrequest,
                        c1.name
                    ),
                    b.getString(2132018170),
                    onClose = { b_2(19, b)() }
                )
                b.mainViewModel.showPopup()

                return Unit
            }

            1 -> {
                val position = p0 as Int

                b.handleOfferAction(
                    c1,
                    position
                )

                return Unit
            }

            2 -> {
                val position = p0 as Int

                b.handleOfferAction(
                    c1,
                    position
                )

                return Unit
            }

            else -> {
                // A non-OfferModel argument throws ClassCastException here. The bundle is filled
                // from the constructor's offer c1, serialized to JSON under arg_offer.
                val offer = p0 as OfferModel

                b.mainViewModel.navigateTo(
                    R.id.destination_payment_confirmation,
                    Bundle().apply {
                        putString("arg_offer", c1.toJson2())
                    }
                )

                return Unit
            }
        }
    }
}
