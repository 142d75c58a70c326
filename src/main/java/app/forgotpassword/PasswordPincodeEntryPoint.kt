package app.forgotpassword

/**
 * Injector of PasswordPincodeFragment: the fragment component implements it, and Hilt_PasswordPincodeFragment casts its
 * generatedComponent() to it on attach.
 */
interface PasswordPincodeEntryPoint
