package mynumber

/**
 * Injector of MyNumberFragment: the fragment component implements it, and Hilt_MyNumberFragment casts its
 * generatedComponent() to it on attach.
 */
interface MyNumberEntryPoint
