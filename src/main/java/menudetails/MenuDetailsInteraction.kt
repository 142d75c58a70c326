package menudetails

/**
 * Injector of MenuDetailsFragment: the fragment component implements it, and Hilt_MenuDetailsFragment casts its
 * generatedComponent() to it on attach.
 */
interface MenuDetailsInteraction
