package app.fenvatix.load

/**
 * The fenvatix screen, handed to its adapter and rows.
 */
interface FenvaTixInteraction
