/*
 * Handles taps on a dashboard item in the purchase screen. Type 0 opens the QR code activity
 * through the fragment's result launcher, and any other type shows the scratch-card recharge
 * bottom sheet with a coroutine delegate as its listener.
 */
package app.purchase

import android.content.Intent
import android.view.View
import app.holders.DashboardItemHolder
import app.listeners.CoroutineActionDelegate
import app.viewmodel.jobs.AccountInteraction
import com.gardelia.korek.mainPage.otherFragments.balance.add.RechargeScratchCardBottomSheet
import com.gardelia.korek.mainPage.otherFragments.purchase.PurchaseFragment
import com.gardelia.korek.qrReader.QrCodeActivity

class PurchaseClickListener(
    val holder: DashboardItemHolder,
    val type: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                // The holder's interaction must be the PurchaseFragment itself, because any other
                // implementation makes this cast throw ClassCastException.
                val purchaseFragment = holder.interaction as AccountInteraction as PurchaseFragment
                // If the fragment is not attached to an activity, the tap does nothing.
                purchaseFragment.activity?.let {
                    val cameraPermission =
                        Intent(it, QrCodeActivity::class.java)
                    purchaseFragment.launcher.launch(cameraPermission)
                }
            }

            else -> {
                val purchaseFragment = holder.interaction as AccountInteraction as PurchaseFragment

                val sheet = RechargeScratchCardBottomSheet()
                sheet.rechargeDialogListener = CoroutineActionDelegate(purchaseFragment, 20, sheet)
                // The sheet is shown through the fragment's child fragment manager, which ties it
                // to the fragment's lifecycle, and it is added with an empty tag.
                sheet.show(
                    purchaseFragment.childFragmentManager,
                    ""
                )
            }
        }
    }
}
