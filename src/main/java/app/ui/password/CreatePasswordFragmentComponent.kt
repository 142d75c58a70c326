package app.ui.password

/**
 * Injector of CreatePasswordFragment: the fragment component implements it, and Hilt_CreatePasswordFragment casts its
 * generatedComponent() to it on attach.
 */
interface CreatePasswordFragmentComponent
