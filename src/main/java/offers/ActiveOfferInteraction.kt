package offers

/**
 * Injector of DiscountsFragment: the fragment component implements it, and Hilt_DiscountsFragment casts its
 * generatedComponent() to it on attach.
 */
interface ActiveOfferInteraction
