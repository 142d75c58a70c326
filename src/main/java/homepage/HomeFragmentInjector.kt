package homepage

/**
 * Injector of HomeFragment: the fragment component implements it, and Hilt_HomeFragment casts its
 * generatedComponent() to it on attach.
 */
interface HomeFragmentInjector
