package redeemablepoints

/**
 * Injector of RedeemablePointsFragment: the fragment component implements it, and Hilt_RedeemablePointsFragment casts its
 * generatedComponent() to it on attach.
 */
interface RedeemablePointsFragmentInjector
