package customerinfo

/**
 * Injector of CustomerInfoFragment: the fragment component implements it, and Hilt_CustomerInfoFragment casts its
 * generatedComponent() to it on attach.
 */
interface CustomerInfoEntryPoint
