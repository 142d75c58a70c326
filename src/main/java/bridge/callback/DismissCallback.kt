package bridge.callback

/**
 * Called when an offer action is done and the dialog or sheet that started it should close.
 */
fun interface DismissCallback {
    fun invoke()
}
