package app.listeners3

/** The owner of a drawer sub menu's items. */
interface SubMenuItemListener
