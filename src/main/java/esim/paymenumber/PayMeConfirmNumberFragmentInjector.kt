package esim.paymenumber

/**
 * Injector of PayMeConfirmNumberFragment: the fragment component implements it, and Hilt_PayMeConfirmNumberFragment casts its
 * generatedComponent() to it on attach.
 */
interface PayMeConfirmNumberFragmentInjector
