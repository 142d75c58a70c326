package registration.enternumber

/**
 * Injector of EnterNumberFragment: the fragment component implements it, and Hilt_EnterNumberFragment casts its
 * generatedComponent() to it on attach.
 */
interface EnterNumberFragmentComponent
