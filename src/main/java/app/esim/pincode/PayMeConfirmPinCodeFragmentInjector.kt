package app.esim.pincode

/**
 * Injector of PayMeConfirmPinCodeFragment: the fragment component implements it, and Hilt_PayMeConfirmPinCodeFragment casts its
 * generatedComponent() to it on attach.
 */
interface PayMeConfirmPinCodeFragmentInjector
