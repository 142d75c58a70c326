package app.drawer

import app.listeners3.OnDrawerSubMenuItemListener
import com.gardelia.korek.components.DrawerMenuComponent

/** One menu entry's listener: the tap goes on to the listener of the menu that holds the entry. */
class DrawerSubMenuHandler(@JvmField val menuComponent: Any?) : OnDrawerSubMenuItemListener {
    override fun onSubMenuItemClick(item: Any?) {
        (menuComponent as DrawerMenuComponent).listener?.onSubMenuClick(item)
    }
}
