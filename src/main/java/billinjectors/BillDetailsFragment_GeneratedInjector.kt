package billinjectors

/**
 * Injector of BillDetailsFragment: the fragment component implements it, and Hilt_BillDetailsFragment casts its
 * generatedComponent() to it on attach.
 */
interface BillDetailsFragment_GeneratedInjector
