package app.listeners

/**
 * Told when the user closes a failure dialog.
 */
interface FailedDialogCallback {
    fun onClose()
}
