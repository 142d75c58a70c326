package app.offers6

/**
 * Injector of AllMobileBestOffersFragment: the fragment component implements it, and Hilt_AllMobileBestOffersFragment casts its
 * generatedComponent() to it on attach.
 */
interface AllMobileBestOffersFragmentInjector
