package paybillinjectors

/**
 * Injector of PayBillFragment: the fragment component implements it, and Hilt_PayBillFragment casts its
 * generatedComponent() to it on attach.
 */
interface PayBillFragment_GeneratedInjector
