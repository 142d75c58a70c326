package esimemail

/**
 * Injector of EmailQrCodeFragment: the fragment component implements it, and Hilt_EmailQrCodeFragment casts its
 * generatedComponent() to it on attach.
 */
interface EmailQrCodeFragmentInjector
