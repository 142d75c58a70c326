package offers.best

/**
 * The page behind the "no offers" row: whether that row invites the user to swipe to refresh.
 */
interface NoOffersInteraction {
    val noOffersSwipe: Boolean
}
