package jalvilia

/**
 * Injector of JalviLiaFragment: the fragment component implements it, and Hilt_JalviLiaFragment casts its
 * generatedComponent() to it on attach.
 */
interface JalviLiaFragmentInjector
