package profile

/**
 * Injector of ChangePasswordFragment: the fragment component implements it, and Hilt_ChangePasswordFragment casts its
 * generatedComponent() to it on attach.
 */
interface ChangePasswordInteraction
