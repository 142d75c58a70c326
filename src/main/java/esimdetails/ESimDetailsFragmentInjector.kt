package esimdetails

/**
 * Injector of ESimDetailsFragment: the fragment component implements it, and Hilt_ESimDetailsFragment casts its
 * generatedComponent() to it on attach.
 */
interface ESimDetailsFragmentInjector
