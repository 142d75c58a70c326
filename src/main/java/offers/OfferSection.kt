package offers

/**
 * Injector of OffersFragment: the fragment component implements it, and Hilt_OffersFragment casts its
 * generatedComponent() to it on attach.
 */
interface OfferSection
