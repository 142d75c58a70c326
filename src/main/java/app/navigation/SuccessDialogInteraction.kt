package app.navigation

import com.gardelia.korek.dialogs.SuccessDialog
import listeners.PropertyRef

/** Closes a success dialog, then runs the action its opener gave. */
class SuccessDialogInteraction(private val dialog: SuccessDialog, private val onClose: () -> Unit) : PropertyRef {
    override fun onClose() {
        dialog.dismiss()
        onClose.invoke()
    }
}
