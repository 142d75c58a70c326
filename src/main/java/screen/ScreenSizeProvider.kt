package screen

/**
 * A page that shows its own loader while its lists load.
 */
interface ScreenSizeProvider {
    fun onLoadingChanged(isLoading: Boolean)
}
