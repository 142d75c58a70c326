package app.zalnelia

/**
 * The international calls screen, handed to its adapter and rows.
 */
interface InternationalCallsInteraction
