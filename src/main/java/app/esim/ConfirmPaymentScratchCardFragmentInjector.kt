package app.esim

/**
 * Injector of ConfirmPaymentScratchCardFragment: the fragment component implements it, and Hilt_ConfirmPaymentScratchCardFragment casts its
 * generatedComponent() to it on attach.
 */
interface ConfirmPaymentScratchCardFragmentInjector
