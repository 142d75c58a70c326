package app.listeners3

import app.widgets.ItemType

/** The side menu's entries for a guest and for a signed-in user. */
object DrawerMenus {
    val guestItems: List<ItemType> = listOf(ItemType.ABOUT_US, ItemType.PRIVACY_POLICY, ItemType.LOGOUT)
    val userItems: List<ItemType> = listOf(ItemType.ABOUT_US, ItemType.PRIVACY_POLICY, ItemType.LOGOUT)
}
