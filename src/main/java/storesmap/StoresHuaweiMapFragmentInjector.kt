package storesmap

/**
 * Injector of StoresHuaweiMapFragment: the fragment component implements it, and Hilt_StoresHuaweiMapFragment casts its
 * generatedComponent() to it on attach.
 */
interface StoresHuaweiMapFragmentInjector
