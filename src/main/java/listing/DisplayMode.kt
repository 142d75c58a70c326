package listing

/**
 * How a page lays out its cards: one scrolling row, or a grid whose cards fill their cells.
 */
enum class DisplayMode {
    LIST,
    GRID
}
