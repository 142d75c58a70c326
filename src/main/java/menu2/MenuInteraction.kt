package menu2

import app.home.shortcuts.RedirectHandler
import com.gardelia.korek.apis.models.main.initializationresponse.DynamicRedirection
import home.shortcut.QuickShortcutType

/**
 * The menu tab's side of its list: shortcut rows and redirection cards. The shortcut holders speak
 * RedirectHandler, whose calls land on the menu's own members here; the menu sizes its cards from
 * the content height, which also answers screenWidth().
 */
interface MenuInteraction : RedirectHandler {
    fun getContentHeight(): Int

    fun getShortcutHeight(item: DynamicRedirection): Int

    fun getShortcutTitle(shortcutType: QuickShortcutType): String

    fun onShortcutClick(shortcut: QuickShortcutType)

    fun onShortcutLongClick(shortcut: QuickShortcutType)

    fun onRedirection(item: DynamicRedirection)

    override fun screenWidth(): Int = getContentHeight()

    override fun getLabel(quickShortcutType: QuickShortcutType): String = getShortcutTitle(quickShortcutType)

    override fun showQuickAccess(quickShortcutType: QuickShortcutType) = onShortcutClick(quickShortcutType)

    override fun hideQuickAccess(quickShortcutType: QuickShortcutType) = onShortcutLongClick(quickShortcutType)

    override fun applyRedirection(redirection: DynamicRedirection) = onRedirection(redirection)

    override fun getPriority(redirection: DynamicRedirection): Int = getShortcutHeight(redirection)
}
