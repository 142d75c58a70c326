package confirm

import androidx.fragment.app.DialogFragment
import app.listeners.DialogCallback

/** Closes the confirmation [dialog]; a confirmation then runs [action], which sends the request. */
class LoanConfirmListener(
    private val action: () -> Unit,
    private val dialog: DialogFragment,
) : DialogCallback {
    override fun onConfirm() {
        dialog.dismiss()
        action()
    }

    override fun onCancel() {
        dialog.dismiss()
    }
}
