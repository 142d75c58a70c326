package bestoffersinjection

/**
 * Injector of AllBestOffersFragment: the fragment component implements it, and Hilt_AllBestOffersFragment casts its
 * generatedComponent() to it on attach.
 */
interface AllBestOffersFragment_GeneratedInjector
