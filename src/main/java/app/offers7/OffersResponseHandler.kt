/*
 * One callback handles the results that OffersFragment receives, with the constructor's type
 * fixing which branch runs on every call. Type 0 shows a fresh load-offers response after choosing
 * its category and plan from pending ids or the current selection. Type 1 keeps only plans that
 * have offers and picks which plan to select, then caches the response under its category and plan
 * and publishes its offers. Type 2 lays out an offer list as two-per-row items for the selected
 * plan, type 3 reloads the current selection, and any other type shows an error dialog and forces
 * a refresh.
 */
package app.offers7

import activeoffer.DialogActionLambda
import com.gardelia.korek.mainPage.fragments.offersPage.ViewHolderItemInterface
import com.gardelia.korek.MainViewModel
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.getListOfOffers.GetListOfOffersReq
import com.gardelia.korek.apis.models.getListOfOffers.GetListOfOffersRsp
import com.gardelia.korek.apis.models.loadOffers.LoadOffersDataRsp
import com.gardelia.korek.apis.models.loadOffers.OfferPlan
import com.gardelia.korek.apis.models.main.initializationresponse.OfferModel
import com.gardelia.korek.mainPage.fragments.offersPage.allOffers.OffersFragment

// Observer callbacks of OffersFragment, selected by type.
class OffersResponseHandler(
    private val fragment: OffersFragment,
    private val type: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                // load offers response
                val model = value as ApiDataModel<*, *>
                // The error branch sets this flag, so the next load response clears the stale
                // adapter items once and resets the flag before anything is shown.
                if (fragment.hasLoadedOffers) {
                    fragment._adapter.items.clear()
                    fragment.hasLoadedOffers = false
                }
                fragment.showLoading(false)
                MainViewModel.hideLoader(fragment.mainViewModel)
                // Only a response whose isFromCache is exactly false is rendered. A cached or
                // null-flagged response only hides the loaders.
                if (model.isFromCache == false) {
                    var categoryId = fragment.mainViewModel.pendingCategoryId.value ?: -1
                    val pendingPlanId = fragment.mainViewModel.pendingPlanId.value ?: -1
                    val response = model.response as LoadOffersDataRsp?
                    if (categoryId <= -1) {
                        categoryId = if (fragment.offersViewModel.selectedCategoryId > -1) {
                            fragment.offersViewModel.selectedCategoryId
                        } else {
                            0
                        }
                    }
                    // A pending plan wins and also becomes the selection, so pending 7 sets
                    // selectedPlanId to 7. Otherwise the current selection is used, or 0 when both
                    // are -1.
                    var planId = 0
                    if (pendingPlanId > -1) {
                        fragment.offersViewModel.selectedPlanId = pendingPlanId
                        planId = pendingPlanId
                    } else if (fragment.offersViewModel.selectedPlanId > -1) {
                        planId = fragment.offersViewModel.selectedPlanId
                    }
                    fragment.showOffers(response, categoryId, planId, true)
                    // The pending ids are reset to -1 so that a later fresh response falls back to
                    // the current selection.
                    fragment.mainViewModel.pendingCategoryId.setValue(-1)
                    fragment.mainViewModel.pendingPlanId.setValue(-1)
                }
            }
            1 -> {
                // list of offers response
                val model = value as ApiDataModel<*, *>
                // Any exception in this block, such as a failed cast, is swallowed and skips the
                // rest of the block, but the pending-offer step below still runs.
                try {
                    // If no section has viewType 4, plans is null and only the plan filtering
                    // below is skipped.
                    val plans = (fragment.sections.find { it.viewType == 4 } as ViewHolderItemInterface<OfferPlan>?)?.items
                    if (plans != null) {
                        // keep only the plans that have at least one offer
                        val availablePlans = ArrayList<OfferPlan>()
                        // A plan is kept when some offer's idPlan equals the plan's idParam parsed
                        // as an Int. For example, idParam "12" survives only if an offer has
                        // idPlan 12, and a null idParam never matches.
                        for (plan in plans) {
                            val offer = (model.response as GetListOfOffersRsp?)?.offers?.find { offer ->
                                val idParam = plan.idParam
                                idParam != null && offer.idPlan == idParam.toIntOrNull()
                            }
                            if (offer != null) {
                                availablePlans.add(plan)
                            }
                        }
                        // For a pending offer, every available plan loses its default flag, and
                        // only the plan of that offer is marked default and selected. If no plan
                        // matches, nothing is selected.
                        if (fragment.mainViewModel.pendingOfferId != null) {
                            val planId = (model.response as GetListOfOffersRsp?)?.offers
                                ?.find { it.idData.equals(fragment.mainViewModel.pendingOfferId, ignoreCase = true) }
                                ?.idPlan
                            for (plan in availablePlans) {
                                plan.isDefault = false
                            }
                            val defaultPlan = availablePlans.find { it.idParam?.toIntOrNull() == planId }
                            if (defaultPlan != null) {
                                defaultPlan.isDefault = true
                                fragment.selectPlan(defaultPlan)
                            }
                        } else {
                            // Without a pending offer, a plan already marked selected is
                            // preferred. Failing that, the first available plan becomes default
                            // and is selected, but only when no plan is already default.
                            val selectedPlan = availablePlans.find { it.isSelected == true }
                            if (selectedPlan != null) {
                                fragment.selectPlan(selectedPlan)
                            } else if (availablePlans.find { it.isDefault == true } == null && availablePlans.isNotEmpty()) {
                                val firstPlan = availablePlans.first()
                                firstPlan.isDefault = true
                                fragment.selectPlan(firstPlan)
                            }
                        }
                        (fragment.sections.find { it.viewType == 4 } as ViewHolderItemInterface<OfferPlan>).items = availablePlans
                    }
                    val request = model.request as GetListOfOffersReq?
                    val categoryId = request?.idCategory
                    val request1 = model.request as GetListOfOffersReq?
                    val planId = request1?.myidPlan
                    // The cache key joins category and plan, so idCategory 3 with myidPlan 7 gives
                    // "3_7", and a null request gives "null_null".
                    fragment.offersViewModel.offersCache[categoryId.toString() + "_" + planId] = model.response
                    // The offers are copied into a new list, and an absent response publishes an
                    // empty list.
                    val offers = ArrayList<OfferModel>()
                    offers.addAll((model.response as GetListOfOffersRsp?)?.offers ?: emptyList())
                    fragment.offersViewModel.offers.setValue(offers)
                } catch (e: Exception) {
                }
                // The pending id is cleared only once its offer is found and opened, so a later
                // response can still open it.
                val pendingOfferId = fragment.mainViewModel.pendingOfferId
                if (pendingOfferId != null) {
                    val offer = (model.response as GetListOfOffersRsp?)?.offers
                        ?.find { it.idData.equals(pendingOfferId, ignoreCase = true) }
                    if (offer != null) {
                        fragment.openPendingOffer(offer)
                        fragment.mainViewModel.pendingOfferId = null
                    }
                }
            }
            2 -> {
                // offers of the selected plan, two per row
                val offers = value as List<OfferModel>?
                fragment.offerRows.clear()
                if (offers != null) {
                    // Only offers of the selected plan are kept, and they are split into pairs.
                    // For example, 5 matching offers make rows of 2, 2 and 1.
                    val rows = offers.filter { it.idPlan == fragment.offersViewModel.selectedPlanId }
                        .chunked(2)
                        .map { it.toList() }
                    // When no offer matches or the list is null, a single empty row of viewType 6
                    // is added so that the list still has a row to show.
                    if (rows.isEmpty()) {
                        fragment.offerRows.add(ViewHolderItemInterface(6, ArrayList<OfferModel>()))
                    } else {
                        for (row in rows) {
                            fragment.offerRows.add(ViewHolderItemInterface(6, row.toMutableList()))
                        }
                    }
                } else {
                    fragment.offerRows.add(ViewHolderItemInterface(6, ArrayList<OfferModel>()))
                }
                fragment.refreshOffersList()
            }
            3 -> {
                fragment.offersViewModel.loadOffers(
                    fragment.offersViewModel.selectedCategoryId,
                    fragment.offersViewModel.selectedPlanId,
                    true
                )
            }
            else -> {
                // error response
                val model = value as ApiDataModel<*, *>
                // Setting this flag makes the next load response clear the adapter's stale items
                // before it shows new ones.
                fragment.hasLoadedOffers = true
                // The dialog's action carries the failed response model together with this
                // fragment.
                fragment.showSuccessDialogWithDefaults(
                    fragment.getString(2132017352),
                    fragment.getString(2132018170),
                    action = DialogActionLambda(model, 18, fragment)
                )
                fragment.offersViewModel.setForceRefresh(true)
                fragment.mainViewModel.showPopup()
            }
        }
    }
}
