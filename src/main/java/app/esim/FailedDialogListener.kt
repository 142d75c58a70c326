package app.esim

import app.listeners.FailedDialogCallback

/**
 * A failure dialog's close button as one function taking whether the dialog was closed through
 * it (always true from the button).
 */
fun interface FailedDialogListener : FailedDialogCallback {
    fun onResult(closed: Boolean)

    override fun onClose() = onResult(true)
}
