package app.listeners

/**
 * What a confirmation dialog tells its owner: the user confirmed, or cancelled.
 */
interface DialogCallback {
    fun onConfirm()
    fun onCancel()
}
