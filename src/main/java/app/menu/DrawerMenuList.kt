package app.menu

import app.widgets.ItemType

/** The entries that a side menu shows, in order. */
class DrawerMenuList(val entries: List<ItemType>)
