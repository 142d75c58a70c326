package blockednumbers

/**
 * Injector of BlockedNumbersFragment: the fragment component implements it, and Hilt_BlockedNumbersFragment casts its
 * generatedComponent() to it on attach.
 */
interface BlockedNumbersInjector
