package app.forgotpassword

/**
 * Injector of CreateNewPasswordFragment: the fragment component implements it, and Hilt_CreateNewPasswordFragment casts its
 * generatedComponent() to it on attach.
 */
interface CreateNewPasswordEntryPoint
