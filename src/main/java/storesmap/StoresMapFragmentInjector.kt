package storesmap

/**
 * Injector of StoresMapFragment: the fragment component implements it, and Hilt_StoresMapFragment casts its
 * generatedComponent() to it on attach.
 */
interface StoresMapFragmentInjector
