package app.profile.load

/**
 * Injector of CompleteProfileFragment: the fragment component implements it, and Hilt_CompleteProfileFragment casts its
 * generatedComponent() to it on attach.
 */
interface CompleteProfileFragmentComponent
