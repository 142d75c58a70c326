package offers.best

/**
 * The offers page's top tabs and states, in the order OffersFragment.showErrorType maps them to
 * their screens: active offers, best offers, spin and win, a plain success notice, and extending
 * the line's validity.
 */
enum class OfferErrorType {
    ACTIVE_OFFER,
    BEST_OFFER,
    SPIN_AND_WIN,
    SUCCESS,
    EXTEND_VALIDITY
}
