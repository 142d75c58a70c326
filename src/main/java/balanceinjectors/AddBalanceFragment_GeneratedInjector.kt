package balanceinjectors

/**
 * Injector of AddBalanceFragment: the fragment component implements it, and Hilt_AddBalanceFragment casts its
 * generatedComponent() to it on attach.
 */
interface AddBalanceFragment_GeneratedInjector
