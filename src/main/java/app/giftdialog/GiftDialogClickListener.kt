/*
 * Handles button clicks in the gift purchase confirmation dialog, chosen by kind, working only
 * through the dialog's GiftDialogModel. Kind 0 passes the offer to the model's onConfirm callback.
 * Kind 1 routes to boost or payment-method selection, or invokes the selectedMethod callback
 * directly. Any other kind only closes the dialog. Every kind does nothing when the dialog has no
 * model, and each kind that proceeds ends by dismissing the dialog held in the model.
 */
package app.giftdialog

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import nj.ComponentContainer
import app.gift.GiftDialogModel
import app.permission.UiUtils
import com.gardelia.korek.apis.models.esim.payment_method.PaymentMethodFees
import app.json.DeviceUtils
import com.gardelia.korek.apis.models.main.initializationresponse.BoostItem
import com.gardelia.korek.apis.models.main.initializationresponse.OfferModel
import com.gardelia.korek.dialogs.confirmation.buy_gift_offer.BuyGiftConfirmationDialog
import com.gardelia.korek.mainPage.bottomsheet.boosters.BoostersBottomSheet
import dagger.hilt.android.internal.managers.ViewComponentManager

class GiftDialogClickListener(
    val dialog: BuyGiftConfirmationDialog,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val giftDialog = dialog
        when (kind) {
            // Kind 0 confirms by handing the model's offer to onConfirm before closing the dialog.
            0 -> {
                val model: GiftDialogModel? = giftDialog.viewModel
                if (model == null) return
                (model.onConfirm as Function1<OfferModel?, Unit>).invoke(model.offer as OfferModel?)
                (model.dialog as BuyGiftConfirmationDialog).dismiss()
            }
            1 -> {
                val model: GiftDialogModel? = giftDialog.viewModel
                if (model == null) return
                val context = model.context as Context?
                val offer = model.offer as OfferModel?
                val boosts: List<BoostItem>? = offer?.boosts
                if (offer != null && boosts != null && boosts.isNotEmpty()) {
                    // Offers with boosts let the user pick one in a bottom sheet first
                    val parentFragmentManager = model.fragmentManager as FragmentManager
                    val onMethod = model.selectedMethod as Function1<Int, Unit>
                    val imageUrl = offer.imageUrl
                    // The context must be non-null here and, at the later cast, a Hilt fragment
                    // context wrapper; otherwise the call throws.
                    val title = context!!.resources.getString(2132017374)
                    val allBoosts: List<BoostItem>? = offer.boosts
                    val bottomSheet: BoostersBottomSheet = BoostersBottomSheet()
                    val arguments: Bundle = Bundle()
                    arguments.putString(
                        BoostersBottomSheet.Companion.titleKey,
                        title
                    )
                    // The offer's image URL is passed under selectedKey, and the price stays null.
                    arguments.putString(
                        BoostersBottomSheet.Companion.selectedKey,
                        imageUrl
                    )
                    arguments.putCharSequence(
                        BoostersBottomSheet.Companion.priceKey,
                        null
                    )
                    // Boosts travel to the sheet as a JSON string, not as objects.
                    arguments.putString(
                        BoostersBottomSheet.Companion.itemsKey,
                        DeviceUtils.toJson(allBoosts)
                    )
                    arguments.putBoolean(
                        BoostersBottomSheet.Companion.dismissableKey,
                        true
                    )
                    bottomSheet.setArguments(arguments)
                    // The holder hands the sheet what it needs beyond its arguments: the offer,
                    // the model's list, the selectedMethod callback, the context and the fragment
                    // manager.
                    bottomSheet.offerHolder = ComponentContainer(
                        offer,
                        model.list as List<*>?,
                        onMethod,
                        bottomSheet,
                        context as ViewComponentManager.FragmentContextWrapper,
                        parentFragmentManager
                    )
                    bottomSheet.show(parentFragmentManager, null)
                } else {
                    // Without boosts, the model's list is treated as payment methods. One entry or
                    // none calls selectedMethod with 4 directly, while two or more open the
                    // payment methods sheet. Example: a list of 3 fees shows the sheet; a list of
                    // 1 skips it.
                    val boosters = model.list as List<*>?
                    val onMethod = model.selectedMethod as Function1<Int, Unit>
                    if (boosters != null && boosters.isNotEmpty()) {
                        if (boosters.size == 1) {
                            onMethod.invoke(4)
                        } else {
                            val parentFragmentManager = model.fragmentManager as FragmentManager
                            UiUtils.showPaymentMethodsSheet(
                                context as ViewComponentManager.FragmentContextWrapper,
                                parentFragmentManager,
                                boosters as List<PaymentMethodFees?>,
                                offer,
                                onMethod as (Boolean) -> Unit
                            )
                        }
                    } else {
                        onMethod.invoke(4)
                    }
                }
                (model.dialog as BuyGiftConfirmationDialog).dismiss()
            }
            else -> {
                // Any other kind closes the dialog without invoking a callback.
                val model: GiftDialogModel? = giftDialog.viewModel
                if (model == null) return
                (model.dialog as BuyGiftConfirmationDialog).dismiss()
            }
        }

    }
}
