package app.stores

/**
 * The stores list page as its rows see it.
 */
interface StoreInteraction
