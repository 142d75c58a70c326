package app.norrolor

/**
 * Injector of NorroLorFragment: the fragment component implements it, and Hilt_NorroLorFragment casts its
 * generatedComponent() to it on attach.
 */
interface NorroLorFragmentInjector
