package app.pincode

/**
 * Injector of PincodeFragment: the fragment component implements it, and Hilt_PincodeFragment casts its
 * generatedComponent() to it on attach.
 */
interface PincodeEntryPoint
