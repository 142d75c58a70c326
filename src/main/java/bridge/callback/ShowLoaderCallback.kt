package bridge.callback

/**
 * Shows (true) or hides (false) the loader of the dialog or sheet that started an offer action.
 */
fun interface ShowLoaderCallback {
    fun invoke(show: Boolean)
}
