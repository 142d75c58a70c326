package homepage

/**
 * Injector of NewsDetailsFragment: the fragment component implements it, and Hilt_NewsDetailsFragment casts its
 * generatedComponent() to it on attach.
 */
interface NewsDetailsFragmentInjector
