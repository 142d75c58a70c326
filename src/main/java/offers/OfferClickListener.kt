/*
 * Handles a tap on an offer by type. Type 0 opens the payment screen, and type 1 opens the
 * buy-gift dialog for signed-in users or a login prompt for guests. Any other value opens the
 * offer details. Every path requires owner.interaction to be an OffersFragment.
 */
package offers

import android.view.View
import app.linkedaccounts.UserType
import app.offers7.OfferClickHandler
import app.offers.OfferViewHolder
import app.permission.UiUtils
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.loadOffers.LoadOffersDataRsp
import com.gardelia.korek.apis.models.main.initializationresponse.OfferModel
import com.gardelia.korek.mainPage.fragments.offersPage.allOffers.OffersFragment
import dagger.hilt.android.internal.managers.ViewComponentManager

class OfferClickListener(
    val owner: OfferViewHolder,
    val offer: OfferModel,
    val type: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                (owner.interaction as OffersFragment).openPaymentScreen(offer)
            }
            1 -> {
                val fragment = owner.interaction as OffersFragment
                if (fragment.isGuest) {
                    fragment.showLoginConfirmation()
                } else {
                    // Fees are read from the last loaded offers data; if nothing has loaded yet,
                    // fees is null and is passed on as null.
                    val response =
                        fragment.viewModel.loadOffersData.value?.response
                    val fees = response?.paymentMethodsFees
                    val context = fragment.context

                    // A null context means the fragment is not attached, and the tap is then
                    // ignored.
                    if (context != null) {
                        // The context is cast to the Hilt fragment context wrapper. The two
                        // handlers are bound to the same fragment and offer and differ only in
                        // code 0 or 1.
                        UiUtils.showBuyGiftDialog(
                            context as ViewComponentManager.FragmentContextWrapper,
                            fragment.childFragmentManager,
                            fees,
                            offer,
                            OfferClickHandler(fragment, offer, 0),
                            OfferClickHandler(fragment, offer, 1)
                        )
                    }
                }
            }
            else -> {
                (owner.interaction as OffersFragment).openOfferDetails(offer)
            }
        }
    }
}
