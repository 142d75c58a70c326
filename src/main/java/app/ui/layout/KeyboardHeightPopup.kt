/*
 * Builds an invisible popup with zero width, full height and a transparent background. It asks for
 * resize mode with the soft keyboard, so its visible frame shrinks as the keyboard opens. A
 * KeyboardHeightListener attached to its content layout passes the height difference to the given
 * CallbackDispatcher.
 */
package app.ui.layout

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.PopupWindow
import app.handlers.CallbackDispatcher

class KeyboardHeightPopup(
    context: Context,
    windowManager: WindowManager?,
    val anchorView: View?,
    action: CallbackDispatcher
) : PopupWindow() {

    internal var layout: LinearLayout? = null

    internal var layoutListener: KeyboardHeightListener? = null

    init {
        try {
            val linearLayout = LinearLayout(context)
            layout = linearLayout
            linearLayout.layoutParams = LinearLayout.LayoutParams(-1, -1)
            linearLayout.viewTreeObserver?.run {
                // The listener reads layout through this popup, so layout is assigned before the
                // listener is created.
                val keyboardHeightListener = KeyboardHeightListener(windowManager, this@KeyboardHeightPopup, action)
                layoutListener = keyboardHeightListener
                addOnGlobalLayoutListener(keyboardHeightListener)
            }
            contentView = linearLayout
            softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            inputMethodMode = INPUT_METHOD_NEEDED
            width = 0
            height = -1
            setBackgroundDrawable(ColorDrawable(0))
            // Showing is posted to the anchor view's message queue rather than done inside the
            // constructor; with a null anchorView the popup is never shown.
            anchorView?.post(Runnable { showAtLocation(anchorView, Gravity.NO_GRAVITY, 0, 0) })
        } catch (e: Exception) {
            // Setup failures leave the popup unconfigured
        }
    }
}
