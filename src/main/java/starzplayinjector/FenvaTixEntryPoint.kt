package starzplayinjector

/**
 * Injector of FenvaTixFragment: the fragment component implements it, and Hilt_FenvaTixFragment casts its
 * generatedComponent() to it on attach.
 */
interface FenvaTixEntryPoint
