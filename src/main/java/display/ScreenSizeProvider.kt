package display

/**
 * A screen that lists shortcuts sizes their cards from its width.
 */
interface ScreenSizeProvider {
    fun screenWidth(): Int
}
