package validityinjector

/**
 * Injector of AddValidityFragment: the fragment component implements it, and Hilt_AddValidityFragment casts its
 * generatedComponent() to it on attach.
 */
interface AddValidityEntryPoint
