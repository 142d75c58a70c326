package offers.categories

/**
 * How a row of offer categories is laid out: filter chips, the home page's category cards, a
 * horizontal filter strip, or the all-offers page's filter.
 */
enum class CategoryType {
    CATEGORY_FILTER,
    HOME_CATEGORY,
    HORIZONTAL_FILTER,
    ALL_OFFERS
}
