package bluepage

/**
 * Injector of BlueFragment: the fragment component implements it, and Hilt_BlueFragment casts its
 * generatedComponent() to it on attach.
 */
interface BlueFragmentInjector
