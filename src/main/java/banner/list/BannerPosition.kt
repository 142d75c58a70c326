package banner.list

/**
 * Where a banner list sits. BannerAdapter styles rows by ordinal: 1 and 3 (the upper and middle
 * carousels) are edge-to-edge, 5 and 6 (the two halves of a double banner) are small cards, the rest
 * get the default inset.
 */
enum class BannerPosition {
    NONE,
    UPPER,
    DOUBLE,
    MIDDLE,
    /** No list uses this position; it keeps START and END at ordinals 5 and 6. */
    LOWER,
    START,
    END,
}
