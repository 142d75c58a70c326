package app.dialogs

import android.content.Intent
import android.provider.Settings
import app.listeners.DialogCallback
import com.gardelia.korek.dialogs.ConfirmationDialog

/**
 * Buttons of a confirmation dialog. Kind 1 is the "GPS is off" question: confirming opens the
 * location settings. Either button closes the dialog.
 */
class ConfirmDialogCallback(private val kind: Int, private val dialog: ConfirmationDialog) : DialogCallback {
    override fun onConfirm() {
        if (kind == 1) dialog.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        dialog.dismiss()
    }

    override fun onCancel() = dialog.dismiss()
}
