package storestab

/**
 * Injector of StoresTabFragment: the fragment component implements it, and Hilt_StoresTabFragment casts its
 * generatedComponent() to it on attach.
 */
interface StoresTabFragmentInjector
