package history

/**
 * Injector of HistoryFragment: the fragment component implements it, and Hilt_HistoryFragment casts its
 * generatedComponent() to it on attach.
 */
interface HistoryFragmentInjector
