package app.forgotpassword

/**
 * Injector of ForgotPasswordFragment: the fragment component implements it, and Hilt_ForgotPasswordFragment casts its
 * generatedComponent() to it on attach.
 */
interface ForgotPasswordEntryPoint
