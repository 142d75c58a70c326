package app.dialogs

import androidx.fragment.app.Fragment
import app.listeners.DialogCallback
import com.gardelia.korek.R
import com.gardelia.korek.dialogs.ConfirmationDialog
import com.gardelia.korek.mainPage.otherFragments.profile.controls.ProfileControlsFragment

/**
 * Buttons of a confirmation dialog that a screen shows. Kind 9 is the number-transfer question of
 * the profile controls: confirming opens the transfer screen. Either button closes the dialog.
 */
class ConfirmDialogHandler(
    private val dialog: ConfirmationDialog,
    private val kind: Int,
    private val fragment: Fragment,
) : DialogCallback {
    override fun onConfirm() {
        dialog.dismiss()
        if (kind == 9) {
            (fragment as ProfileControlsFragment).mainViewModel.navigateTo(R.id.idTransferToAnotherNetworkFragment)
        }
    }

    override fun onCancel() = dialog.dismiss()
}
