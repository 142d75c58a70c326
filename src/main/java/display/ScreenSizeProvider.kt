package display

/**
 * A page that sizes its cards from the screen: the screen width in pixels.
 */
interface ScreenSizeProvider {
    fun screenWidth(): Int
}
