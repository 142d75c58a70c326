/*
 * Handles taps on one offer row in the search-offers list, with the action code fixed when the
 * adapter binds the row. Code 0 stores the fragment adapter's items in the main view model and
 * opens the product details screen with the offer as JSON. Code 1 sends guests to a login prompt;
 * other users get a buy or gift dialog with payment fees taken from the last search result. Any
 * other code calls `openOfferDetails` on the fragment. Every branch casts the adapter's
 * `interaction` to `SearchOffersFragment`.
 */
package app.searchoffers

import android.os.Bundle
import android.view.View
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.esim.payment_method.PaymentMethodFees
import com.gardelia.korek.apis.models.loadOffers.LoadOffersDataRsp
import com.gardelia.korek.apis.models.main.initializationresponse.OfferModel
import com.gardelia.korek.mainPage.otherFragments.offers.search_offer.SearchOffersFragment
import dagger.hilt.android.internal.managers.ViewComponentManager
import app.json.DeviceUtils
import app.linkedaccounts.UserType
import app.permission.UiUtils
import app.prefs.PrefsMigration

class OfferClickListener(
    val owner: OffersAdapter,
    val offerModel: OfferModel,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // Open offer details.
                val fragment = owner.interaction as SearchOffersFragment
                fragment.mainViewModel.apply {
                    // Puts the fragment adapter's current list into `billsResult` before
                    // navigating, so it is set before the details screen opens.
                    billsResult.value = fragment._adapter.items
                    val bundle = Bundle()
                    bundle.putString(
                        "arg_offer",
                        DeviceUtils.toJson2(offerModel)
                    )
                    // The flag is true only when `showRating` is exactly true, so null counts as
                    // false.
                    bundle.putBoolean(
                        "ARG_IS_RATING_VISIBLE", offerModel.showRating == true
                    )
                    navigateTo(
                        R.id.action_nav_search_offers_to_nav_product_details,
                        bundle
                    )
                }
            }
            1 -> {
                // Buy this offer for the user / gift.
                val fragment = owner.interaction as SearchOffersFragment
                // The stored user type defaults to 3 when the preference was never written.
                val type = UserType.fromValue(
                    PrefsMigration.setupPrefsRef.getInt(
                        "com.gardelia.korek.pref_user_type_key",
                        3
                    )
                )
                if (type == UserType.GUEST) {
                    fragment.showLoginConfirmation()
                    return
                }
                // This is null when the search has no result yet, so the dialog then gets null
                // fees.
                val data: LoadOffersDataRsp? =
                    fragment.searchViewModel.results.value?.response as LoadOffersDataRsp?
                val fees: List<PaymentMethodFees>? = data?.paymentMethodsFees
                // If the fragment has no context, such as after it is detached, no dialog opens.
                val safeContext = fragment.context ?: return
                // The dialog gets two handlers for the same offer, with action codes 0 and 1, one
                // for each choice.
                UiUtils.showBuyGiftDialog(
                    safeContext as ViewComponentManager.FragmentContextWrapper, fragment.childFragmentManager, fees, offerModel,
                    OfferActionHandler(fragment, offerModel, 0),
                    OfferActionHandler(fragment, offerModel, 1)
                )
            }
            else -> {
                // Gift this offer.
                (owner.interaction as SearchOffersFragment).openOfferDetails(offerModel)
            }
        }
    }

}
