package storeslist

/**
 * Injector of StoresFragment: the fragment component implements it, and Hilt_StoresFragment casts its
 * generatedComponent() to it on attach.
 */
interface StoresFragmentInjector
