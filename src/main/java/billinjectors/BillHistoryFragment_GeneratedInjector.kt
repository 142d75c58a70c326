package billinjectors

/**
 * Injector of BillHistoryFragment: the fragment component implements it, and Hilt_BillHistoryFragment casts its
 * generatedComponent() to it on attach.
 */
interface BillHistoryFragment_GeneratedInjector
