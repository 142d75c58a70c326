package perks.list

/**
 * The home page as its news rows see it; the rows hand their taps to their own click listener and
 * cast this to the page, so it declares nothing itself.
 */
interface ActiveOfferInteraction
