package app.widgets

import com.gardelia.korek.R

/** The side menu's entries: their title and icon, and what a tap on each does in SwitchClickListener. */
enum class ItemType(val title: Int, val icon: Int) {
    ABOUT_US(R.string.menu_about_us, R.drawable.ic_about),
    PRIVACY_POLICY(R.string.welcome_privacy_policy, R.drawable.ic_about),
    LOGOUT(R.string.menu_logout, R.drawable.ic_about),
}
