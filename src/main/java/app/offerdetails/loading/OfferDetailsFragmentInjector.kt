package app.offerdetails.loading

/**
 * Injector of OfferDetailsFragment: the fragment component implements it, and Hilt_OfferDetailsFragment casts its
 * generatedComponent() to it on attach.
 */
interface OfferDetailsFragmentInjector
