package invite

/**
 * Injector of InviteFragment: the fragment component implements it, and Hilt_InviteFragment casts its
 * generatedComponent() to it on attach.
 */
interface InviteEntryPoint
