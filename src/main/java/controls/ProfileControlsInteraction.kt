package controls

/**
 * Injector of ProfileControlsFragment: the fragment component implements it, and Hilt_ProfileControlsFragment casts its
 * generatedComponent() to it on attach.
 */
interface ProfileControlsInteraction
