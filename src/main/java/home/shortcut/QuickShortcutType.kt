package home.shortcut

/**
 * Which shortcut row a section shows. Titles are chosen by ordinal (see HomeFragment), so the order
 * stays: the quick-access row first, then the two home shortcut rows.
 */
enum class QuickShortcutType {
    QUICK_ACCESS,
    HOME,
    SHORTCUTS_HOME,
}
