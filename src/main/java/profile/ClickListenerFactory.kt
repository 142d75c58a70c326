package profile

/**
 * Injector of ProfileFragment: the fragment component implements it, and Hilt_ProfileFragment casts its
 * generatedComponent() to it on attach.
 */
interface ClickListenerFactory
