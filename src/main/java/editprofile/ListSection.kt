package editprofile

/**
 * Injector of EditProfileFragment: the fragment component implements it, and Hilt_EditProfileFragment casts its
 * generatedComponent() to it on attach.
 */
interface ListSection
