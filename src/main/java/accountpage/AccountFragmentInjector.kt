package accountpage

/**
 * Injector of AccountFragment: the fragment component implements it, and Hilt_AccountFragment casts its
 * generatedComponent() to it on attach.
 */
interface AccountFragmentInjector
