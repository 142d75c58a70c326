package activeoffer

/**
 * What an active-offer row shows: a bundle offer or a value-added service.
 */
enum class OfferType {
    OFFER,
    VAS
}
