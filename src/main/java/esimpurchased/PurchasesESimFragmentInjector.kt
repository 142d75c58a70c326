package esimpurchased

/**
 * Injector of PurchasesESimFragment: the fragment component implements it, and Hilt_PurchasesESimFragment casts its
 * generatedComponent() to it on attach.
 */
interface PurchasesESimFragmentInjector
