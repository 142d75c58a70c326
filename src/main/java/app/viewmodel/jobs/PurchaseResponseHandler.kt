/*
 * Receives API results for PurchaseFragment and reacts according to the resDatatype chosen at
 * construction. Type 0 turns an AccountRsp into groups of account items, an empty group and best
 * offers, and swaps them into the fragment's adapter. For a pending deep-link sub-id of 6, it also
 * opens the scratch-card recharge sheet. Type 1 shows the success dialog with a close action built
 * from the result and then calls showPopup on the main view model. Every other type shows the same
 * dialog without a close action and calls showBillsLoaded.
 */
package app.viewmodel.jobs

import activeoffer.DialogActionLambda
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.accountRsp.AccountRsp
import com.gardelia.korek.mainPage.otherFragments.balance.add.RechargeScratchCardBottomSheet
import com.gardelia.korek.mainPage.otherFragments.purchase.PurchaseFragment
import app.core.MultiTypeHandler
import app.locale.hide
import app.locale.show

class PurchaseResponseHandler(
    private val fragment: PurchaseFragment,
    private val resDatatype: Int
) : (ApiDataModel<*, *>) -> Unit {
    override fun invoke(result: ApiDataModel<*, *>) {
        when (resDatatype) {
            0 -> {
                // Groups are appended in display order: accounts (1) only when that list is
                // non-empty, then the group with code 5 always, then best offers (3) only when
                // non-empty. A null response adds only the code-5 group.
                val tempAccountsList = ArrayList<PurchaseGroup>()
                (result.response as AccountRsp?)?.accountItems?.map { it.toEntity() }?.toMutableList()
                    ?.let {
                        if (it.isNotEmpty()) {
                            tempAccountsList.add(PurchaseGroup(1, it))
                        }
                    }
                tempAccountsList.add(
                    PurchaseGroup(5, ArrayList())
                )
                (result.response as AccountRsp?)?.bestOffersForYou?.list?.map { it.toBestOfferEntity() }
                    ?.toMutableList()
                    ?.let {
                        if (it.isNotEmpty()) {
                            tempAccountsList.add(PurchaseGroup(3, it))
                        }
                    }
                // Existing items are kept when the new response has nothing to show
                if (fragment._adapter.items.isEmpty() || tempAccountsList.isNotEmpty()) {
                    if (fragment._adapter.items.isEmpty() && tempAccountsList.isEmpty()) {
                        fragment.binding.clNoData.show()
                    } else {
                        fragment.binding.clNoData.hide()
                        // The old list is replaced wholesale, and the adapter is told that
                        // everything changed.
                        fragment._adapter.items.clear()
                        fragment._adapter.items.addAll(tempAccountsList)
                        fragment._adapter.notifyDataSetChanged()
                    }
                }
                fragment.arguments?.let {
                    if (it.getInt(
                            "ARG_DEEPLINK_SUB_ID",
                            -1
                        ) == 6
                    ) {
                        val scratchCardFragment = RechargeScratchCardBottomSheet().apply {
                            scratchCardViewModel =
                                MultiTypeHandler(
                                    fragment,
                                    20,
                                    this
                                )
                        }
                        scratchCardFragment.show(fragment.childFragmentManager, "")
                    }
                    // Reset for any value once arguments exist, so a later result delivered to
                    // this handler does not open the sheet again.
                    fragment.arguments?.putInt(
                        "ARG_DEEPLINK_SUB_ID",
                        -1
                    )
                }
            }
            1 -> {
                fragment.showSuccessDialogWithDefaults(fragment.getString(R.string.your_responding_offer_is_processed_successfully), fragment.getString(R.string.success), onClose = DialogActionLambda(result, 5, fragment))
                fragment.mainViewModel.showPopup()

            }
            else -> {
                fragment.showSuccessDialogWithDefaults(fragment.getString(R.string.your_responding_offer_is_processed_successfully), fragment.getString(R.string.success))
                fragment.mainViewModel.showBillsLoaded()
            }
        }
    }
}
