package app.history

/**
 * The redeemable-points screen, handed to the points history adapter.
 */
interface HistoryInteraction
