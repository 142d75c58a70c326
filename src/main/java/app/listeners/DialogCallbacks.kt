package app.listeners

import androidx.fragment.app.DialogFragment

/** A dialog's buttons: confirming runs [onConfirm], either button closes [dialog]. */
fun DialogCallback(dialog: DialogFragment, onConfirm: () -> Unit): DialogCallback = object : DialogCallback {
    override fun onConfirm() {
        dialog.dismiss()
        onConfirm()
    }

    override fun onCancel() = dialog.dismiss()
}
