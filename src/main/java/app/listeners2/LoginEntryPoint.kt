package app.listeners2

/**
 * Injector of LoginFragment: the fragment component implements it, and Hilt_LoginFragment casts its
 * generatedComponent() to it on attach.
 */
interface LoginEntryPoint
