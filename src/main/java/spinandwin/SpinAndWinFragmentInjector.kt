package spinandwin

/**
 * Injector of SpinAndWinFragment: the fragment component implements it, and Hilt_SpinAndWinFragment casts its
 * generatedComponent() to it on attach.
 */
interface SpinAndWinFragmentInjector
