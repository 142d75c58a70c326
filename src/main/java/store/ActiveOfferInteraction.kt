package store

/**
 * Injector of ProfileTabsFragment: the fragment component implements it, and Hilt_ProfileTabsFragment casts its
 * generatedComponent() to it on attach.
 */
interface ActiveOfferInteraction
