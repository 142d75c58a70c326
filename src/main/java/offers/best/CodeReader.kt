package offers.best

/**
 * The page behind the home banners and offer cards: the banner height it wants.
 */
interface CodeReader {
    fun getBannerHeight(): Int
}
