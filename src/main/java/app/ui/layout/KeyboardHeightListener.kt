/*
 * On each global layout pass of the popup's layout, reports the display height minus the height of
 * the visible window frame. This difference grows when a soft keyboard covers the window.
 */
package app.ui.layout

import android.graphics.Rect
import android.util.DisplayMetrics
import android.view.ViewTreeObserver
import android.view.WindowManager
import app.handlers.CallbackDispatcher

internal class KeyboardHeightListener(
    private val windowManager: WindowManager?,
    private val popup: KeyboardHeightPopup,
    private val action: CallbackDispatcher
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val screenSize = DisplayMetrics()
        windowManager?.defaultDisplay?.getMetrics(screenSize)
        val rect = Rect()
        popup.layout?.getWindowVisibleDisplayFrame(rect)
        action.invoke(screenSize.heightPixels - (rect.bottom - rect.top))
    }
}
