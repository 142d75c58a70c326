package app.norrolor

/**
 * The page behind the value-added service rows (NorroLorFragment); the rows' click listeners
 * reach the page through it.
 */
interface VasOfferInteraction
