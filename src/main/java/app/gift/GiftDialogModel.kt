package app.gift

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.gardelia.korek.apis.models.esim.payment_method.PaymentMethodFees
import com.gardelia.korek.apis.models.main.initializationresponse.OfferModel
import com.gardelia.korek.dialogs.confirmation.buy_gift_offer.BuyGiftConfirmationDialog

/** What the gift confirmation dialog's buttons (GiftDialogClickListener) act on, set up by UiUtils.showBuyGiftDialog. */
class GiftDialogModel(
    val offer: OfferModel?,
    val dialog: BuyGiftConfirmationDialog,
    val context: Context,
    val fragmentManager: FragmentManager,
    val list: List<PaymentMethodFees?>?,
    val selectedMethod: (Boolean) -> Unit,
    val onConfirm: (OfferModel?) -> Unit
)
