package numbersearch

/**
 * Injector of SearchNumberFragment: the fragment component implements it, and Hilt_SearchNumberFragment casts its
 * generatedComponent() to it on attach.
 */
interface SearchNumberEntryPoint
