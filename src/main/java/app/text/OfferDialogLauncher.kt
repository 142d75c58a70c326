/*
 * Builds a ConfirmationDialog for buying an offer, fills its arguments from the offer and string
 * resources, and wires its listener to the caller's callback. launch and showAppOfferDialog are
 * further ways into the same show.
 */
package app.text

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import app.listeners.DialogCallback
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.main.initializationresponse.OfferModel
import com.gardelia.korek.dialogs.ConfirmationDialog

/**
 * Opens the dialog that asks the user to confirm buying an offer; [onConfirm] runs when the user
 * confirms, and nothing happens on cancel.
 */
object OfferDialogLauncher {

    fun show(context: Context, fragmentManager: FragmentManager, offer: OfferModel, onConfirm: () -> Unit) {
        val dialog = ConfirmationDialog()
        // The title and description put the offer's name, and its price, into string resources.
        // The rating shows only when showRating is exactly true, and ARG_RATING is left out when
        // the offer has no rating value.
        dialog.arguments = Bundle().apply {
            putString(ConfirmationDialog.ARG_TITLE, context.getString(R.string.buy_offer_title, offer.name))
            putString(
                ConfirmationDialog.ARG_DESCRIPTION,
                context.getString(R.string.buy_offer_price_confirmation, offer.name, offer.price)
            )
            putString(ConfirmationDialog.ARG_URL, offer.imageUrl)
            putString(ConfirmationDialog.ARG_OKBTN, context.getString(R.string.buy))
            putString(ConfirmationDialog.ARG_CANCELBTN, context.getString(R.string.cancel))
            putBoolean(ConfirmationDialog.ARG_SHOW_RATING, offer.showRating == true)
            offer.rating?.value?.let { putFloat(ConfirmationDialog.ARG_RATING, it) }
        }
        dialog.listener = object : DialogCallback {
            override fun onConfirm() = onConfirm()
            override fun onCancel() {}
        }
        // The dialog is shown with no tag, so each call adds a new dialog and two calls show two.
        dialog.show(fragmentManager, null)
    }

    fun launch(context: Context, fragmentManager: FragmentManager, offer: OfferModel, onConfirm: () -> Unit) =
        show(context, fragmentManager, offer, onConfirm)

    /** The same dialog for an app offer; confirming hands [onAction] the buy action code 4. */
    fun showAppOfferDialog(context: Context, fragmentManager: FragmentManager, offer: OfferModel, onAction: (Any?) -> Any?) =
        show(context, fragmentManager, offer) { onAction(4) }
}
