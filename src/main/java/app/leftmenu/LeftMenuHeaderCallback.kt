package app.leftmenu

import app.listeners3.OnDrawerHeaderClickListener
import com.gardelia.korek.components.LeftMenuView

/** The side menu's header listener: a tap on the profile goes to the menu's own listener. */
class LeftMenuHeaderCallback(@JvmField val owner: Any?) : OnDrawerHeaderClickListener {
    override fun onHeaderClick() {
        (owner as LeftMenuView).leftMenuClickListener?.onProfileCLick()
    }
}
