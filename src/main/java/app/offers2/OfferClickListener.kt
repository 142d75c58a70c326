/*
 * Handles taps on an offer card, where position selects the action rather than naming a list
 * index: 0 for the card body and any other value for its label. Both paths run only when the
 * holder has an interaction, which is treated as a HomeFragment. They read that fragment's
 * homeViewModel.selectedIndex to tell APP_OFFER offers apart from the rest.
 */
package app.offers2

import android.os.Bundle
import android.view.View

import com.gardelia.korek.R
import com.gardelia.korek.apis.models.loadOffers.CategoryType
import com.gardelia.korek.apis.models.main.initializationresponse.OfferModel
import com.gardelia.korek.mainPage.fragments.homePage.HomeFragment

import dagger.hilt.android.internal.managers.ViewComponentManager

import app.json.toJson
import app.offers4.OfferClickHandler
import app.permission.UiUtils
import app.prefs.PrefsMigration
import app.text.OfferDialogLauncher

class OfferClickListener(val holder:OfferViewHolder,val offer:OfferModel,val position:Int):View.OnClickListener {
    override fun onClick(view: View) {
        when(position){
            0->{
                holder.interaction?.let { fragment->

                    (fragment as HomeFragment).apply {
                        if(this.homeViewModel.selectedIndex != CategoryType.APP_OFFER.value){
                            // The tapped offer is stored as the only bills result, then the app
                            // navigates to bundlePackagePage with the offer's JSON, the payment
                            // method fees and the rating flag.
                            mainViewModel.billsResult.value = listOf(offer)
                            mainViewModel.navigateTo(
                                R.id.bundlePackagePage,
                                Bundle().apply {
                                    putString(
                                        "arg_offer",
                                        offer.toJson()
                                    )
                                    putString("ARG_METHOD_FEES", mainViewModel.getLoadOffersResponse()?.paymentMethodsFees.toJson())
                                    putBoolean("ARG_IS_RATING_VISIBLE",offer.showRating == true)
                                    // The keyword comes from the request cache entry keyed by
                                    // category index and language, with the language falling back
                                    // to the default locale when unset. For example, index 2 with
                                    // language en gives category_2_offer_main_en; with no cached
                                    // entry the argument is null.
                                    putString("ARG_KEYWORD",homeViewModel.requestCache.get("category_"+homeViewModel.selectedIndex+"_offer_main_"+ (PrefsMigration.setupPrefsRef.getString("com.gardelia.korek.pref_device_language_selected",
                                                    PrefsMigration.defaultLocale.toString()) ?: PrefsMigration.defaultLocale.toString())
                                    )?.offersKeyword)
                                }
                            )
                        }
                    }
                }
            }
            else->{
                holder.interaction?.let { fragment->
                    (fragment as HomeFragment).apply {
                        // Guests are asked to log in instead of seeing either dialog.
                        if(isGuest){
                            showLoginConfirmation()
                        }
                        else {
                            val methodsList = mainViewModel.getLoadOffersResponse()?.paymentMethodsFees
                            if(homeViewModel.selectedIndex == CategoryType.APP_OFFER.value){
                                // Dialogs are shown only while the fragment still has a context.
                                // Each OfferClickHandler gets its own code: 0 for the app offer
                                // dialog, and 1 and 2 for the two callbacks of the other dialog.
                                context?.let { ctx ->
                                    OfferDialogLauncher.showAppOfferDialog(ctx as ViewComponentManager.FragmentContextWrapper, childFragmentManager,  offer,
                                        OfferClickHandler(this, offer, 0)
                                    )
                                }
                            }
                            else {
                                context?.let { ctx ->
                                    UiUtils.showBuyGiftDialog(ctx as ViewComponentManager.FragmentContextWrapper, childFragmentManager, methodsList, offer,
                                        OfferClickHandler(this, offer, 1),
                                        OfferClickHandler(this, offer, 2)
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
