package com.gardelia.korek.dialogs

import app.listeners.DialogCallback

/**
 * A confirmation dialog's callback written as one function, run when the user confirms; cancelling
 * only closes the dialog.
 */
fun interface ConfirmDialogListener : DialogCallback {
    fun onConfirmed()

    override fun onConfirm() = onConfirmed()

    override fun onCancel() {}
}
