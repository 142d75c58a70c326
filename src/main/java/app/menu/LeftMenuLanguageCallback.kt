package app.menu

import com.gardelia.korek.components.LeftMenuView
import listeners.OnItemClickListener

/** The side menu's language listener: the chosen language goes on to the menu's own listener. */
class LeftMenuLanguageCallback(@JvmField val owner: Any?) : OnItemClickListener {
    override fun onItemClick(item: Any?) {
        (owner as LeftMenuView).leftMenuClickListener?.onItemClick(item)
    }
}
