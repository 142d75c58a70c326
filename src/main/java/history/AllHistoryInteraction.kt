package history

/**
 * Injector of AllHistoryFragment: the fragment component implements it, and Hilt_AllHistoryFragment casts its
 * generatedComponent() to it on attach.
 */
interface AllHistoryInteraction
