package esimlist

/**
 * Injector of SearchESimFragment: the fragment component implements it, and Hilt_SearchESimFragment casts its
 * generatedComponent() to it on attach.
 */
interface SearchESimFragmentInjector
