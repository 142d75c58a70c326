package app.esim

import app.listeners.DialogCallback

/**
 * A confirmation dialog's buttons as one function: true when the user confirms, false when they
 * cancel.
 */
fun interface ConfirmDialogListener : DialogCallback {
    fun onResult(confirmed: Boolean)

    override fun onConfirm() = onResult(true)

    override fun onCancel() = onResult(false)
}
