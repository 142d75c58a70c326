package activeoffers

/**
 * Injector of ActiveOffersFragment: the fragment component implements it, and Hilt_ActiveOffersFragment casts its
 * generatedComponent() to it on attach.
 */
interface RateInteraction
