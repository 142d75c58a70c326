package app.searchoffers

/**
 * Injector of SearchOffersFragment: the fragment component implements it, and Hilt_SearchOffersFragment casts its
 * generatedComponent() to it on attach.
 */
interface SearchOffersFragmentInjector
